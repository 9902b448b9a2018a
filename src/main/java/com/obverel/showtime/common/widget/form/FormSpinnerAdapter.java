/*
 * Placeholder spinner adapter whose nothing-selected row can show caller-supplied text instead of
 * the text from its layout.
 */
package com.obverel.showtime.common.widget.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.obverel.showtime.common.widget.PlaceholderSpinnerAdapter;

public class FormSpinnerAdapter extends PlaceholderSpinnerAdapter {

	private String mPlaceholderText;

	public FormSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, Context context) {
		// Passing null keeps the layout's own placeholder text.
		this(adapter, nothingSelectedLayout, null, context);
	}

	public FormSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, String placeholderText, Context context) {
        super(adapter, nothingSelectedLayout, context);
        this.mPlaceholderText = placeholderText;
    }

	@Override
	protected View getNothingSelectedView(ViewGroup parent) {
		// The nothing-selected view must be a TextView, or the cast fails. Null or empty
		// placeholder text puts the existing text back unchanged.
		TextView v = (TextView) super.getNothingSelectedView(parent);
		v.setText(!TextUtils.isEmpty(mPlaceholderText) ? mPlaceholderText : v.getText());
		return v;
	}

    @Override
	public int getViewTypeCount() {
		return 1;
	}
}
