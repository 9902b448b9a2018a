package com.obverel.showtime.vipercomponent.detail.carddetailview.model;

import com.obverel.showtime.vipercomponent.detail.CardDetailCallToAction;

/**
 * A call to action button: its title, the title once a date is chosen (performed) and the title
 * when the show is concluded (disabled); null titles fall back to the plain title.
 */
public class CardDetailCtaViewModel {

    private CardDetailCallToAction.Type type;
    private String title;
    private String performedActionTitle;
    private String disabledActionTitle;

    public CardDetailCtaViewModel(CardDetailCallToAction.Type type, String title) {
        this.type = type;
        this.title = title;
    }

    public CardDetailCallToAction.Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPerformedActionTitle() {
        return performedActionTitle != null ? performedActionTitle : title;
    }

    public void setPerformedActionTitle(String performedActionTitle) {
        this.performedActionTitle = performedActionTitle;
    }

    public String getDisabledActionTitle() {
        return disabledActionTitle != null ? disabledActionTitle : title;
    }

    public void setDisabledActionTitle(String disabledActionTitle) {
        this.disabledActionTitle = disabledActionTitle;
    }
}
