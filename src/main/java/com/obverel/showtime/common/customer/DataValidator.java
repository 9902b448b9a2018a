/*
 * Checks form fields and reports failures as DataValidator.Error values. The email, password and
 * confirmation checks run validateNotEmpty first, so null or whitespace-only input gives EMPTY
 * before any other check.
 */
package com.obverel.showtime.common.customer;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks form values; each check returns null when the value is valid.
 */
public class DataValidator {

    private static final int PASSWORD_MIN_LENGTH = 6;

    public enum Error { EMPTY, INVALID_EMAIL, SHORT_PASSWORD, PASSWORD_MISMATCH }

    public Error validateNotEmpty(String value) {
        // A value containing only spaces trims to empty and counts as EMPTY.
        return value == null || TextUtils.isEmpty(value.trim()) ? Error.EMPTY : null;
    }

    public Error validateEmail(String email) {
        Error error = validateNotEmpty(email);
        if (error != null) {
            return error;
        }
        // Surrounding spaces are trimmed before matching.
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() ? null : Error.INVALID_EMAIL;
    }

    public Error validatePassword(String password) {
        Error error = validateNotEmpty(password);
        if (error != null) {
            return error;
        }
        // Length is counted without trimming, so " abcde" with one leading space and six
        // characters passes.
        return password.length() < PASSWORD_MIN_LENGTH ? Error.SHORT_PASSWORD : null;
    }

    public Error validatePasswordConfirm(String password, String confirm) {
        Error error = validateNotEmpty(confirm);
        if (error != null) {
            return error;
        }
        // Only confirm is checked for emptiness; a null password makes equals false, which gives
        // PASSWORD_MISMATCH.
        return confirm.equals(password) ? null : Error.PASSWORD_MISMATCH;
    }
}
