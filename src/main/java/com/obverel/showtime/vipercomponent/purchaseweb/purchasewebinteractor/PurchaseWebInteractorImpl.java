/*
 * Implements the purchase interactor over SettingStore and OrderManager. fetchOrderSettings reads
 * four string settings synchronously into a PurchaseWebPresenterModel, but delivers the model
 * through a main-looper post, so the callback never runs inside the caller's own call. insertOrder
 * and updateOrder hand the work to OrderManager. They wrap the caller's callback in a nested
 * adapter that forwards OrderManager's results with their codes and messages unchanged.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebinteractor;

import android.os.Handler;
import android.os.Looper;

import com.obverel.juice.model.Order;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebInteractor;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebInteractorCallback;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model.PurchaseWebPresenterModel;

public class PurchaseWebInteractorImpl implements PurchaseWebInteractor {

    private final SettingStore mSettingStore;
    private final OrderManager mOrderManager;

    public PurchaseWebInteractorImpl(SettingStore settingStore, OrderManager orderManager) {
        mSettingStore = settingStore;
        mOrderManager = orderManager;
    }

    @Override
    public void fetchOrderSettings(PurchaseWebInteractorCallback callback) {
        // The settings are read on every call and not cached, so a later fetch sees changed
        // values. Each model pairs a URL with the text its page must hold.
        PurchaseWebPresenterModel model = new PurchaseWebPresenterModel(
                mSettingStore.getValue(SettingStore.Key.NEW_ORDER_LOADED_URL, String.class),
                mSettingStore.getValue(SettingStore.Key.NEW_ORDER_LOADED_SCRAPING_CONTENT, String.class),
                mSettingStore.getValue(SettingStore.Key.COMPLETE_ORDER_LOADED_URL, String.class),
                mSettingStore.getValue(SettingStore.Key.COMPLETE_ORDER_LOADED_SCRAPING_CONTENT, String.class));
        // Delivered on a later loop pass, once the purchase page view is in place.
        new Handler(Looper.getMainLooper()).post(() -> callback.onFetchOrderSettingsFinished(model));
    }

    @Override
    public void insertOrder(int itemId, PurchaseWebInteractorCallback callback) {
        // A new adapter is made for each request, so concurrent requests keep their own callbacks.
        mOrderManager.insertOrder(itemId, new Callback(callback));
    }

    @Override
    public void updateOrder(Order order, PurchaseWebInteractorCallback callback) {
        mOrderManager.updateOrder(order, new Callback(callback));
    }

    /**
     * Adapts OrderManager's callback interface to the interactor callback. It is static, so it
     * holds only the wrapped callback and no reference to the interactor. Results are forwarded on
     * whatever thread OrderManager calls them.
     */
    private static class Callback implements OrderManager.OrderManagerCallback {

        private final PurchaseWebInteractorCallback mCallback;

        Callback(PurchaseWebInteractorCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onInsertOrderFinished(Order order, OrderManager.ResultCode resultCode, String message) {
            mCallback.onInsertOrderFinished(order, resultCode, message);
        }

        @Override
        public void onUpdateOrderFinished(Order order, OrderManager.ResultCode resultCode, String message) {
            mCallback.onUpdateOrderFinished(order, resultCode, message);
        }
    }
}
