/*
 * Actions the purchase page triggers: load, refresh, dismiss, begin and complete a purchase.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

public interface PurchaseWebPresenter {

    void loadContent();

    void updateContent();

    void dismissPurchase();

    void beginPurchase();

    void completePurchase();
}
