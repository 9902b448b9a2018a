/*
 * Base list adapter that builds each card view from a CardViewModel and the list's CardStyle;
 * subclasses call createView with their ThemeManager and say whether cards have an image. For each
 * card it fills and themes seven text rows and hides the empty ones, colours the info area and
 * separators, and lays the body out side by side for NICHOLSON or stacked for the other templates.
 * It then sizes the image area from the screen width and loads the picture with Glide.
 */
package com.obverel.showtime.common.view.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obverel.showtime.R;
import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.List;

/**
 * Adapter of themed cards (R.layout.list_item_card). NICHOLSON puts the image beside the info,
 * the other templates above it.
 */
public abstract class BaseCardAdapter extends BaseAdapter {

    /**
     * The order matches CardStyle's row indices: 0 main title, 1 secondary title, 2 to 6 values 1
     * to 5.
     */
    private static final int[] TEXT_IDS = {R.id.title, R.id.subtitle, R.id.value1, R.id.value2,
            R.id.value3, R.id.value4, R.id.value5};

    final Activity mActivity;
    private final ThemeManager.Template mTemplate;
    private final CardStyle mStyle;
    private final List<CardViewModel> mCards;

    BaseCardAdapter(Activity activity, ThemeManager.Template template, CardStyle style, List<CardViewModel> cards) {
        mActivity = activity;
        mTemplate = template;
        mStyle = style;
        mCards = cards;
    }

    @Override
    public int getCount() {
        return mCards.size();
    }

    @Override
    public CardViewModel getItem(int position) {
        return mCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView keeps whatever the last card set on it, so every property is set
     * again on each call.
     */
    View createView(int position, View convertView, ViewGroup parent, ThemeManager themeManager, boolean withImage) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.list_item_card, parent, false);
        CardViewModel card = mCards.get(position);
        // The style's float margins are cut to whole pixels.
        view.setPadding(0, (int) mStyle.getTopSeparatorMargin(), 0, (int) mStyle.getBottomSeparatorMargin());

        String[] texts = new String[TEXT_IDS.length];
        texts[0] = card.getMainTitle();
        texts[1] = card.getSecondaryTitle();
        // Up to five values fill rows 2 to 6, and any extra values are dropped; with three values,
        // rows 5 and 6 stay null and are hidden below.
        System.arraycopy(card.getValues(), 0, texts, 2, Math.min(card.getValues().length, 5));
        for (int row = 0; row < TEXT_IDS.length; row++) {
            TextView textView = view.findViewById(TEXT_IDS[row]);
            // Rows 0 and 1 use their own keys; each value row starts from value 1's keys and uses
            // its own keys only when its own font key is set. For example, row 4 with no font key
            // is styled like row 2.
            String[] keys = mStyle.getTextKeys(Math.min(row, CardStyle.VALUE_1));
            if (row > CardStyle.VALUE_1 && mStyle.getTextKeys(row)[0] != null) {
                keys = mStyle.getTextKeys(row);
            }
            if (keys[0] != null) {
                // Keys are stored as font, size, colour, while applyTheme takes font, colour,
                // size, hence the swapped indexes. Rows without a font key keep the layout's
                // styling.
                themeManager.applyTheme(textView, keys[0], keys[2], keys[1]);
            }
            String text = texts[row];
            // Caps only apply to non-null text, and toUpperCase uses the default locale.
            textView.setText(text != null && mStyle.isTextCaps(row) ? text.toUpperCase() : text);
            // A null or empty text hides its row entirely.
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        view.findViewById(R.id.info).setBackgroundColor(mStyle.getInfoBackgroundColor());
        View infoSeparator = view.findViewById(R.id.info_separator);
        infoSeparator.setBackgroundColor(mStyle.getInfoSeparatorColor());
        ImageView separator = view.findViewById(R.id.separator);
        separator.setImageDrawable(mStyle.getSeparatorImage());

        LinearLayout body = view.findViewById(R.id.body);
        boolean beside = mTemplate == ThemeManager.Template.NICHOLSON;
        body.setOrientation(beside ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // The line between image and info is shown only when the image is stacked above the info.
        infoSeparator.setVisibility(withImage && !beside ? View.VISIBLE : View.GONE);
        ImageView image = view.findViewById(R.id.image);
        image.setVisibility(withImage ? View.VISIBLE : View.GONE);
        if (withImage) {
            // The image takes the full screen width when stacked, or a third of it beside the
            // info. A style ratio of zero or less means 16:9, so 1080 px gives 1080 by 607 when
            // stacked and 360 by 202 when beside.
            int width = mActivity.getResources().getDisplayMetrics().widthPixels / (beside ? 3 : 1);
            float ratio = mStyle.getImageAspectRatio() > 0 ? mStyle.getImageAspectRatio() : 16f / 9f;
            image.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width / ratio)));
            if (!TextUtils.isEmpty(card.getImageUrl())) {
                Glide.with(mActivity).load(card.getImageUrl()).centerCrop().into(image);
            } else {
                // Clears the picture a recycled view may still show from an earlier card.
                image.setImageDrawable(null);
            }
        }
        return view;
    }
}
