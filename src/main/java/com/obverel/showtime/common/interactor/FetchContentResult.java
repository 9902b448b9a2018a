package com.obverel.showtime.common.interactor;

/**
 * Result of a content fetch: the content (possibly null) and the error that stopped it, if any.
 */
public class FetchContentResult<T> {

    private final T mContent;
    private final Exception mError;

    public FetchContentResult(T content, Exception error) {
        mContent = content;
        mError = error;
    }

    public boolean hasError() {
        return mError != null;
    }

    public T getContent() {
        return mContent;
    }

    public Exception getError() {
        return mError;
    }
}
