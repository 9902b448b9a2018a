/*
 * Holder for an alert's title, message, optional button labels and the operation linked to its
 * positive button. Title and message are fixed by the constructor, and the other values are set
 * afterwards.
 */
package com.obverel.showtime.common.widget.alert.model;

import com.obverel.showtime.app.DialogHandler;

/** What an alert shows and what its positive button does (with the extras given beside it). */
public class AlertDialogData {

    private String mTitle;
    private String mMessage;
    /**
     * Both button labels stay null until their setters are called.
     */
    private String mPositiveButton;
    private String mNegativeButton;
    /**
     * Starts as NONE rather than null, so getOperation returns null only if setOperation was given
     * null.
     */
    private DialogHandler.Operation mOperation = DialogHandler.Operation.NONE;

    public AlertDialogData(String title, String message) {
        mTitle = title;
        mMessage = message;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPositiveButton() {
        return mPositiveButton;
    }

    public void setPositiveButton(String positiveButton) {
        mPositiveButton = positiveButton;
    }

    public String getNegativeButton() {
        return mNegativeButton;
    }

    public void setNegativeButton(String negativeButton) {
        mNegativeButton = negativeButton;
    }

    public DialogHandler.Operation getOperation() {
        return mOperation;
    }

    public void setOperation(DialogHandler.Operation operation) {
        mOperation = operation;
    }
}
