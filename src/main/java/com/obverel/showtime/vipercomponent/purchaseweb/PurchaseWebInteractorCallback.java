/*
 * Receives PurchaseWebInteractor results: the settings model, or an order with its OrderManager
 * result code and message. There is one method for each kind of request.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import com.obverel.juice.model.Order;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model.PurchaseWebPresenterModel;

public interface PurchaseWebInteractorCallback {

    void onFetchOrderSettingsFinished(PurchaseWebPresenterModel model);

    void onInsertOrderFinished(Order order, OrderManager.ResultCode resultCode, String resultMessage);

    void onUpdateOrderFinished(Order order, OrderManager.ResultCode resultCode, String resultMessage);
}
