package com.obverel.showtime.vipercomponent.detail.carddetailview.model;

/**
 * The left one of the two side-by-side links (e.g. theatre and company).
 */
public class CardDetailLeftLinkViewModel extends CardDetailLinkViewModel {

    public CardDetailLeftLinkViewModel(String id, int cardType, String title, String subtitle) {
        super(id, cardType, title, subtitle, null, null);
    }
}
