/*
 * Plain holder of one form field's id, label, current value, choice list and clear icon, with no
 * checks in its setters.
 */
package com.obverel.showtime.common.widget.fieldlist.model;

import android.graphics.drawable.Drawable;

/**
 * One form field: a select when it has choices, a text field otherwise.
 */
public class FieldListItemViewModel {

    private String mId;
    private String mLabel;
    private String mValue;
    private String[] mChoices;
    private Drawable mClearDrawable;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    /**
     * Only null counts as no value, so an empty string set by setValue still reports true.
     */
    public boolean hasValue() {
        return mValue != null;
    }

    public String[] getChoices() {
        return mChoices;
    }

    public void setChoices(String[] choices) {
        mChoices = choices;
    }

    /**
     * A null or a zero-length choice array both make the field a text field; for example
     * setChoices(new String[0]) gives false.
     */
    public boolean isSelect() {
        return mChoices != null && mChoices.length > 0;
    }

    public Drawable getClearDrawable() {
        return mClearDrawable;
    }

    public void setClearDrawable(Drawable clearDrawable) {
        mClearDrawable = clearDrawable;
    }
}
