/*
 * Actions the login screens call on their presenter: e-mail and social login, registration with
 * its validation code, and password recovery through e-mail confirmation and change. TAG is the
 * key under which the activity hands out the presenter.
 */
package com.obverel.showtime.vipercomponent.login;

import android.os.Bundle;

public interface LoginPresenter {

    String TAG = LoginPresenter.class.getSimpleName();

    void login(String email, String password);

    void loginFromFacebook();

    void loginFromTwitter();

    void showRegistrationForm();

    /** Keys "firstName", "lastName", "email", "password", "confirmPassword". */
    void register(Bundle data);

    void validate(String code);

    void showEmailConfirmationForm();

    void confirmEmail(String email);

    void closeEmailConfirmationForm();

    /** Keys "password", "confirmPassword", "validationCode". */
    void changePassword(Bundle data);

    void closePasswordChange();

    void showUserArea(boolean animated);
}
