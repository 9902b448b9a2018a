package com.obverel.showtime.vipercomponent.purchaseweb;

/**
 * Implemented by the host activity.
 */
public interface PurchaseWebRouter {

    void dismissPurchasePage();

    PurchaseWebRouter DUMMY_ROUTER = () -> {
    };
}
