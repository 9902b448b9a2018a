/*
 * Card detail interactor whose presenter models also carry a theatre and a company. create lets
 * the base build the ordinary presenter model, copies it into a
 * TuttoDanzaCardDetailPresenterModel, then fills the theatre from the Poi and the company from the
 * first link whose card type is the companies type. TuttoDanzaCardDetailViewModelFactoryImpl reads
 * these extra fields to build the left and right links; any other factory sees an ordinary
 * presenter model.
 */
package com.obverel.showtime.vipercomponent.detail.tuttodanzacarddetailinteractor;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Poi;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.detail.carddetailinteractor.CardDetailInteractorImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailLinkPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.TuttoDanzaCardDetailPresenterModel;
import com.obverel.wordpress.service.WordPressContentManager;

import java.util.Date;
import java.util.Map;

/**
 * Item details carry their theatre (the place) and company (the first linked company card).
 */
public class TuttoDanzaCardDetailInteractorImpl extends CardDetailInteractorImpl {

    public TuttoDanzaCardDetailInteractorImpl(ContentStore contentStore, SettingStore settingStore,
                                              CustomerManager customerManager, LocationManager locationManager,
                                              ShareManager shareManager, HistoryManager historyManager,
                                              WishListManager wishListManager,
                                              WordPressContentManager wordPressContentManager) {
        super(contentStore, settingStore, customerManager, locationManager, shareManager, historyManager,
                wishListManager);
    }

    @Override
    protected CardDetailPresenterModel create(Item item, Poi poi, String ticketUrl, Map<Date, String> ticketUrlMap) {
        // Building through super keeps the base's loading rules in one place; this method only
        // copies the result and extends it.
        CardDetailPresenterModel base = super.create(item, poi, ticketUrl, ticketUrlMap);
        // Values are copied from base in the subclass constructor's parameter order. A field added
        // to the base model must also be copied here or in the setters below, or the returned
        // model will lose it.
        TuttoDanzaCardDetailPresenterModel model = new TuttoDanzaCardDetailPresenterModel(base.getId(),
                base.getItemType(), base.getCardType(), base.getLocationId(), base.canBeShared(), base.isBuyable(),
                base.getTitle(), base.getSubtitle(), base.getFreeFieldA(), base.getDuration(),
                base.getLocationTitle(), base.getHtmlDescription(), base.getFavouriteId(),
                base.getDefaultTicketUrl(), base.getTicketUrlMap(), base.getSharingUrl(),
                base.getSharingPrecompiledText(), base.getImages(), base.getDates(), base.getFreeField1());
        // The setters copy state the constructor doesn't take, including the Bluetooth and
        // location flags that the view model factory uses to pick its special content message.
        // Dropping one would change which message is shown.
        model.setLinksTitle(base.getLinksTitle());
        model.setLinkPresenterModels(base.getLinkPresenterModels());
        model.setSpecialContentPresenterModels(base.getSpecialContentPresenterModels());
        model.setSpecialContentPresent(base.areSpecialContentsPresent());
        model.setBluetoothNeeded(base.isBluetoothNeeded());
        model.setBluetoothEnabled(base.isBluetoothEnabled());
        model.setLocationNeeded(base.isLocationNeeded());
        model.setLocationEnabled(base.isLocationEnabled());
        // Without a Poi the theatre setters are never called. The view model factory adds the left
        // link only when getTheatreId is non-null.
        if (poi != null) {
            // The theatre id uses the same Items.createModelId scheme as other Poi ids, so it can
            // be opened like any other card id.
            model.setTheatreId(Items.createModelId(Poi.class, poi.getPk()));
            model.setTheatreTitle(poi.getTranslatedTitle());
            model.setTheatreSubtitle(poi.getTranslatedSubtitle());
        }
        // Only the first company link counts, because break ends the scan. For example, links
        // [show, company A, company B] give company A; with no company link the company fields are
        // left untouched.
        for (CardDetailLinkPresenterModel link : base.getLinkPresenterModels()) {
            if (link.getCardType() == Constants.ITEM_TYPE_COMPANIES) {
                model.setCompanyId(link.getId());
                model.setCompanyTitle(link.getTitle());
                model.setCompanySubtitle(link.getSubtitle());
                break;
            }
        }
        return model;
    }
}
