/*
 * Holds one special-content entry of a place: id, numeric type, title, subtitle, preview image,
 * gallery image urls and two url fields, all set once in the constructor and read through getters.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model;

import java.util.List;

/**
 * Special content of a place (types 101 video, 102 gallery, 103 link, 104 text).
 */
public class CardDetailSpecialContentPresenterModel {

    private String id;
    /**
     * Stored exactly as given; it is never checked against any set of codes.
     */
    private int type;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String mediaUrl;
    /**
     * Stored by reference, so this model and the caller's list share any later changes.
     */
    private List<String> galleryImageUrls;
    private String specialContentUrl;

    /**
     * No argument is checked, so any field, urls included, is null whenever the caller passes
     * null.
     */
    public CardDetailSpecialContentPresenterModel(String id, int type, String title, String subtitle,
                                                  String imageUrl, String mediaUrl,
                                                  List<String> galleryImageUrls,
                                                  String specialContentUrl) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.mediaUrl = mediaUrl;
        this.galleryImageUrls = galleryImageUrls;
        this.specialContentUrl = specialContentUrl;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getGalleryImageUrls() {
        return galleryImageUrls;
    }

    /**
     * The video url (type 101).
     */
    public String getVideoUrl() {
        return specialContentUrl;
    }

    /**
     * The web page url (type 103).
     */
    public String getWebPageUrl() {
        return mediaUrl;
    }
}
