/*
 * Holds one card linked from a card detail: its id, card type, title, subtitle, dates and images,
 * read through getters and never changed after construction.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model;

import com.obverel.juice.model.Image;

import java.util.Date;
import java.util.List;

/**
 * A card linked from the card detail. The order number is taken for the constructor's shape only.
 */
public class CardDetailLinkPresenterModel {

    private String id;
    /**
     * Kept as the raw int the caller gives; no range is checked.
     */
    private int cardType;
    private String title;
    private String subtitle;
    private List<Date> dates;
    private List<Image> images;

    /**
     * The date and image lists are stored by reference, so later changes the caller makes to them
     * show through the getters.
     */
    public CardDetailLinkPresenterModel(String id, int cardType, Integer orderNum, String title,
                                        String subtitle, List<Date> dates, List<Image> images) {
        this.id = id;
        this.cardType = cardType;
        this.title = title;
        this.subtitle = subtitle;
        this.dates = dates;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public int getCardType() {
        return cardType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Date> getDates() {
        return dates;
    }

    public List<Image> getImages() {
        return images;
    }
}
