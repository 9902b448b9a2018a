/*
 * Login outcome fixed by the constructor and never changed, since there are no setters. hasError
 * is true exactly when the field name is non-null, whatever the message holds. The customer flag
 * is returned as given.
 */
package com.obverel.showtime.vipercomponent.login.loginview.model;

/**
 * A field error (field name and message) or a logged-in customer.
 */
public class LoginViewModel {

    private String mErrorField;
    private String mErrorMessage;
    private boolean mCustomer;

    public LoginViewModel(String errorField, String errorMessage, boolean customer) {
        mErrorField = errorField;
        mErrorMessage = errorMessage;
        mCustomer = customer;
    }

    public boolean hasError() {
        return mErrorField != null;
    }

    public String getErrorField() {
        return mErrorField;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public boolean hasCustomer() {
        return mCustomer;
    }
}
