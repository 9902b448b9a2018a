/*
 * Immutable menu entry with an id, a type and a title. The list adapter shows the title and
 * reports the id as the row's item id.
 */
package com.obverel.showtime.module.moremenu.view.model;

public class MoreMenuItemViewModel {

    private final int mId;
    private final int mType;
    private final String mTitle;

    public MoreMenuItemViewModel(int id, int type, String title) {
        mId = id;
        mType = type;
        mTitle = title;
    }

    public int getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }
}
