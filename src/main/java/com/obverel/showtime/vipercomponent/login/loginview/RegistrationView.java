/*
 * Registration form built on BaseFormView: it injects through the application component, registers
 * five fields (pre-filled from the arguments on first creation), and on send passes their texts to
 * the login presenter's register.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import android.os.Bundle;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;

/**
 * Sign-up form; the arguments may pre-fill "firstName", "lastName" and "email" (social sign-in).
 */
public class RegistrationView extends BaseFormView {

    public static final String TAG = RegistrationView.class.getSimpleName();

    /**
     * KEYS, FIELDS and LAYOUTS are parallel: KEYS are the bundle keys for pre-fill and for
     * register, and FIELDS are the names the presenter's errors target.
     */
    private static final String[] KEYS = {"firstName", "lastName", "email", "password", "confirmPassword"};
    private static final String[] FIELDS = {"FirstName", "LastName", "Email", "Password", "PasswordConfirm"};
    private static final int[] LAYOUTS = {R.id.first_name_text_layout, R.id.last_name_text_layout,
            R.id.email_text_layout, R.id.password_text_layout, R.id.confirm_password_text_layout};

    public RegistrationView() {
        super(R.layout.fragment_registration, R.string.registration_toolbarTitle);
    }

    public static RegistrationView newInstance(Bundle args) {
        RegistrationView view = new RegistrationView();
        view.setArguments(args);
        return view;
    }

    @Override
    protected void inject() {
        ((Application) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super must run first, because it injects the theme manager that addFields needs.
        super.onActivityCreated(savedInstanceState);
        addFields(FIELDS, LAYOUTS, KEYS, savedInstanceState);
    }

    @Override
    protected void send() {
        ((LoginPresenter) ((MainActivity) getActivity()).getPresenter(LoginPresenter.TAG)).register(getTexts(FIELDS, KEYS));
    }
}
