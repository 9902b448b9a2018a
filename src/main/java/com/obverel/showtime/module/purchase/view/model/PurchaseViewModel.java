/*
 * Carries the booking shown before payment as four ready-to-display values; it formats nothing
 * itself and keeps its place rows as the same PurchaseReceiptPlaceViewModel type the receipt uses.
 */
package com.obverel.showtime.module.purchase.view.model;

import java.util.List;

/** The booking to pay: show title, performance time, places and total (prices formatted). */
public class PurchaseViewModel {

    private final String mTitle;
    private final String mTime;
    private final List<PurchaseReceiptPlaceViewModel> mPlaceViewModels;
    private final String mTotal;

    public PurchaseViewModel(String title, String time, List<PurchaseReceiptPlaceViewModel> placeViewModels, String total) {
        mTitle = title;
        mTime = time;
        mPlaceViewModels = placeViewModels;
        mTotal = total;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTime() {
        return mTime;
    }

    public List<PurchaseReceiptPlaceViewModel> getPlaceViewModels() {
        return mPlaceViewModels;
    }

    public String getTotal() {
        return mTotal;
    }
}
