/*
 * Builds a vertical form from a list of field models, choosing a select row or a text row for
 * each. It reads back entered values keyed by model id. Rows are identified only by their view
 * tag, which renderViewModel sets in a posted task. The lookup, validation and data methods
 * therefore depend on those tasks having run.
 */
package com.obverel.showtime.common.widget.fieldlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obverel.showtime.R;
import com.obverel.showtime.common.widget.fieldlist.model.FieldListItemViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FieldListWidgetView extends RelativeLayout {

	private LinearLayout mFormItemsContainer;

	public FieldListWidgetView(Context context) {
		super(context);
		init(context);
	}

	public FieldListWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FieldListWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.widget_field_list, this);
		mFormItemsContainer = findViewById(R.id.field_list_item_container);
	}

	public int getFieldListItemCount() {
		return mFormItemsContainer.getChildCount();
	}

	/**
	 * Returns the first row whose tag equals the given one, or null. Every child must be a field
	 * row. A row whose tag is still unset makes getTag().equals throw NullPointerException.
	 */
	public View getFieldListItemView(String tag) {
		for (int i = 0; i < mFormItemsContainer.getChildCount(); i++) {
			BaseFieldListItemView child = (BaseFieldListItemView) mFormItemsContainer.getChildAt(i);
			if (child.getTag().equals(tag)) {
				return child;
			}
		}

		return null;
	}

	public void removeAllFieldViews() {
		mFormItemsContainer.removeAllViews();
	}

	/**
	 * LinkedHashMap keeps row order. With duplicate ids, the later value replaces the earlier one
	 * but keeps the first key's position.
	 */
	public Map<String, String> getFieldListData() {
		Map<String, String> formDataMap = new LinkedHashMap<>();

		for (int i = 0; i < mFormItemsContainer.getChildCount(); i++) {
			BaseFieldListItemView child = (BaseFieldListItemView) mFormItemsContainer.getChildAt(i);
			formDataMap.put((String) child.getTag(), child.getFieldValue());
		}

		return formDataMap;
	}

	public void renderViewModel(List<FieldListItemViewModel> viewModels) {
		removeAllFieldViews();

		for (final FieldListItemViewModel model : viewModels) {
			final BaseFieldListItemView fieldListItemView = createFieldView(model);

			// Rendering and tagging are deferred through the view's queue, so both happen after
			// this method returns. The row itself is added to the container immediately.
			fieldListItemView.post(() -> {
				fieldListItemView.renderViewModel(model);
				fieldListItemView.setTag(model.getId());
			});

			mFormItemsContainer.addView(fieldListItemView);
		}
	}

	/**
	 * Unlike the lookup, this marks every row with a matching tag, not only the first.
	 */
	public void renderInvalidField(String tag, String message) {
		for (int i = 0; i < mFormItemsContainer.getChildCount(); i++) {
			BaseFieldListItemView child = (BaseFieldListItemView) mFormItemsContainer.getChildAt(i);
			if (child.getTag().equals(tag)) {
				child.renderInvalidField(message);
			}
		}
	}

	private BaseFieldListItemView createFieldView(FieldListItemViewModel viewModel) {
		return viewModel.isSelect() ? new FieldListSelectView(getContext()) : new FieldListTextView(getContext());
	}

}
