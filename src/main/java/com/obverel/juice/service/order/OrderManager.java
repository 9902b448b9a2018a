package com.obverel.juice.service.order;

import com.obverel.juice.model.Order;

/** Ticket orders kept by the app's server. */
public interface OrderManager {

    enum ResultCode {
        OK, NETWORK_NOT_AVAILABLE, GENERIC_ERROR
    }

    interface OrderManagerCallback {
        void onInsertOrderFinished(Order order, ResultCode result, String message);

        void onUpdateOrderFinished(Order order, ResultCode result, String message);
    }

    /** Inserts an order (status 0) of the logged-in customer for the item; the result carries the server's id. */
    void insertOrder(int itemId, OrderManagerCallback callback);

    /** Updates an inserted order (e.g. status 10 = completed). */
    void updateOrder(Order order, OrderManagerCallback callback);
}
