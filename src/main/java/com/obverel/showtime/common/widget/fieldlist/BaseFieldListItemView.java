/*
 * Base for one row of a field list. Every constructor inflates the subclass's layout into this
 * view and then calls setUpView, where subclasses bind their child views. Each row can later
 * render a model, show an error and report its value.
 */
package com.obverel.showtime.common.widget.fieldlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.obverel.showtime.common.widget.fieldlist.model.FieldListItemViewModel;

abstract class BaseFieldListItemView extends RelativeLayout {

	protected Context mContext;

	BaseFieldListItemView(Context context) {
		super(context);
		init();
	}

	public BaseFieldListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseFieldListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * This runs inside the superclass constructor, before any subclass field initializers run. A
	 * subclass field given an initializer would overwrite what setUpView assigned, and
	 * getLayoutResource must not read subclass state.
	 */
	private void init() {
		mContext = getContext();
		inflate(mContext, getLayoutResource(), this);
		setUpView();
	}

	abstract void setUpView();

	abstract void renderViewModel(FieldListItemViewModel viewModel);

	abstract void renderInvalidField(String message);

	abstract String getFieldValue();

	abstract int getLayoutResource();

}
