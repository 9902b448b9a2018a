/*
 * Runs the password reset form. It collects a new password, its confirmation and a validation
 * code, and sends them to the LoginPresenter as one Bundle; validation errors come back through
 * renderViewModel and are shown on the matching field. onCreateView only inflates the layout and
 * keeps the toolbar views and the root view. Everything else, the form fields included, is set up
 * at the end of onActivityCreated after injection, because field setup reads mThemeManager and
 * mClearDrawable. The presenter is looked up from MainActivity by LoginPresenter.TAG each time it
 * is used.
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

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontEditText;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.widget.RightDrawableEditText;
import com.obverel.showtime.common.widget.form.FormEditTextDrawableClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnFocusChangeListener;
import com.obverel.showtime.common.widget.form.FormEditTextTextWatcher;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;
import com.obverel.showtime.vipercomponent.login.LoginView;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;

import javax.inject.Inject;

public class PasswordChangeView extends Fragment implements LoginView {

    public static final String TAG = PasswordChangeView.class.getSimpleName();

    @Inject
    ThemeManager mThemeManager;
    @Inject
    ResourceManager mResourceManager;

    /**
     * Root view kept from onCreateView so that initView can find the form fields after injection
     * has run.
     */
    private View mView;
    private View mToolbar;
    private Drawable mClearDrawable;
    private ImageView mToolbarLine;

    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;

    private TextInputLayout mPasswordLayout;
    private CustomFontEditText mPasswordText;
    private TextInputLayout mConfirmPasswordLayout;
    private CustomFontEditText mConfirmPasswordText;
    private TextInputLayout mCodeLayout;
    private CustomFontEditText mCodeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_password_change, container, false);
        mView = view;
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarTitle = (CustomFontTextView) view.findViewById(R.id.toolbar_title);
        mToolbarLine = (ImageView) view.findViewById(R.id.toolbar_line);
        mCloseButton = (CustomFontTextView) view.findViewById(R.id.close_button);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host's application must be this app's Application class, or the cast throws
        // ClassCastException. mThemeManager stays null until this inject call.
        Application app = (Application) getActivity().getApplication();
        app.getComponent().inject(this);

        // Apply styling
        mToolbar.setBackgroundColor(mThemeManager.getColor("login_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("login_navigationBar_lineColor"));
        mToolbarLine.setVisibility(View.VISIBLE);
        mClearDrawable = mThemeManager.getDrawable("login_formsField_clearButtonImage", "login_formsField_clearButtonImageColor");

        mThemeManager.applyTheme(mToolbarTitle,
                "login_navigationBar_titleFont",
                "login_navigationBar_titleColor",
                "login_navigationBar_titleSize");
        // Uses the same recover-password title as the email form, upper-cased in the default
        // locale only when the theme flag is true.
        String title = getString(R.string.form_toolbar_title_recoverPassword);
        boolean caps = mThemeManager.getBoolean("login_navigationBar_titleCaps");
        mToolbarTitle.setText(caps ? title.toUpperCase() : title);
        mToolbarTitle.setVisibility(View.VISIBLE);

        mThemeManager.applyTheme(mCloseButton,
                "login_navigationBar_rightButton_textFont",
                "login_navigationBar_rightButton_textColor",
                "login_navigationBar_rightButton_textSize");
        // Here the close listener is attached after injection, whereas the email form attaches it
        // in onCreateView.
        mCloseButton.setOnClickListener((v) -> close(v));
        mCloseButton.setVisibility(View.VISIBLE);

        // Must stay last: the field listeners need the injected mThemeManager and the
        // mClearDrawable loaded above. Moving it into onCreateView would reach a null
        // mThemeManager.
        initView(mView);
    }

    /**
     * Looks up each layout and field pair and attaches its listeners. Passing CustomFontEditText
     * fields to the RightDrawableEditText parameters compiles only because CustomFontEditText is a
     * subtype of RightDrawableEditText. The two password fields mask input, and the code field
     * stays plain text.
     */
    private void initView(View view) {


        mPasswordLayout = (TextInputLayout) view.findViewById(R.id.password_text_layout);
        mPasswordText = (CustomFontEditText) view.findViewById(R.id.password_text);
        mPasswordText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        setEditTextListeners(mPasswordLayout, mPasswordText);

        mConfirmPasswordLayout = (TextInputLayout) view.findViewById(R.id.confirm_password_text_layout);
        mConfirmPasswordText = (CustomFontEditText) view.findViewById(R.id.confirm_password_text);
        mConfirmPasswordText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        setEditTextListeners(mConfirmPasswordLayout, mConfirmPasswordText);

        mCodeLayout = (TextInputLayout) view.findViewById(R.id.code_text_layout);
        mCodeText = (CustomFontEditText) view.findViewById(R.id.code_text);
        setEditTextListeners(mCodeLayout, mCodeText);
        // Only the code field, the last one, submits on the keyboard send action; send on the
        // password fields is not handled here.
        mCodeText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                changePassword(v);
                return true;
            }
            return false;
        });

        view.findViewById(R.id.send_button).setOnClickListener((v) -> changePassword(v));

    }

    /**
     * Puts the raw text of all three fields, which may be empty, under the keys "password",
     * "confirmPassword" and "validationCode". Nothing here checks that the two passwords match;
     * that is left to the presenter.
     */
    private void changePassword(View view) {
        Keyboards.hideKeyboard(getActivity(), view);
        Bundle data = new Bundle();
        data.putString("password", mPasswordText.getText().toString());
        data.putString("confirmPassword", mConfirmPasswordText.getText().toString());
        data.putString("validationCode", mCodeText.getText().toString());

        getPresenter().changePassword(data);
    }

    @Override
    public void disableTransitionAnimation() {}

    @Override
    public void enableTransitionAnimation() {}

    @Override
    public void renderViewModel(LoginViewModel vm) {
        if (vm.hasError()) {
            renderInvalidField(vm.getErrorField(), vm.getErrorMessage());
        }
    }

    /**
     * The presenter must use these names, which differ from the Bundle keys: a confirmation error
     * arrives as "PasswordConfirm", not "confirmPassword". Unmatched names are ignored, and a null
     * name throws NullPointerException.
     */
    private void renderInvalidField(String field, String error_message) {
        switch (field) {
            case "Password":
                setEditTextError(mPasswordLayout, mPasswordText, error_message);
                break;
            case "PasswordConfirm":
                setEditTextError(mConfirmPasswordLayout, mConfirmPasswordText, error_message);
                break;
            case "ValidationCode":
                setEditTextError(mCodeLayout, mCodeText, error_message);
                break;
        }

    }

    /**
     * Focus moves to the failing field first, then the error hint style, theme error colour and
     * message are set. Nothing in this class resets them.
     */
    private void setEditTextError(TextInputLayout layout, RightDrawableEditText editText, String error) {
        editText.requestFocus();
        layout.setHintTextAppearance(R.style.FormEditTextError);
        layout.setErrorEnabled(true);
        editText.setTextColor(mThemeManager.getColor("login_formsField_text_errorColor"));
        layout.setError(error);
    }

    /**
     * Clears all four compound drawables, then attaches four listeners sharing the normal hint
     * style and the default text colour read once here. Only the focus listener also gets
     * mClearDrawable.
     */
    private void setEditTextListeners(TextInputLayout layout, RightDrawableEditText editText) {
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        int defaultColor = mThemeManager.getColor("login_formsField_textColor");

        editText.setOnClickListener(new FormEditTextOnClickListener(layout, R.style.FormEditTextHint, defaultColor));
        editText.setDrawableClickListener(new FormEditTextDrawableClickListener(layout, R.style.FormEditTextHint, defaultColor));
        editText.setOnFocusChangeListener(new FormEditTextOnFocusChangeListener(layout, mClearDrawable, R.style.FormEditTextHint, defaultColor));
        editText.addTextChangedListener(new FormEditTextTextWatcher(layout, editText, R.style.FormEditTextHint, defaultColor));
    }

    /**
     * If no presenter is found under LoginPresenter.TAG, the click does nothing, and the keyboard
     * is not hidden either.
     */
    private void close(View v) {
        LoginPresenter presenter = getPresenter();
        if (presenter != null) {
            Keyboards.hideKeyboard(getActivity(), v);
            presenter.closePasswordChange();
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment may only run inside that activity.
     */
    private LoginPresenter getPresenter() {
        return (LoginPresenter) ((MainActivity) this.getActivity()).getPresenter(LoginPresenter.TAG);
    }
}
