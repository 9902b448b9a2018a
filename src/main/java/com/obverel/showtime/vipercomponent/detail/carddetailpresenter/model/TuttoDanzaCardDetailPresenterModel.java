/*
 * Extends the card detail presenter model with theatre and company id, title and subtitle strings.
 * Both constructors delegate to the parent's matching constructor. No constructor sets the six
 * extra fields, so they stay null until their setters run. The full constructor takes no
 * ticketServiceNative argument and passes false for it.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model;

import com.obverel.juice.model.Image;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TuttoDanzaCardDetailPresenterModel extends CardDetailPresenterModel {

    private String theatreId;
    private String theatreTitle;
    private String theatreSubtitle;
    private String companyId;
    private String companyTitle;
    private String companySubtitle;

    /**
     * Uses the parent's short form, so itemType and cardType are 0 and every parent boolean is
     * false.
     */
    public TuttoDanzaCardDetailPresenterModel(String id, String title, String subtitle, String htmlDescription, List<Image> images, List<Date> dates) {
        super(id, title, subtitle, htmlDescription, images, dates);
    }

    /**
     * Takes the parent's full argument list minus ticketServiceNative, in the same order. For
     * example, passing canBeShared true and isBuyable true still gives isTicketServiceNative
     * false. Together with the short constructor, every instance of this class reports false
     * there.
     */
    public TuttoDanzaCardDetailPresenterModel(String id, int itemType, int cardType, Integer locationId, boolean canBeShared,
                                              boolean isBuyable, String title, String subtitle, String freeFieldA,
                                              String duration, String locationTitle, String htmlDescription,
                                              String favouriteId, String defaultTicketUrl, Map<Date, String> ticketUrlMap,
                                              String sharingUrl, String sharingPrecompiledText, List<Image> images,
                                              List<Date> dates, String freeField1) {
        // The fifth argument is the literal false for ticketServiceNative; moving it would shift
        // every later boolean into the wrong parameter.
        super(id, itemType, cardType, locationId, false,
                canBeShared, isBuyable, title, subtitle, freeFieldA, duration, locationTitle,
                htmlDescription, favouriteId, defaultTicketUrl, ticketUrlMap, sharingUrl,
                sharingPrecompiledText, images, dates, freeField1);
    }

    public String getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(String theatreId) {
        this.theatreId = theatreId;
    }

    public String getTheatreTitle() {
        return theatreTitle;
    }

    public void setTheatreTitle(String theatreTitle) {
        this.theatreTitle = theatreTitle;
    }

    public String getTheatreSubtitle() {
        return theatreSubtitle;
    }

    public void setTheatreSubtitle(String theatreSubtitle) {
        this.theatreSubtitle = theatreSubtitle;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getCompanySubtitle() {
        return companySubtitle;
    }

    public void setCompanySubtitle(String companySubtitle) {
        this.companySubtitle = companySubtitle;
    }
}
