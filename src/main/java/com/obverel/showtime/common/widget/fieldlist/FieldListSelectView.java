/*
 * Renders a choice field as two spinners fed the same choices, one with normal layouts and one
 * with error layouts. Each spinner is wrapped so that position 0 is a placeholder showing the
 * field label when the label is non-empty. setUpView injects the theme manager and binds the
 * spinners and two labels. renderViewModel then fills both spinners and preselects the stored
 * value, and renderInvalidField shows the message below. Picking a real choice in the main spinner
 * hides that message again and restores the label color.
 */
package com.obverel.showtime.common.widget.fieldlist;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.widget.fieldlist.model.FieldListItemViewModel;
import com.obverel.showtime.common.widget.form.FormSpinnerAdapter;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.Arrays;

import javax.inject.Inject;

public class FieldListSelectView extends BaseFieldListItemView {

	@Inject ThemeManager mThemeManager;

	private Spinner mSpinnerError;

	private Spinner mSpinner;
	private TextView mSpinnerLabel;
	private TextView mSpinnerErrorLabel;

	FieldListSelectView(Context context) {
		super(context);
	}

	public FieldListSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FieldListSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The cast needs an Activity context; any other Context fails with ClassCastException.
	 * Injection must come before renderViewModel or renderInvalidField, because both read
	 * mThemeManager.
	 */
	@Override
	void setUpView() {
		((Application) ((Activity) getContext()).getApplication()).getComponent().inject(this);

		mSpinnerLabel = findViewById(R.id.spinner_hint_label);
		mSpinnerErrorLabel = findViewById(R.id.spinner_bottom_error_label);

		mSpinner = findViewById(R.id.spinner);
		mSpinnerError = findViewById(R.id.spinner_error);
	}

	@Override
	String getFieldValue() {
		// Only the main spinner is read; the error spinner's selection is not consulted.
		return (String) mSpinner.getSelectedItem();
	}

	@Override
	void renderViewModel(final FieldListItemViewModel viewModel) {
		ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.widget_field_list_spinner_item, viewModel
				.getChoices());
		adapter.setDropDownViewResource(R.layout.widget_field_list_spinner_dropdown_item);

		mSpinner.setAdapter(new FormSpinnerAdapter(adapter, R.layout.widget_field_list_item_spinner_hint, viewModel
				.getLabel(), mContext));

		ArrayAdapter<String> adapterError = new ArrayAdapter<>(mContext,
				R.layout.widget_field_list_spinner_item_error, viewModel.getChoices());
		adapterError.setDropDownViewResource(R.layout.widget_field_list_spinner_dropdown_item_error);

		mSpinnerError.setAdapter(new FormSpinnerAdapter(adapterError, R.layout.widget_field_list_item_spinner_hint_error, viewModel
				.getLabel(), mContext));


		// The listener is on the main spinner only. Position 0 is the placeholder, so choosing it
		// leaves any error message and label color as they are.
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != 0) {
					mSpinnerErrorLabel.setVisibility(View.GONE);
					mSpinnerErrorLabel.setText("");
					mSpinnerLabel.setVisibility(View.VISIBLE);
					mSpinnerLabel.setText(viewModel.getLabel());
					mSpinnerLabel.setTextColor(mThemeManager.getColor("login_formsField_placeholderTextColor"));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Clear previous error
				mSpinnerErrorLabel.setVisibility(View.GONE);
				mSpinnerErrorLabel.setText("");

				// INVISIBLE rather than GONE keeps the label's space in the layout while it shows
				// nothing.
				mSpinnerLabel.setVisibility(View.INVISIBLE);
				mSpinnerLabel.setText("");
			}
		});

		if (viewModel.hasValue()) {
			// A value not among the choices leaves both spinners on the placeholder. Choice index 2
			// maps to spinner position 3.
			int selectedPosition = Arrays.asList(viewModel.getChoices()).indexOf(viewModel.getValue());
			if (selectedPosition >= 0) {
				mSpinner.setSelection(selectedPosition + 1);
				mSpinnerError.setSelection(selectedPosition + 1);
			}
		}
	}

	@Override
	void renderInvalidField(String message) {
		// The label color and message stay until a non-placeholder choice is made in the main
		// spinner. That spinner's listener then hides the message and restores the placeholder
		// color.
		mSpinnerLabel.setVisibility(View.VISIBLE);
		mSpinnerLabel.setTextColor(mThemeManager.getColor("login_formsField_text_errorColor"));
		mSpinnerErrorLabel.setText(message);
		mSpinnerErrorLabel.setVisibility(View.VISIBLE);
		// Dimensions come back as float pixels and are truncated by the int cast.
		mSpinnerErrorLabel.setPadding((int) getResources().getDimension(R.dimen.form_spinner_label_paddingLeft), 0, 0, (int) getResources().getDimension(R.dimen.form_field_marginBottom));

		mSpinner.requestLayout();
	}

	@Override
	int getLayoutResource() {
		return R.layout.widget_field_list_item_select;
	}

}
