/*
 * Bottom bar built entirely in the constructor. It holds one hidden text button per Channel, in
 * enum order and labelled from a string array by ordinal, followed by a credits link that fills
 * the remaining width. Clicks go to a listener that can be set later; clicks before that are
 * ignored. Styling waits for applyTheme, and channels appear only through setChannelVisibility.
 */
package com.obverel.showtime.common.view.infobar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.EnumMap;
import java.util.Map;

/**
 * Bottom bar with the social channel buttons (hidden until enabled) and the credits link.
 */
public class InfoBarView extends LinearLayout {

    /**
     * The order matters: each ordinal indexes the infoBar_channels labels, so that array must list
     * at least six labels in this same order.
     */
    public enum Channel {
        FACEBOOK, TWITTER, INSTAGRAM, YOUTUBE, WEB, EMAIL
    }

    public interface OnInfoClickListener {
        void onChannelClick(Channel channel);

        void onCreditsClick();
    }

    /**
     * The EnumMap has one entry per channel and walks them in enum order.
     */
    private final Map<Channel, TextView> mChannelViews = new EnumMap<>(Channel.class);
    private final TextView mCredits;
    private OnInfoClickListener mListener;

    public InfoBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.info_bar_padding);
        setPadding(padding, 0, padding, 0);
        String[] labels = getResources().getStringArray(R.array.infoBar_channels);
        for (final Channel channel : Channel.values()) {
            TextView button = new TextView(context);
            button.setText(labels[channel.ordinal()]);
            button.setPadding(padding, padding, padding, padding);
            button.setVisibility(GONE);
            // The listener is read when the click happens, so it can be set or replaced after
            // construction.
            button.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onChannelClick(channel);
                }
            });
            mChannelViews.put(channel, button);
            addView(button);
        }
        mCredits = new TextView(context);
        mCredits.setText(R.string.infoBar_credits);
        mCredits.setGravity(Gravity.END);
        mCredits.setPadding(padding, padding, padding, padding);
        mCredits.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCreditsClick();
            }
        });
        // Zero width with weight 1 makes the credits take the space left after the visible
        // channels, and END gravity pushes its text to the right edge.
        addView(mCredits, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnChannelIconClickListener(OnInfoClickListener listener) {
        mListener = listener;
    }

    public void applyTheme(ThemeManager themeManager) {
        setBackgroundColor(themeManager.getColor("moreMenu_bottomBar_backgroundColor"));
        for (TextView button : mChannelViews.values()) {
            // applyTheme takes font, colour, size in that order; every channel button gets the
            // same icon styling, hidden or not.
            themeManager.applyTheme(button, "moreMenu_bottomBar_iconFont", "moreMenu_bottomBar_iconColor", "moreMenu_bottomBar_iconSize");
        }
        themeManager.applyTheme(mCredits, "moreMenu_bottomBar_creditsFont", "moreMenu_bottomBar_creditsColor", "moreMenu_bottomBar_creditsSize");
    }

    public void setChannelVisibility(Channel channel, int visibility) {
        // The constructor made a view for every channel, so the lookup always finds one; pass
        // View.VISIBLE to show a channel.
        mChannelViews.get(channel).setVisibility(visibility);
    }
}
