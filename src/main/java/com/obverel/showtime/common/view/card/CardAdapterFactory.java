/*
 * Picks the adapter for a whole card list. A single card with a non-empty image URL is enough to
 * give every card an image area; an empty list, or one with no image URLs at all, gets the
 * text-only adapter.
 */
package com.obverel.showtime.common.view.card;

import android.app.Activity;
import android.text.TextUtils;

import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.List;

public final class CardAdapterFactory {

    private CardAdapterFactory() {
    }

    /** Cards with images when any card has one, text-only cards otherwise. */
    public static BaseCardAdapter createBaseAdapter(Activity activity, ThemeManager.Template template,
                                                    CardStyle style, List<CardViewModel> cards) {
        for (CardViewModel card : cards) {
            if (!TextUtils.isEmpty(card.getImageUrl())) {
                return new CardAdapter(activity, template, style, cards);
            }
        }
        return new DefaultCardWithoutImageAdapter(activity, template, style, cards);
    }
}
