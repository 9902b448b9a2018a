/*
 * Form screen with a single field for the validation code. Once the activity exists it registers
 * that field under the key "ValidationCode". send reads the field back by the same key and passes
 * its text to the login presenter held by the MainActivity.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import android.os.Bundle;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;

/**
 * Asks for the validation code the server mailed after the registration.
 */
public class ValidationView extends BaseFormView {

    public static final String TAG = ValidationView.class.getSimpleName();

    public ValidationView() {
        super(R.layout.fragment_validation, R.string.validation_toolbarTitle);
    }

    public static ValidationView newInstance(Bundle args) {
        ValidationView view = new ValidationView();
        view.setArguments(args);
        return view;
    }

    @Override
    protected void inject() {
        ((Application) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This key must stay identical to the one send reads.
        addField("ValidationCode", R.id.code_text_layout, true);
    }

    /**
     * The host activity is cast to MainActivity and the presenter under LoginPresenter.TAG to
     * LoginPresenter, so both must hold or a ClassCastException is thrown.
     */
    @Override
    protected void send() {
        ((LoginPresenter) ((MainActivity) getActivity()).getPresenter(LoginPresenter.TAG))
                .validate(getText("ValidationCode"));
    }
}
