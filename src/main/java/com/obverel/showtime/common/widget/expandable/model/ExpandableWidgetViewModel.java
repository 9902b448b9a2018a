package com.obverel.showtime.common.widget.expandable.model;

import android.text.TextUtils;

/**
 * Header title of an expandable section and an optional message shown inside it.
 */
public class ExpandableWidgetViewModel {

    private String title;
    private String message;

    public ExpandableWidgetViewModel(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasMessage() {
        return !TextUtils.isEmpty(message);
    }

    public String getMessage() {
        return message;
    }
}
