/*
 * Row describing one linked card. The id and card type identify the target, while the title,
 * subtitle and image URL fill the row. Every field is set once by the constructor; the left and
 * right subclasses pass null for both the image URL and the group title.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview.model;

/**
 * A linked card row; groupTitle heads the links when it is the first one.
 */
public class CardDetailLinkViewModel {

    private String id;
    private int cardType;
    private String title;
    private String subtitle;
    private String imageUrl;
    /**
     * CardDetailViewModelFactoryImpl gives every link in one detail the same value, namely the
     * presenter model's links title.
     */
    private String groupTitle;

    public CardDetailLinkViewModel(String id, int cardType, String title, String subtitle,
                                   String imageUrl, String groupTitle) {
        this.id = id;
        this.cardType = cardType;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.groupTitle = groupTitle;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGroupTitle() {
        return groupTitle;
    }
}
