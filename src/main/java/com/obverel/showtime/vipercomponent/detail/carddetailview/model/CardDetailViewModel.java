/*
 * Carries everything the card detail view needs to render one card. That covers ids and type,
 * titles, up to four values, the description and two call-to-action models. It also holds image
 * URLs, date entries with a selected index, left, right and linked cards, and optional expandable
 * and carousel widgets. A presenter fills it through setters and the view reads it through getters
 * and has/can predicates. Each predicate answers from one or two fields: strings count as present
 * when TextUtils.isEmpty is false, objects when non-null, and lists when non-empty. canSelectTimes
 * combines the types of both call-to-action models with the timesSelectable flag.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview.model;

import android.text.TextUtils;

import com.obverel.showtime.common.widget.carousel.model.CardCarouselViewModel;
import com.obverel.showtime.common.widget.expandable.model.ExpandableWidgetViewModel;
import com.obverel.showtime.vipercomponent.detail.CardDetailCallToAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardDetailViewModel {

    /**
     * poiId is an int defaulting to 0, so an unset poiId cannot be told apart from 0.
     */
    private String id;
    private int poiId;
    private int type;
    private boolean showGallery;
    private boolean multipleDates;
    private boolean showConcluded;
    private Date defaultDate;
    private String foregroundColorThemeKey;
    private String backgroundColorThemeKey;
    private Integer linkedCardsMarginTop;
    private boolean sharable;

    private String favouriteId;
    private boolean isFavourited;
    private String mainTitle;
    private String secondaryTitle;
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private String description;
    private CardDetailCtaViewModel primaryCta;
    private CardDetailCtaViewModel secondaryCta;
    private BottomWidgetType bottomWidgetType;
    /**
     * Has no setter and only grows through addImageUrl, so it is never null.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Defaults to true, so the secondary branch of canSelectTimes needs no explicit setter call.
     */
    private boolean timesSelectable = true;
    /**
     * This list and linkViewModels start empty, so their predicates return false rather than
     * throwing; giving either setter null makes the matching predicate throw NullPointerException.
     */
    private List<CardDetailDateViewModel> detailDateViewModelList = new ArrayList<>();
    /**
     * -1 equals NO_SELECTION, so a fresh model reports no selected date.
     */
    private int selectedDateIndex = -1;

    private CardDetailLeftLinkViewModel leftLinkViewModel;
    private CardDetailRightLinkViewModel rightLinkViewModel;
    private List<CardDetailLinkViewModel> linkViewModels = new ArrayList<>();

    private ExpandableWidgetViewModel expandableWidgetViewModel;
    private CardCarouselViewModel carouselViewModel;

    private boolean customerLogged;
    private boolean sectionColorsEnabled;

    public boolean canShowGallery() {
        return showGallery;
    }

    public void setShowGallery(boolean pShowGallery) {
        showGallery = pShowGallery;
    }

    public boolean hasMultipleDates() {
        return multipleDates;
    }

    public void setMultipleDates(boolean pMultipleDates) {
        multipleDates = pMultipleDates;
    }

    public boolean isShowConcluded() {
        return showConcluded;
    }

    public void setShowConcluded(boolean pShowConcluded) {
        showConcluded = pShowConcluded;
    }

    /**
     * Backed by the sharable field, which setSharable writes.
     */
    public boolean canBeShared() {
        return sharable;
    }

    public void setSharable(boolean sharable) {
        this.sharable = sharable;
    }

    /**
     * Derived, not stored: a card is favouritable exactly when favouriteId is non-empty,
     * independent of isFavourited.
     */
    public boolean isFavouritable() {
        return !TextUtils.isEmpty(favouriteId);
    }

    public boolean isFavourited() {
        return isFavourited;
    }

    public void setFavourited(boolean pFavourited) {
        isFavourited = pFavourited;
    }

    /**
     * Private; only canSelectTimes reads it.
     */
    private boolean isTimesSelectable() {
        return timesSelectable;
    }

    public void setTimesSelectable(boolean timesSelectable) {
        this.timesSelectable = timesSelectable;
    }

    /**
     * The null checks come first, so getType is never called on a missing CTA. The flag gates only
     * the secondary branch. With a BUY primary CTA the result is true even if timesSelectable is
     * false. With no primary CTA, a BUY secondary and timesSelectable false, the result is false.
     */
    public boolean canSelectTimes() {
        return (canShowPrimaryCta() && primaryCta.getType() == CardDetailCallToAction.Type.BUY) ||
                (canShowSecondaryCta() && secondaryCta.getType() == CardDetailCallToAction.Type.BUY && isTimesSelectable());
    }

    public boolean isCustomerLogged() {
        return customerLogged;
    }

    public void setCustomerLogged(boolean customerLogged) {
        this.customerLogged = customerLogged;
    }

    public boolean isSectionColorsEnabled() {
        return sectionColorsEnabled;
    }

    public void setSectionColorsEnabled(boolean pSectionColorsEnabled) {
        sectionColorsEnabled = pSectionColorsEnabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String pId) {
        id = pId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int pPoiId) {
        poiId = pPoiId;
    }

    public int getType() {
        return type;
    }

    public void setType(int pType) {
        type = pType;
    }

    /**
     * Null means no default date; there is no other sentinel.
     */
    public boolean hasDefaultDate() {
        return (defaultDate != null);
    }

    public Date getDefaultDate() {
        return defaultDate;
    }

    public void setDefaultDate(Date pDefaultDate) {
        defaultDate = pDefaultDate;
    }

    public boolean hasForegroundColorThemeKey() {
        return !TextUtils.isEmpty(foregroundColorThemeKey);
    }

    public String getForegroundColorThemeKey() {
        return foregroundColorThemeKey;
    }

    public void setForegroundColorThemeKey(String pForegroundColorTheme) {
        foregroundColorThemeKey = pForegroundColorTheme;
    }

    public String getBackgroundColorThemeKey() {
        return backgroundColorThemeKey;
    }

    public void setBackgroundColorThemeKey(String pBackgroundColorTheme) {
        backgroundColorThemeKey = pBackgroundColorTheme;
    }

    /**
     * Integer rather than int, so null can mean no margin was set, which differs from a margin of
     * 0.
     */
    public boolean hasLinkedCardsMarginTop() {
        return linkedCardsMarginTop != null;
    }

    public Integer getLinkedCardsMarginTop() {
        return linkedCardsMarginTop;
    }

    public void setLinkedCardsMarginTop(Integer linkedCardsMarginTop) {
        this.linkedCardsMarginTop = linkedCardsMarginTop;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public void setFavouriteId(String pFavouriteId) {
        favouriteId = pFavouriteId;
    }

    public boolean hasMainTitle() {
        return !TextUtils.isEmpty(mainTitle);
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String pMainTitle) {
        mainTitle = pMainTitle;
    }

    public boolean hasSecondaryTitle() {
        return !TextUtils.isEmpty(secondaryTitle);
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public void setSecondaryTitle(String pSecondaryTitle) {
        secondaryTitle = pSecondaryTitle;
    }

    public boolean hasValue1() {
        return !TextUtils.isEmpty(value1);
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String pValue1) {
        value1 = pValue1;
    }

    public boolean hasValue2() {
        return !TextUtils.isEmpty(value2);
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String pValue2) {
        value2 = pValue2;
    }

    public boolean hasValue3() {
        return !TextUtils.isEmpty(value3);
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String pValue3) {
        value3 = pValue3;
    }

    /**
     * value4 follows the same null-or-empty rule; the default title area view reads only values 1
     * to 3.
     */
    public boolean hasValue4() {
        return !TextUtils.isEmpty(value4);
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String pValue4) {
        value4 = pValue4;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        description = pDescription;
    }

    /**
     * A CTA is shown exactly when one has been set; there is no separate visibility flag.
     */
    public boolean canShowPrimaryCta() {
        return primaryCta != null;
    }

    public CardDetailCtaViewModel getPrimaryCta() {
        return primaryCta;
    }

    public void setPrimaryCta(CardDetailCtaViewModel pPrimaryCta) {
        primaryCta = pPrimaryCta;
    }

    public boolean canShowSecondaryCta() {
        return secondaryCta != null;
    }

    public CardDetailCtaViewModel getSecondaryCta() {
        return secondaryCta;
    }

    public void setSecondaryCta(CardDetailCtaViewModel pSecondaryCta) {
        secondaryCta = pSecondaryCta;
    }

    /**
     * Returns the live list, so adding to it has the same effect as addImageUrl.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void addImageUrl(String pImageUrl) {
        imageUrls.add(pImageUrl);
    }

    public boolean hasAtLeastOneImage() {
        return !imageUrls.isEmpty();
    }

    /**
     * True only for two or more URLs; with one URL, hasAtLeastOneImage is true and this is false.
     */
    public boolean hasMoreThanOneImage() {
        return !imageUrls.isEmpty() && imageUrls.size() > 1;
    }

    /**
     * True as soon as one date entry exists, whatever selectedDateIndex holds.
     */
    public boolean canShowDateWidget() {
        return !detailDateViewModelList.isEmpty();
    }

    public List<CardDetailDateViewModel> getDetailDateViewModelList() {
        return detailDateViewModelList;
    }

    /**
     * Appends without checking for duplicates or null and leaves selectedDateIndex unchanged.
     */
    public void add(CardDetailDateViewModel detailDateViewModel) {
        detailDateViewModelList.add(detailDateViewModel);
    }

    public void setDetailDateViewModelList(List<CardDetailDateViewModel> detailDateViewModelList) {
        this.detailDateViewModelList = detailDateViewModelList;
    }

    public int getSelectedDateIndex() {
        return selectedDateIndex;
    }

    /**
     * Not checked against the list size; callers must keep it inside the list or at NO_SELECTION.
     */
    public void setSelectedDateIndex(int pSelectedDateIndex) {
        selectedDateIndex = pSelectedDateIndex;
    }

    /**
     * A bottom widget is shown exactly when a type has been set; nothing here checks that the
     * matching expandable or carousel model is also present.
     */
    public boolean canShowBottomWidget() {
        return (bottomWidgetType != null);
    }

    public BottomWidgetType getBottomWidgetType() {
        return bottomWidgetType;
    }

    public void setBottomWidgetType(BottomWidgetType pBottomWidgetType) {
        bottomWidgetType = pBottomWidgetType;
    }

    public boolean hasLeftLink() {
        return leftLinkViewModel != null;
    }

    public CardDetailLeftLinkViewModel getLeftLinkViewModel() {
        return leftLinkViewModel;
    }

    public void setLeftLinkViewModel(CardDetailLeftLinkViewModel pLeftLinkViewModel) {
        leftLinkViewModel = pLeftLinkViewModel;
    }

    public boolean hasRightLink() {
        return rightLinkViewModel != null;
    }

    public CardDetailRightLinkViewModel getRightLinkViewModel() {
        return rightLinkViewModel;
    }

    public void setRightLinkViewModel(CardDetailRightLinkViewModel pRightLinkViewModel) {
        rightLinkViewModel = pRightLinkViewModel;
    }

    public boolean hasLinkedViewModels() {
        return !linkViewModels.isEmpty();
    }

    public List<CardDetailLinkViewModel> getLinkViewModels() {
        return linkViewModels;
    }

    public void setLinkViewModels(List<CardDetailLinkViewModel> pLinkViewModels) {
        linkViewModels = pLinkViewModels;
    }

    /**
     * Presence is just non-null, and this is set separately from bottomWidgetType.
     */
    public boolean hasExpandableWidgetViewModel() {
        return expandableWidgetViewModel != null;
    }

    public ExpandableWidgetViewModel getExpandableWidgetViewModel() {
        return expandableWidgetViewModel;
    }

    public void setExpandableWidgetViewModel(ExpandableWidgetViewModel widgetViewModel) {
        expandableWidgetViewModel = widgetViewModel;
    }

    public boolean hasCarouselViewModel() {
        return carouselViewModel != null;
    }

    public CardCarouselViewModel getCarouselViewModel() {
        return carouselViewModel;
    }

    public void setCarouselViewModel(CardCarouselViewModel pCarouselViewModel) {
        carouselViewModel = pCarouselViewModel;
    }

    /**
     * Selects which widget fills the bottom area; a null bottomWidgetType means none.
     */
    public enum BottomWidgetType {
        EXPANDABLE_DATES,
        EXPANDABLE_CAROUSEL
    }

    /**
     * Same value as the initial selectedDateIndex; it marks that no date is selected.
     */
    public static final int NO_SELECTION = -1;
}
