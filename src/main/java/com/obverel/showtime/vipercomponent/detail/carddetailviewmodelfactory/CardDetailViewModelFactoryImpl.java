/*
 * Turns a CardDetailPresenterModel, the screen arguments and three user flags into a
 * CardDetailViewModel in a single pass of create. It copies the plain fields, renders the HTML
 * description into the template taken from the arguments, and adds images and date rows. It then
 * picks the call-to-action buttons, builds the link rows, and chooses at most one bottom widget.
 * The private helpers format dates, compose link subtitles and resolve resource keys through
 * mResourceManager. Subclasses override create, call super first, and then adjust the returned
 * view model.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailviewmodelfactory;

import android.os.Bundle;
import android.text.TextUtils;

import com.obverel.juice.model.Image;
import com.obverel.showtime.common.theme.WebViewTemplates;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselItemViewModel;
import com.obverel.showtime.common.widget.carousel.model.CardCarouselViewModel;
import com.obverel.showtime.common.widget.expandable.model.ExpandableWidgetViewModel;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.detail.CardDetailCallToAction;
import com.obverel.showtime.vipercomponent.detail.CardDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailLinkPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailSpecialContentPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailCtaViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailDateViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailLinkViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the card detail view model: texts, images, dates, buy and map actions, links and the
 * special content section.
 */
public class CardDetailViewModelFactoryImpl implements CardDetailViewModelFactory {

    protected ResourceManager mResourceManager;

    public CardDetailViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
                                          ViewModelConfigurationManager viewModelConfigurationManager) {
        mResourceManager = resourceManager;
    }

    @Override
    public CardDetailViewModel create(CardDetailPresenterModel model, Bundle arguments, boolean isWishListed,
                                      boolean isCustomerLogged, boolean isLocationPermissionGranted) {
        CardDetailViewModel viewModel = new CardDetailViewModel();
        viewModel.setId(model.getId());
        viewModel.setType(model.getCardType());
        // A missing location id becomes 0, so the POI id is always a number. The map button
        // further down tests the raw value for null instead of this 0.
        viewModel.setPoiId(model.getLocationId() != null ? model.getLocationId() : 0);
        viewModel.setFavouriteId(model.getFavouriteId());
        viewModel.setFavourited(isWishListed);
        viewModel.setSharable(model.canBeShared());
        viewModel.setCustomerLogged(isCustomerLogged);
        viewModel.setMainTitle(model.getTitle());
        viewModel.setSecondaryTitle(model.getSubtitle());
        viewModel.setValue1(model.getFreeFieldA());
        viewModel.setValue2(model.getDuration());
        viewModel.setValue3(model.getLocationTitle());
        viewModel.setValue4(model.getFreeField1());
        // arguments must be non-null because getString is called on it. Its "contentTemplate"
        // string is the template into which the description HTML is rendered.
        viewModel.setDescription(WebViewTemplates.renderTemplate(arguments.getString("contentTemplate"),
                model.getHtmlDescription()));
        // A null image list is skipped, so no URL is added and hasAtLeastOneImage leaves the
        // gallery hidden.
        if (model.getImages() != null) {
            for (Image image : model.getImages()) {
                viewModel.addImageUrl(image.getRealImageUrl());
            }
        }
        viewModel.setShowGallery(viewModel.hasAtLeastOneImage());

        // dates must be non-null. Only the last entry is compared with the current time for the
        // concluded flag. A single future date gives multipleDates false and concluded false.
        List<Date> dates = model.getDates();
        viewModel.setMultipleDates(dates.size() > 1);
        viewModel.setShowConcluded(!dates.isEmpty() && dates.get(dates.size() - 1).before(new Date()));
        addDateWidget(viewModel, dates);

        // When buy is offered it takes the primary slot and the map takes the secondary one.
        // Without buy, the map moves up to primary and the secondary slot stays null. For example,
        // a buyable card with no location gets primary buy and secondary null; a card with neither
        // gets two nulls.
        CardDetailCtaViewModel buy = null;
        if (model.isBuyable()) {
            buy = new CardDetailCtaViewModel(CardDetailCallToAction.Type.BUY, getString("cardDetail_buy"));
            buy.setPerformedActionTitle(getString("cardDetail_buy_forDate"));
            buy.setDisabledActionTitle(getString("cardDetail_buy_concluded"));
        }
        CardDetailCtaViewModel map = model.getLocationId() == null ? null
                : new CardDetailCtaViewModel(CardDetailCallToAction.Type.MAP, getString("cardDetail_map"));
        viewModel.setPrimaryCta(buy != null ? buy : map);
        viewModel.setSecondaryCta(buy != null ? map : null);

        // Each link row gets the model's links title as its group title, a subtitle that may be
        // prefixed with the link's first date, and the link's first image URL if there is one.
        List<CardDetailLinkViewModel> links = new ArrayList<>();
        for (CardDetailLinkPresenterModel link : model.getLinkPresenterModels()) {
            links.add(new CardDetailLinkViewModel(link.getId(), link.getCardType(), link.getTitle(),
                    getLinkSubtitle(link), getFirstImageUrl(link.getImages()), model.getLinksTitle()));
        }
        viewModel.setLinkViewModels(links);

        // Special content takes precedence over the dates widget. If the flag is set but the list
        // is empty, no carousel is set and the expandable widget instead carries the explanation
        // chosen by getProviderMessageKey. When there are cards, that message is null.
        if (model.areSpecialContentsPresent()) {
            viewModel.setBottomWidgetType(CardDetailViewModel.BottomWidgetType.EXPANDABLE_CAROUSEL);
            List<CardCarouselItemViewModel> cards = new ArrayList<>();
            for (CardDetailSpecialContentPresenterModel content : model.getSpecialContentPresenterModels()) {
                cards.add(new CardCarouselItemViewModel(content.getId(), content.getTitle(),
                        content.getSubtitle(), null, content.getImageUrl()));
            }
            if (!cards.isEmpty()) {
                viewModel.setCarouselViewModel(new CardCarouselViewModel(cards));
            }
            viewModel.setExpandableWidgetViewModel(new ExpandableWidgetViewModel(
                    getString("cardDetail_specialContent_title"),
                    cards.isEmpty() ? getString(getProviderMessageKey(model, isLocationPermissionGranted)) : null));
        } else if (viewModel.hasMultipleDates() && !viewModel.canSelectTimes()) {
            viewModel.setBottomWidgetType(CardDetailViewModel.BottomWidgetType.EXPANDABLE_DATES);
            viewModel.setExpandableWidgetViewModel(new ExpandableWidgetViewModel(
                    getString("cardDetail_dates_title"), null));
        }
        return viewModel;
    }

    /**
     * One date row per date; a single date comes selected.
     */
    protected void addDateWidget(CardDetailViewModel viewModel, List<Date> dates) {
        // now is read once, so every row in this call is judged against the same instant. Rows
        // keep the order of the incoming list, which is the index that setSelectedDateIndex refers
        // to.
        Date now = new Date();
        for (Date date : dates) {
            viewModel.add(new CardDetailDateViewModel(date, formatDate(date), date.before(now)));
        }
        if (dates.size() == 1) {
            viewModel.setSelectedDateIndex(0);
        }
    }

    /**
     * Why the special content is not shown: a provider to switch on, or being away from the place.
     */
    private String getProviderMessageKey(CardDetailPresenterModel model, boolean isLocationPermissionGranted) {
        // The checks run in order: Bluetooth first, then location (switched off, or permission not
        // granted), and only if neither applies the outside-region message. For example, if
        // Bluetooth is needed and off and location is off too, the result is bluetoothOff.
        if (model.isBluetoothNeeded() && !model.isBluetoothEnabled()) {
            return "cardDetail_specialContent_bluetoothOff";
        }
        if (model.isLocationNeeded() && (!model.isLocationEnabled() || !isLocationPermissionGranted)) {
            return "cardDetail_specialContent_locationOff";
        }
        return "cardDetail_specialContent_outsideRegion";
    }

    /**
     * With no dates, the link's subtitle is returned unchanged and may be null. Otherwise the
     * first date is formatted; with subtitle "Main hall" the result is "<date> – Main hall", and
     * with an empty subtitle it is the date alone.
     */
    private String getLinkSubtitle(CardDetailLinkPresenterModel link) {
        if (link.getDates() == null || link.getDates().isEmpty()) {
            return link.getSubtitle();
        }
        String date = formatDate(link.getDates().get(0));
        return TextUtils.isEmpty(link.getSubtitle()) ? date : date + " \u2013 " + link.getSubtitle();
    }

    /**
     * A null or empty list yields null, so links without images still get a row.
     */
    private static String getFirstImageUrl(List<Image> images) {
        return images == null || images.isEmpty() ? null : images.get(0).getRealImageUrl();
    }

    /**
     * Uses a medium date plus a short time in the default locale. A new formatter is created on
     * every call.
     */
    private static String formatDate(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /**
     * Keys are resource names that ResourceManager resolves to localized text.
     */
    private String getString(String key) {
        return mResourceManager.getString(key);
    }
}
