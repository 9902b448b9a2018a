/*
 * Jackson target for the sign-up fields setting. Both arrays start empty, so a setting that omits
 * fields or mandatoryFields yields no entries rather than null, and unknown JSON properties are
 * ignored.
 */
package com.obverel.showtime.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The customer fields the registration form shows, and those it requires.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerSignUpFields {

    private String[] mFields = new String[0];
    private String[] mMandatoryFields = new String[0];

    public String[] getFields() {
        return mFields;
    }

    public void setFields(String[] fields) {
        mFields = fields;
    }

    public String[] getMandatoryFields() {
        return mMandatoryFields;
    }

    public void setMandatoryFields(String[] mandatoryFields) {
        mMandatoryFields = mandatoryFields;
    }
}
