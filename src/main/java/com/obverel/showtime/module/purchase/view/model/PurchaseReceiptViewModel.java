/*
 * Holds the already formatted texts of a payment result and turns the single paid flag into what
 * the receipt screen shows. The flag decides whether the tickets and venue parts appear, which
 * header and payment message string resources are used, and which theme key family styles the
 * payment message, background and icon. Every payment-styling getter goes through themeKey, so
 * changing mPaid switches all seven keys together. Fields are final and set once in the
 * constructor; the place list is kept as the reference passed in.
 */
package com.obverel.showtime.module.purchase.view.model;

import com.obverel.showtime.R;
import com.obverel.showtime.common.view.card.model.CardViewModel;

import java.util.List;

/**
 * Result of a payment. The tickets and the venue show only when it was paid; the payment texts
 * and images follow the result (theme keys "purchase_receipt_paymentSuccess_*" / "_paymentFailure_*").
 */
public class PurchaseReceiptViewModel {

    /**
     * Drives every paid/unpaid choice below; false hides the purchase and location parts and
     * selects the unpaid texts and failure theme keys.
     */
    private final boolean mPaid;
    private final String mToolbarTitle;
    private final String mPlacesTitle;
    private final String mTime;
    private final String mTotal;
    private final List<PurchaseReceiptPlaceViewModel> mPlaceViewModels;
    private final CardViewModel mCardViewModel;
    private final int mLocationId;
    /**
     * Null means the show has no venue; canShowLocationInfo checks it so the location part is
     * hidden rather than shown empty.
     */
    private final String mLocationAddress;

    /** locationAddress: null when the show has no venue. */
    public PurchaseReceiptViewModel(boolean paid, String toolbarTitle, String placesTitle, String time, String total,
                                    List<PurchaseReceiptPlaceViewModel> placeViewModels, CardViewModel cardViewModel,
                                    int locationId, String locationAddress) {
        mPaid = paid;
        mToolbarTitle = toolbarTitle;
        mPlacesTitle = placesTitle;
        mTime = time;
        mTotal = total;
        mPlaceViewModels = placeViewModels;
        mCardViewModel = cardViewModel;
        mLocationId = locationId;
        mLocationAddress = locationAddress;
    }

    public boolean canShowPurchaseInfo() {
        return mPaid;
    }

    /**
     * Needs both conditions: an unpaid receipt hides the venue even when an address exists, and a
     * paid one without an address hides it too.
     */
    public boolean canShowLocationInfo() {
        return mPaid && mLocationAddress != null;
    }

    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    public int getToolbarDoneButtonTextRes() {
        return R.string.purchase_receipt_done;
    }

    public int getHeaderStringRes() {
        return mPaid ? R.string.purchase_receipt_headerPaid : R.string.purchase_receipt_headerUnpaid;
    }

    public int getPaymentMessageStringRes() {
        return mPaid ? R.string.purchase_receipt_paymentPaid : R.string.purchase_receipt_paymentUnpaid;
    }

    public String getPlacesTitle() {
        return mPlacesTitle;
    }

    public String getTime() {
        return mTime;
    }

    public String getTotal() {
        return mTotal;
    }

    public List<PurchaseReceiptPlaceViewModel> getPlaceViewModels() {
        return mPlaceViewModels;
    }

    public CardViewModel getCardViewModel() {
        return mCardViewModel;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public String getLocationAddress() {
        return mLocationAddress;
    }

    public String getPaymentMessageTextFontThemeKey() {
        return themeKey("messageFont");
    }

    public String getPaymentMessageTextColorThemeKey() {
        return themeKey("messageColor");
    }

    public String getPaymentMessageTextSizeThemeKey() {
        return themeKey("messageSize");
    }

    public String getPaymentBackgroundImageThemeKey() {
        return themeKey("backgroundImage");
    }

    public String getPaymentBackgroundImageColorThemeKey() {
        return themeKey("backgroundImageColor");
    }

    public String getPaymentIconImageThemeKey() {
        return themeKey("iconImage");
    }

    public String getPaymentIconImageColorThemeKey() {
        return themeKey("iconImageColor");
    }

    /**
     * Prefixes the name by result, e.g. name "iconImage" with mPaid true gives
     * "purchase_receipt_paymentSuccess_iconImage", and with false
     * "purchase_receipt_paymentFailure_iconImage".
     */
    private String themeKey(String name) {
        return (mPaid ? "purchase_receipt_paymentSuccess_" : "purchase_receipt_paymentFailure_") + name;
    }
}
