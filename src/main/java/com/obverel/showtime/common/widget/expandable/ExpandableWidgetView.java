/*
 * Vertical section made of a tappable header, a message and a content frame, all built in the
 * constructor. The expanded flag is the only open or closed state. setExpanded rewrites the header
 * with a marker character and shows or hides the message and body. Each render reapplies the
 * current state, so a re-render keeps the section open or closed, and the message appears only
 * when the view model reports one.
 */
package com.obverel.showtime.common.widget.expandable;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.widget.expandable.model.ExpandableWidgetViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * A titled section whose message and content open and close when the title is tapped.
 */
public class ExpandableWidgetView extends LinearLayout {

    @Inject ThemeManager mThemeManager;

    private TextView mHeader;
    private TextView mMessage;
    private FrameLayout mBody;
    private String mTitle;
    private boolean mHasMessage;
    /**
     * Starts false, so a new section is drawn closed.
     */
    private boolean mExpanded;

    public ExpandableWidgetView(Context context) {
        this(context, null);
    }

    public ExpandableWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((Application) context.getApplicationContext()).getComponent().inject(this);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.card_detail_padding);
        mHeader = new TextView(context);
        mHeader.setPadding(padding, padding, padding, padding);
        mHeader.setOnClickListener(v -> setExpanded(!mExpanded));
        mMessage = new TextView(context);
        mMessage.setPadding(padding, 0, padding, padding);
        mBody = new FrameLayout(context);
        addView(mHeader);
        addView(mMessage);
        addView(mBody);
    }

    public void renderViewModel(ExpandableWidgetViewModel viewModel) {
        mTitle = viewModel.getTitle();
        mHeader.setTextColor(mThemeManager.getColor("cardDetail_expandable_titleColor", Color.BLACK));
        setBackgroundColor(mThemeManager.getColor("cardDetail_expandable_backgroundColor", 0xFFEEEEEE));
        mMessage.setText(viewModel.getMessage());
        mHasMessage = viewModel.hasMessage();
        // Reapplies the current state instead of resetting it, so the header picks up the new
        // title.
        setExpanded(mExpanded);
    }

    /**
     * Puts the given view, detached from any former parent, as the section content.
     */
    public void setContentView(View content) {
        // A view can have only one parent, and adding a view that is still attached elsewhere
        // throws.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // Any earlier content is replaced, so the frame holds at most one child.
        mBody.removeAllViews();
        mBody.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // The header is the title, a space and one of two marker characters chosen by state;
        // before the first render the title is null.
        mHeader.setText(mTitle + (expanded ? " \u25BE" : " \u25B8"));
        // The message shows only when the section is open and the message is not empty, so an
        // empty message leaves no blank padded row.
        mMessage.setVisibility(expanded && mHasMessage ? VISIBLE : GONE);
        mBody.setVisibility(expanded ? VISIBLE : GONE);
    }
}
