/*
 * Mutable holder for one pop-up call-to-action button: its kind from Type and its title text, both
 * null until set.
 */
package com.obverel.showtime.vipercomponent.popup.popupview.model;

public class PopUpCtaViewModel {

    public enum Type { SHOW_MORE, CONTINUE, LOGOUT }

    private Type mType;
    private String mTitle;

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
