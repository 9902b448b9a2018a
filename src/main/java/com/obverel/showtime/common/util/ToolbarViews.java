/*
 * Styles the toolbar's user button: it places the chat badge by login state and shows either a
 * placeholder or the user's picture loaded with Glide. showUserPlaceholder first clears any Glide
 * request on the view, so a load still pending cannot later replace the placeholder.
 */
package com.obverel.showtime.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obverel.showtime.R;

/**
 * The toolbar's profile button and its chat badge.
 */
public final class ToolbarViews {

    private ToolbarViews() {
    }

    /** The badge sits closer to a logged user's picture than to the plain placeholder. */
    public static void setUserBadgeMargins(Context context, TextView badge, boolean logged) {
        // Logged users get the logged margin, everyone else the plain margin; the same value is
        // used for the top and right sides.
        int margin = context.getResources().getDimensionPixelSize(logged ?
                R.dimen.toolbar_user_badge_logged_margin : R.dimen.toolbar_user_badge_margin);
        // The cast needs the badge's parent to give margin layout params; setting the params again
        // makes the new margins take effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) badge.getLayoutParams();
        params.topMargin = margin;
        params.rightMargin = margin;
        badge.setLayoutParams(params);
    }

    public static void showUserPlaceholder(Context context, ImageView view, Drawable placeholder) {
        Glide.clear(view);
        view.setImageDrawable(placeholder);
    }

    public static void showUserImage(Context context, ImageView view, String url, Drawable placeholder) {
        // The placeholder shows while loading and also when the load fails; CenterCrop fills the
        // view, and dontAnimate makes the picture appear without a fade.
        Glide.with(context).load(url).asBitmap()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop(context))
                .dontAnimate()
                .into(view);
    }
}
