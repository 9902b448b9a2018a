/*
 * Shows a single email field that is submitted to the shared login presenter, and shows any
 * validation error the presenter sends back through renderViewModel. onCreateView inflates the
 * layout and wires the close button, the send button and the keyboard send action.
 * onActivityCreated then injects mThemeManager and applies all styling and field listeners, so
 * every theme lookup has to stay after the inject call. The presenter is not kept in a field; each
 * use looks it up again from MainActivity by LoginPresenter.TAG.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.widget.RightDrawableEditText;
import com.obverel.showtime.common.widget.form.FormEditTextDrawableClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnFocusChangeListener;
import com.obverel.showtime.common.widget.form.FormEditTextTextWatcher;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;
import com.obverel.showtime.vipercomponent.login.LoginView;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;

import javax.inject.Inject;

public class EmailConfirmationView extends Fragment implements LoginView {

    public static final String TAG = EmailConfirmationView.class.getSimpleName();

    @Inject
    ThemeManager mThemeManager;

    private View mToolbar;

    /**
     * Themed clear icon. It is null until onActivityCreated loads it, and it must be loaded before
     * setEditTextListeners passes it to the focus listener.
     */
    private Drawable mClearDrawable;
    private ImageView mToolbarLine;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private TextInputLayout mEmailLayout;
    private RightDrawableEditText mEmailText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_confirmation, container, false);

        mToolbar = view.findViewById(R.id.toolbar);

        mCloseButton = (CustomFontTextView) view.findViewById(R.id.close_button);
        mCloseButton.setOnClickListener((v) -> close(v));
        mCloseButton.setVisibility(View.VISIBLE);

        mToolbarTitle = (CustomFontTextView) view.findViewById(R.id.toolbar_title);
        mToolbarLine = (ImageView) view.findViewById(R.id.toolbar_line);
        mEmailLayout = (TextInputLayout) view.findViewById(R.id.email_text_layout);
        mEmailText = (RightDrawableEditText) view.findViewById(R.id.email_text);

        // Only the send action is handled. Returning true consumes it, while false leaves any
        // other action to the default handling.
        mEmailText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                confirmEmail(v);
                return true;
            }
            return false;
        });

        // The button and the keyboard send action both end in confirmEmail, so any change to
        // submission belongs there.
        view.findViewById(R.id.send_button).setOnClickListener((v) -> confirmEmail(v));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host's application must be this app's Application class, or the cast throws
        // ClassCastException. Injection fills mThemeManager, which every following line reads.
        Application app = (Application) getActivity().getApplication();
        app.getComponent().inject(this);

        // Apply styling
        mToolbar.setBackgroundColor(mThemeManager.getColor("login_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("login_navigationBar_lineColor"));
        mToolbarLine.setVisibility(View.VISIBLE);
        // Loaded before setEditTextListeners runs, because that call hands this drawable to the
        // focus listener.
        mClearDrawable = mThemeManager.getDrawable("login_formsField_clearButtonImage", "login_formsField_clearButtonImageColor");

        // Set up form on focus listeners
        setEditTextListeners(mEmailLayout, mEmailText);

        mThemeManager.applyTheme(mToolbarTitle,
                "login_navigationBar_titleFont",
                "login_navigationBar_titleColor",
                "login_navigationBar_titleSize");
        // The title reuses the recover-password string and is upper-cased, in the default locale,
        // only when the theme flag is true.
        String title = getString(R.string.form_toolbar_title_recoverPassword);
        boolean caps = mThemeManager.getBoolean("login_navigationBar_titleCaps");
        mToolbarTitle.setText(caps ? title.toUpperCase() : title);
        mToolbarTitle.setVisibility(View.VISIBLE);

        mThemeManager.applyTheme(mCloseButton,
                "login_navigationBar_rightButton_textFont",
                "login_navigationBar_rightButton_textColor",
                "login_navigationBar_rightButton_textSize");
    }

    /**
     * Sends the field text exactly as typed, with no trimming or empty check here, so an empty
     * field sends "". Any error comes back later through renderViewModel.
     */
    private void confirmEmail(View view) {
        Keyboards.hideKeyboard(getActivity(), view);
        String email = mEmailText.getText().toString();

        getPresenter().confirmEmail(email);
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
     * Only the exact name "Email" is matched, and any other name is ignored. A null name throws
     * NullPointerException, since a switch on a null String does.
     */
    private void renderInvalidField(String field, String error_message) {
        switch (field) {
            case "Email":
                setEditTextError(mEmailLayout, mEmailText, error_message);
                break;
        }

    }

    /**
     * Focus moves to the field first, then the error hint style, error colour and message are set.
     * Nothing in this class resets them; the normal hint style and colour are handed only to the
     * listeners built in setEditTextListeners.
     */
    private void setEditTextError(TextInputLayout layout, RightDrawableEditText editText, String error) {
        editText.requestFocus();
        layout.setHintTextAppearance(R.style.FormEditTextError);
        layout.setErrorEnabled(true);
        editText.setTextColor(mThemeManager.getColor("login_formsField_text_errorColor"));
        layout.setError(error);
    }

    /**
     * Removes all four compound drawables (0 means none), then attaches four listeners. They share
     * the normal hint style and the theme text colour read once here, and only the focus listener
     * also receives mClearDrawable.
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
     * If no presenter is registered under LoginPresenter.TAG, the click does nothing, and the
     * keyboard is not hidden either.
     */
    private void close(View v) {
        LoginPresenter presenter = getPresenter();
        if (presenter != null) {
            Keyboards.hideKeyboard(getActivity(), v);
            presenter.closeEmailConfirmationForm();
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment may only run inside that activity.
     */
    private LoginPresenter getPresenter() {
        return (LoginPresenter) ((MainActivity) this.getActivity()).getPresenter(LoginPresenter.TAG);
    }

}
