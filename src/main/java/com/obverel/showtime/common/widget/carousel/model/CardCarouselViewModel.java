/*
 * Wraps the list of carousel cards as given; hasCards is false for an empty list and throws for a
 * null one.
 */
package com.obverel.showtime.common.widget.carousel.model;

import java.util.List;

public class CardCarouselViewModel {

    private List<CardCarouselItemViewModel> cards;

    public CardCarouselViewModel(List<CardCarouselItemViewModel> cards) {
        this.cards = cards;
    }

    public boolean hasCards() {
        return !cards.isEmpty();
    }

    public List<CardCarouselItemViewModel> getCards() {
        return cards;
    }
}
