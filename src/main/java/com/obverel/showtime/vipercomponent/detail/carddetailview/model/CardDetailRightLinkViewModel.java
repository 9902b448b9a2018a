package com.obverel.showtime.vipercomponent.detail.carddetailview.model;

/**
 * The right one of the two side-by-side links (e.g. theatre and company).
 */
public class CardDetailRightLinkViewModel extends CardDetailLinkViewModel {

    public CardDetailRightLinkViewModel(String id, int cardType, String title, String subtitle) {
        super(id, cardType, title, subtitle, null, null);
    }
}
