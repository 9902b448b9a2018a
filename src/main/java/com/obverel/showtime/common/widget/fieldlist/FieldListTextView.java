/*
 * Renders a free-text field as an edit text inside a TextInputLayout whose floating hint is the
 * field label. setUpView injects the theme manager and binds the views. renderViewModel fills the
 * text and wires form listeners that all share one hint style and a theme color.
 * renderInvalidField switches the layout to its error look and shows the message.
 */
package com.obverel.showtime.common.widget.fieldlist;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontEditText;
import com.obverel.showtime.common.widget.fieldlist.model.FieldListItemViewModel;
import com.obverel.showtime.common.widget.form.FormEditTextDrawableClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnClickListener;
import com.obverel.showtime.common.widget.form.FormEditTextOnFocusChangeListener;
import com.obverel.showtime.common.widget.form.FormEditTextTextWatcher;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

public class FieldListTextView extends BaseFieldListItemView {

	@Inject ThemeManager mThemeManager;

	private TextInputLayout mTextInputLayout;
	private CustomFontEditText mEditText;

	FieldListTextView(Context context) {
		super(context);
	}

	public FieldListTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FieldListTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The cast needs an Activity context; the injected theme manager is read by both render
	 * methods.
	 */
	@Override
	void setUpView() {
		((Application) ((Activity) getContext()).getApplication()).getComponent().inject(this);

		mTextInputLayout = findViewById(R.id.field_list_item_text_layout);
		mEditText = findViewById(R.id.field_list_item_text);
	}

	@Override
	String getFieldValue() {
		return mEditText.getText().toString();
	}

	@Override
	void renderViewModel(FieldListItemViewModel viewModel) {
		// Without a value, the current text is left untouched rather than cleared.
		if (viewModel.hasValue()) {
			mEditText.setText(viewModel.getValue());
		}
		mTextInputLayout.setHint(viewModel.getLabel());

		// Zero ids remove any left, top, right and bottom drawables from the field.
		mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

		int hintColor = mThemeManager.getColor("login_formsField_textColor");
		mEditText.setOnClickListener(new FormEditTextOnClickListener(mTextInputLayout,
				R.style.FormEditTextHint, hintColor));

		mEditText.setDrawableClickListener(new FormEditTextDrawableClickListener(mTextInputLayout,
				R.style.FormEditTextHint, hintColor));

		mEditText.setOnFocusChangeListener(new FormEditTextOnFocusChangeListener(mTextInputLayout, viewModel
				.getClearDrawable(), R.style.FormEditTextHint, hintColor));

		// The set-listener calls above replace earlier listeners, but this call adds another
		// watcher each time. Rendering the same view repeatedly therefore stacks watchers.
		mEditText.addTextChangedListener(new FormEditTextTextWatcher(mTextInputLayout, mEditText,
				R.style.FormEditTextHint, hintColor));
	}

	@Override
	void renderInvalidField(String message) {
		// The field takes focus, then gets the error hint style and text color. Error display is
		// enabled before the message is set on the layout.
		mEditText.requestFocus();
		mTextInputLayout.setHintTextAppearance(R.style.FormEditTextError);
		mTextInputLayout.setErrorEnabled(true);
		mEditText.setTextColor(mThemeManager.getColor("login_formsField_text_errorColor"));
		mTextInputLayout.setError(message);
	}

	@Override
	int getLayoutResource() {
		return R.layout.widget_field_list_item_text;
	}

}
