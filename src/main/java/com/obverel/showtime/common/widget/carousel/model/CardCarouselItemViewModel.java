/*
 * Data for one carousel card: id, title, subtitle, a free text field and an image URL, each kept
 * exactly as passed to the constructor.
 */
package com.obverel.showtime.common.widget.carousel.model;

import android.text.TextUtils;

public class CardCarouselItemViewModel {

    private String id;
    private String title;
    private String subtitle;
    private String freeFieldA;
    private String imageUrl;

    public CardCarouselItemViewModel(String id, String title, String subtitle, String freeFieldA,
                                     String imageUrl) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.freeFieldA = freeFieldA;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFreeFieldA() {
        return freeFieldA;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A null or zero-length URL counts as no image.
     */
    public boolean hasImage() {
        return !TextUtils.isEmpty(imageUrl);
    }
}
