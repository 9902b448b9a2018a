package com.obverel.showtime.module.purchase.presenter;

public interface PurchasePresenter {

    String TAG = "PurchasePresenter";

    /** Pays the booking, then shows the receipt. */
    void pay();

    /** Closes the purchase from the receipt. */
    void concludePurchase();

    void showMapForPurchase(int locationId);
}
