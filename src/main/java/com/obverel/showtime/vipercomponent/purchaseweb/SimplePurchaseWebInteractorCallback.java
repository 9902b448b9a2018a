/*
 * Base callback whose three methods do nothing, so a subclass overrides only the results it needs.
 * Any result it does not override is dropped silently. The class is abstract, so it must be
 * subclassed even when nothing is overridden.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import com.obverel.juice.model.Order;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model.PurchaseWebPresenterModel;

public abstract class SimplePurchaseWebInteractorCallback implements PurchaseWebInteractorCallback {

    @Override
    public void onFetchOrderSettingsFinished(PurchaseWebPresenterModel model) {
    }

    @Override
    public void onInsertOrderFinished(Order order, OrderManager.ResultCode resultCode, String resultMessage) {
    }

    @Override
    public void onUpdateOrderFinished(Order order, OrderManager.ResultCode resultCode, String resultMessage) {
    }
}
