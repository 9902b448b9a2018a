/*
 * Runs the main sign-in screen: email and password fields, email login, two social logins, links
 * to registration and password recovery, and a back arrow. Each of these controls forwards a
 * single call to the LoginPresenter. onCreateView inflates the layout and wires the click and
 * keyboard handlers. onActivityCreated injects mThemeManager and mAnalyticsManager, themes the
 * toolbar and buttons, and attaches the field listeners. renderViewModel is the return path: an
 * error marks one field, and a model with a customer moves on to the user area. Here the presenter
 * is found as a fragment in the activity's support fragment manager.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.util.Log;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontEditText;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.common.widget.form.FormEditTextDrawableClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnFocusChangeListener;
import com.obverel.showtime.common.widget.form.FormEditTextTextWatcher;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;
import com.obverel.showtime.vipercomponent.login.LoginView;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;

import javax.inject.Inject;

public class LoginViewImpl extends TransitionAnimatorFragment implements LoginView {

    /**
     * Built from the LoginView interface rather than from this class, so the value is "LoginView".
     */
    public static final String TAG = LoginView.class.getSimpleName();

    @Inject
    ThemeManager mThemeManager;
    @Inject
    AnalyticsManager mAnalyticsManager;

    private View mToolbar;
    /**
     * Loaded in onActivityCreated before either field gets its listeners, because the focus
     * listeners receive it.
     */
    private Drawable mClearDrawable;

    private ImageView mToolbarBack;
    private ImageView mToolbarLine;
    private CustomFontTextView mToolbarTitle;

    private TextInputLayout mEmailLayout;
    private TextInputLayout mPasswordLayout;

    private CustomFontEditText mEmail;
    private CustomFontEditText mPassword;

    private TextView mLoginButton;

    private CustomFontTextView mFacebookLoginText;
    private CustomFontTextView mTwitterLoginText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        mToolbarBack = (ImageView) view.findViewById(R.id.toolbar_back_arrow);
        mToolbarTitle = (CustomFontTextView) view.findViewById(R.id.toolbar_title);

        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarLine = (ImageView) view.findViewById(R.id.toolbar_line);

        mEmailLayout = (TextInputLayout) view.findViewById(R.id.email_text_layout);
        mPasswordLayout = (TextInputLayout) view.findViewById(R.id.password_text_layout);

        mEmail = (CustomFontEditText) view.findViewById(R.id.email_text);

        mPassword = (CustomFontEditText) view.findViewById(R.id.password_text);
        // Combining the text class with the password variation makes the field mask what is typed.
        mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Send on the password keyboard does the same as the login button. Other actions return
        // false and get the default handling.
        mPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                Keyboards.hideKeyboard(getActivity(), v);
                login();
                return true;
            }
            return false;
        });

        mLoginButton = (TextView) view.findViewById(R.id.login_button);
        mLoginButton.setOnClickListener((v) -> {
            // Hides the keyboard using the fragment's root view, whereas the keyboard action above
            // passes the field itself.
            Keyboards.hideKeyboard(getActivity(), view);
            login();
        });

        View facebookButton = view.findViewById(R.id.facebook_login_button);
        mFacebookLoginText = (CustomFontTextView) facebookButton.findViewById(R.id.facebook_login_button_label);
        facebookButton.setOnClickListener((v) -> loginFromFacebook());

        View twitterButton = view.findViewById(R.id.twitter_login_button);
        mTwitterLoginText = (CustomFontTextView) twitterButton.findViewById(R.id.twitter_login_button_label);
        twitterButton.setOnClickListener((v) -> loginFromTwitter());

        view.findViewById(R.id.register_button).setOnClickListener((v) -> {
            // The event is tracked on every tap, before the presenter is asked to show the form.
            // This listener relies on mAnalyticsManager having been injected in onActivityCreated
            // before the first tap.
            mAnalyticsManager.trackEvent(Analytics.Event.SIGN_ATTEMPT);
            showRegistrationForm();
        });

        view.findViewById(R.id.recover_password_button).setOnClickListener((v) -> showEmailConfirmationForm());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host's application must be this app's Application class. Until this call both
        // injected fields are null, and every theme lookup below needs them.
        Application app = (Application) getActivity().getApplication();
        app.getComponent().inject(this);

        // Apply styling
        mToolbar.setBackgroundColor(mThemeManager.getColor("login_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("login_navigationBar_lineColor"));
        mToolbarLine.setVisibility(View.VISIBLE);
        mClearDrawable = mThemeManager.getDrawable("login_formsField_clearButtonImage", "login_formsField_clearButtonImageColor");

        mThemeManager.applyTheme(mToolbarBack,
                "login_navigationBar_backButtonImage",
                "login_navigationBar_backButtonImageColor");
        // The back arrow hides the keyboard and defers to the activity's back handling; it does
        // not call the presenter.
        mToolbarBack.setOnClickListener((v -> {
            Keyboards.hideKeyboard(getContext(), v);
            getActivity().onBackPressed();
        }));

        mThemeManager.applyTheme(mToolbarTitle,
                "login_navigationBar_titleFont",
                "login_navigationBar_titleColor",
                "login_navigationBar_titleSize");

        mThemeManager.applyTheme(mFacebookLoginText,
                "login_formsButton_textFont",
                "login_formsButton_textColor",
                "login_formsButton_textSize", true);
        mThemeManager.applyTheme(mTwitterLoginText,
                "login_formsButton_textFont",
                "login_formsButton_textColor",
                "login_formsButton_textSize", true);
        // The colour applyTheme just gave the two social labels is replaced here. The social
        // colour is read with the forms-button text colour passed as the second argument, and it
        // is applied to both labels.
        int textColor = mThemeManager.getColor("login_formsButton_textColor");
        int socialTextColor = mThemeManager.getColor("login_socialButton_textColor", textColor);
        mFacebookLoginText.setTextColor(socialTextColor);
        mTwitterLoginText.setTextColor(socialTextColor);

        String title = getString(R.string.login_toolbarTitle);
        // Here the caps flag comes from a boolean app resource. The two form fragments read it
        // from mThemeManager, so a theme value changes their titles but not this one.
        boolean caps = getResources().getBoolean(R.bool.login_navigationBar_titleCaps);
        mToolbarTitle.setText(caps ? title.toUpperCase() : title);

        // Set up form on focus listeners
        setEditTextListeners(mEmailLayout, mEmail);
        // Both fields get their listeners only after mClearDrawable has been loaded above.
        setEditTextListeners(mPasswordLayout, mPassword);
    }

    /**
     * An error takes priority: a model with both an error and a customer marks the field and stays
     * on this screen. Only an error-free model with a customer calls showUserArea(false). A model
     * with neither only logs a warning.
     */
    @Override
    public void renderViewModel(LoginViewModel vm) {
        if (vm.hasError()) {
            renderInvalidField(vm.getErrorField(), vm.getErrorMessage());
        }
        else if (vm.hasCustomer()) {
            getPresenter().showUserArea(false);
        }
        else {
            Log.w(TAG, "LoginViewModel is missing a customer!");
        }
    }

    /**
     * Only the exact names "Email" and "Password" are matched, and other names are ignored. A null
     * name throws NullPointerException, as any switch on a null String does.
     */
    private void renderInvalidField(String field, String error_message) {
        switch (field) {
            case "Email":
                setEditTextError(mEmailLayout, mEmail, error_message);
                break;
            case "Password":
                setEditTextError(mPasswordLayout, mPassword, error_message);
                break;
        }

    }

    /**
     * Sends the raw text of both fields, with no trimming or empty check here. Results come back
     * through renderViewModel.
     */
    private void login() {
        String email = mEmail.getText().toString();
        String password = mPassword.getText().toString();

        getPresenter().login(email, password);
    }

    /**
     * These four forwarding methods need a presenter fragment added under LoginPresenter.TAG,
     * because getPresenter returns null when none is found.
     */
    private void loginFromFacebook() {
        getPresenter().loginFromFacebook();
    }

    private void loginFromTwitter() {
        getPresenter().loginFromTwitter();
    }

    private void showRegistrationForm() {
        getPresenter().showRegistrationForm();
    }

    private void showEmailConfirmationForm() {
        getPresenter().showEmailConfirmationForm();
    }

    /**
     * Focus moves to the failing field first, then the error hint style, theme error colour and
     * message are set. Nothing here resets them; the normal style and colour are given only to the
     * listeners from setEditTextListeners.
     */
    private void setEditTextError(TextInputLayout layout, CustomFontEditText editText, String error) {
        editText.requestFocus();
        layout.setHintTextAppearance(R.style.FormEditTextError);
        layout.setErrorEnabled(true);
        editText.setTextColor(mThemeManager.getColor("login_formsField_text_errorColor"));
        layout.setError(error);
    }

    /**
     * Removes all four compound drawables (0 means none), reads the default text colour once, and
     * attaches four listeners sharing that colour and the normal hint style. Only the focus
     * listener also receives mClearDrawable.
     */
    private void setEditTextListeners(TextInputLayout layout, CustomFontEditText editText) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        int defaultColor = mThemeManager.getColor("login_formsField_textColor");

        editText.setOnClickListener(new FormEditTextOnClickListener(layout, R.style.FormEditTextHint, defaultColor));
        editText.setDrawableClickListener(new FormEditTextDrawableClickListener(layout, R.style.FormEditTextHint, defaultColor));
        editText.setOnFocusChangeListener(new FormEditTextOnFocusChangeListener(layout, mClearDrawable, R.style.FormEditTextHint, defaultColor));
        editText.addTextChangedListener(new FormEditTextTextWatcher(layout, editText, R.style.FormEditTextHint, defaultColor));
    }

    /**
     * findFragmentByTag returns null while no fragment with this tag has been added, so callers
     * get null until the presenter fragment exists.
     */
    private LoginPresenter getPresenter() {
        return (LoginPresenter) getActivity().getSupportFragmentManager().findFragmentByTag(LoginPresenter.TAG);
    }
}
