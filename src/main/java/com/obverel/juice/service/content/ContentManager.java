package com.obverel.juice.service.content;

/** Makes sure the shipped content is in the database before screens read it. */
public interface ContentManager {

    interface ContentManagerCallback {
        void onContentReady(boolean success);
    }

    /** Loads the shipped content off the main thread if needed; the callback runs on the main thread. */
    void prepareContent(ContentManagerCallback callback);
}
