/*
 * Reads order settings and inserts or updates orders, reporting each result to the given callback
 * instead of returning it.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import com.obverel.juice.model.Order;

public interface PurchaseWebInteractor {

    void fetchOrderSettings(PurchaseWebInteractorCallback callback);

    void insertOrder(int itemId, PurchaseWebInteractorCallback callback);

    void updateOrder(Order order, PurchaseWebInteractorCallback callback);
}
