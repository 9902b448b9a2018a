/*
 * Base for the login-area forms. A subclass passes its layout and title, supplies inject and send,
 * and in its own onActivityCreated calls super first and then registers its fields.
 * onActivityCreated injects and themes the toolbar, close and send buttons; addField wires themed
 * listeners onto each field and records it by name in a map that getText, getTexts and
 * renderViewModel read. A presenter error arrives as a view model naming a field, which is then
 * focused and shown in the error style.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.showtime.R;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.widget.RightDrawableEditText;
import com.obverel.showtime.common.widget.form.FormEditTextDrawableClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnFocusChangeListener;
import com.obverel.showtime.common.widget.form.FormEditTextTextWatcher;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.login.LoginView;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A form in the login look: toolbar with title and close button, named fields that show the
 * presenter's errors, and a send button (or IME send on the last field).
 */
public abstract class BaseFormView extends Fragment implements LoginView {

    @Inject
    public ThemeManager mThemeManager;

    private final int mLayoutRes;
    private final int mTitleRes;
    private final Map<String, TextInputLayout> mFields = new HashMap<>();

    protected BaseFormView(int layoutRes, int titleRes) {
        mLayoutRes = layoutRes;
        mTitleRes = titleRes;
    }

    protected abstract void inject();

    protected abstract void send();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(mLayoutRes, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any theme lookup below, because mThemeManager is set only by the
        // subclass's injection.
        inject();

        View view = getView();
        view.findViewById(R.id.toolbar).setBackgroundColor(mThemeManager.getColor("login_navigationBar_backgroundColor"));
        view.findViewById(R.id.toolbar_line).setBackgroundColor(mThemeManager.getColor("login_navigationBar_lineColor"));

        TextView title = view.findViewById(R.id.toolbar_title);
        mThemeManager.applyTheme(title, "login_navigationBar_titleFont", "login_navigationBar_titleColor",
                "login_navigationBar_titleSize");
        String text = getString(mTitleRes);
        // The title is upper-cased only when the theme asks for caps.
        title.setText(mThemeManager.getBoolean("login_navigationBar_titleCaps") ? text.toUpperCase() : text);

        TextView close = view.findViewById(R.id.close_button);
        mThemeManager.applyTheme(close, "login_navigationBar_rightButton_textFont",
                "login_navigationBar_rightButton_textColor", "login_navigationBar_rightButton_textSize");
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> {
            // Closing acts like the back key, after the keyboard is hidden.
            Keyboards.hideKeyboard(getActivity(), v);
            getActivity().onBackPressed();
        });

        // Resolves to the private send(View), which hides the keyboard before calling the
        // subclass's send.
        view.findViewById(R.id.send_button).setOnClickListener(this::send);
    }

    /** Registers a field under the name the presenter's errors use; the last one sends on IME send. */
    protected void addField(String name, int layoutId, boolean last) {
        // Needs the inflated view and the injected theme manager, so it may only be called after
        // this class's onActivityCreated has run.
        TextInputLayout layout = getView().findViewById(layoutId);
        RightDrawableEditText editText = (RightDrawableEditText) layout.getEditText();
        int color = mThemeManager.getColor("login_formsField_textColor");

        // Starts the field with no drawables; the clear button image is handed to the focus
        // listener below.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        editText.setOnClickListener(new FormEditTextOnClickListener(layout, R.style.FormEditTextHint, color));
        editText.setDrawableClickListener(new FormEditTextDrawableClickListener(layout, R.style.FormEditTextHint, color));
        editText.setOnFocusChangeListener(new FormEditTextOnFocusChangeListener(layout,
                mThemeManager.getDrawable("login_formsField_clearButtonImage", "login_formsField_clearButtonImageColor"),
                R.style.FormEditTextHint, color));
        editText.addTextChangedListener(new FormEditTextTextWatcher(layout, editText, R.style.FormEditTextHint, color));
        if (last) {
            // Only the last field sends on the IME send action; returning true consumes it, and
            // any other action falls through to default handling.
            editText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send(v);
                    return true;
                }
                return false;
            });
        }
        // A second field under the same name replaces the first in the map.
        mFields.put(name, layout);
    }

    /** Registers the fields; on first creation fills each from the argument under its key, if any. */
    protected void addFields(String[] names, int[] layoutIds, String[] keys, Bundle savedInstanceState) {
        // names, layoutIds and keys are parallel arrays of equal length; only the last name gets
        // the IME send action.
        for (int i = 0; i < names.length; i++) {
            addField(names[i], layoutIds[i], i == names.length - 1);
            // Pre-fills only on first creation, so text restored after recreation is kept, and
            // only for keys with a non-null value; a Twitter sign-up, for example, fills just the
            // first name.
            if (savedInstanceState == null && getArguments() != null && getArguments().getString(keys[i]) != null) {
                mFields.get(names[i]).getEditText().setText(getArguments().getString(keys[i]));
            }
        }
    }

    protected String getText(String name) {
        // The name must have been registered; for an unknown name the map yields no layout and the
        // call fails.
        return mFields.get(name).getEditText().getText().toString();
    }

    protected Bundle getTexts(String[] names, String[] keys) {
        Bundle data = new Bundle();
        for (int i = 0; i < names.length; i++) {
            // Maps form field names to presenter keys; for example, the text of PasswordConfirm is
            // stored under confirmPassword.
            data.putString(keys[i], getText(names[i]));
        }
        return data;
    }

    private void send(View view) {
        Keyboards.hideKeyboard(getActivity(), view);
        send();
    }

    @Override
    public void renderViewModel(LoginViewModel viewModel) {
        // A model without an error, or one whose field isn't registered here, changes nothing.
        TextInputLayout layout = viewModel.hasError() ? mFields.get(viewModel.getErrorField()) : null;
        if (layout != null) {
            EditText editText = layout.getEditText();
            // Focus moves to the failing field, and its hint, text color and error line switch to
            // the error look.
            editText.requestFocus();
            layout.setHintTextAppearance(R.style.FormEditTextError);
            layout.setErrorEnabled(true);
            editText.setTextColor(mThemeManager.getColor("login_formsField_text_errorColor"));
            layout.setError(viewModel.getErrorMessage());
        }
    }

    @Override
    public void disableTransitionAnimation() {
    }

    @Override
    public void enableTransitionAnimation() {
    }
}
