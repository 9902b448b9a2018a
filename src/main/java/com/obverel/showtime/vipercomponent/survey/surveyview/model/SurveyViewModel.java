/*
 * Holds a survey screen's field list and an optional error, set through plain setters and read
 * back through getters and two checks.
 */
package com.obverel.showtime.vipercomponent.survey.surveyview.model;

import com.obverel.showtime.common.widget.fieldlist.model.FieldListItemViewModel;

import java.util.List;

public class SurveyViewModel {

    private List<FieldListItemViewModel> mFieldList;
    private String mErrorField;
    private String mErrorMessage;

    /**
     * Only the field name decides this: an error message set without a field still reports no
     * error.
     */
    public boolean hasError() {
        return mErrorField != null;
    }

    /**
     * False for both a null list and an empty one, so callers need not check for null themselves.
     */
    public boolean hasFieldList() {
        return mFieldList != null && !mFieldList.isEmpty();
    }

    public List<FieldListItemViewModel> getFieldList() {
        return mFieldList;
    }

    public void setFieldList(List<FieldListItemViewModel> fieldList) {
        mFieldList = fieldList;
    }

    public String getErrorField() {
        return mErrorField;
    }

    public void setErrorField(String errorField) {
        mErrorField = errorField;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }
}
