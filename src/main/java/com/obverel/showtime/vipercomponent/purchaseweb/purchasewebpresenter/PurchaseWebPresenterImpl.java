/*
 * Retained fragment that acts as presenter for the purchase web page. After Dagger injection in
 * onActivityCreated, it fetches order settings and renders a view model, built from them and the
 * "ticketUrl" argument, into the PurchaseWebView that MainActivity holds. beginPurchase inserts an
 * order for the "itemId" argument, and completePurchase then marks that order with status 10.
 * Three flags allow one request in flight at a time and let each step succeed once. The router
 * comes from the attached context and is swapped for DUMMY_ROUTER on detach.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Order;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.di.DaggerPurchaseWebComponent;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebInteractor;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebPresenter;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebRouter;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebView;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebViewModelFactory;
import com.obverel.showtime.vipercomponent.purchaseweb.SimplePurchaseWebInteractorCallback;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model.PurchaseWebPresenterModel;

import javax.inject.Inject;

public class PurchaseWebPresenterImpl extends Fragment implements PurchaseWebPresenter {

    @Inject
    PurchaseWebViewModelFactory mViewModelFactory;

    @Inject
    PurchaseWebInteractor mInteractor;

    private PurchaseWebRouter mRouter;

    /**
     * Set only by a successful update response, after which completePurchase does nothing.
     */
    private boolean mOrderUpdated;

    /**
     * True only after an insert returned OK with a non-null order, which is the precondition for
     * completing.
     */
    private boolean mOrderInserted;

    /**
     * Set before each insert or update request and cleared in its callback, blocking both actions
     * while a request is outstanding.
     */
    private boolean mRequestPending;

    /**
     * The order from the last insert response, kept so updateOrder can modify and send it back.
     */
    private Order mOrder;

    /**
     * The arguments are copied into a fresh Bundle and are expected to hold "ticketUrl" and
     * "itemId". Because the instance is retained, the purchase flags survive activity recreation.
     */
    public static PurchaseWebPresenterImpl newInstance(Bundle args) {
        PurchaseWebPresenterImpl fragment = new PurchaseWebPresenterImpl();
        fragment.setRetainInstance(true);
        Bundle bundle = new Bundle();
        bundle.putAll(args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement PurchaseWebRouter, or this cast throws
        // ClassCastException.
        mRouter = (PurchaseWebRouter) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, so the factory and interactor are null until this runs;
        // loadContent must come after it. On a retained instance this runs again for each new
        // activity, which re-injects and reloads.
        DaggerPurchaseWebComponent.builder()
                .mainActivityComponent(((MainActivity)getActivity()).getComponent())
                .build()
                .inject(this);

        loadContent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A placeholder router replaces the detached activity so that a later dismissPurchase does
        // not reach it.
        mRouter = PurchaseWebRouter.DUMMY_ROUTER;
    }

    @Override
    public void loadContent() {
        updateContent();
    }

    @Override
    public void updateContent() {
        mInteractor.fetchOrderSettings(new SimplePurchaseWebInteractorCallback() {
            @Override
            public void onFetchOrderSettingsFinished(PurchaseWebPresenterModel model) {
                String ticketUrl = getArguments().getString("ticketUrl");
                // The fetch may finish after the fragment has lost its activity; in that case the
                // result is dropped without rendering.
                if (getActivity() == null) {
                    return;
                }
                PurchaseWebView view = (PurchaseWebView) ((MainActivity)getActivity()).getView(PurchaseWebView.TAG);
                view.renderViewModel(mViewModelFactory.create(ticketUrl, model));
            }
        });
    }

    @Override
    public void dismissPurchase() {
        mRouter.dismissPurchasePage();
    }

    @Override
    public void beginPurchase() {
        // A pending request or an earlier successful insert makes this a no-op, while a failed
        // insert leaves the flag false so that calling again retries.
        if (canInsertOrder()) {
            insertOrder();
        }
    }

    @Override
    public void completePurchase() {
        // This does nothing until an insert has succeeded, while a request is pending, or once an
        // update has succeeded.
        if (canUpdateOrder()) {
            updateOrder();
        }
    }

    /* ************ UTILS ***************/

    private boolean canInsertOrder() {
        return !mOrderInserted && !mRequestPending;
    }
    private boolean canUpdateOrder() {
        return mOrderInserted && !mOrderUpdated && !mRequestPending;
    }

    private void insertOrder() {
        // Bundle.getInt yields 0 if "itemId" is absent.
        int itemId = getArguments().getInt("itemId");
        mRequestPending = true;
        mInteractor.insertOrder(itemId, new SimplePurchaseWebInteractorCallback() {
            @Override
            public void onInsertOrderFinished(Order order, OrderManager.ResultCode resultCode, String resultMessage) {
                mRequestPending = false;
                // mOrder is stored even when the insert fails, but only an OK result with a
                // non-null order allows completion.
                mOrderInserted = resultCode == OrderManager.ResultCode.OK && order != null;
                mOrder = order;
            }
        });
    }

    private void updateOrder() {
        // The stored order is set to status 10 before the request, so after a failed update it
        // keeps that status and a retry sends the same object.
        mRequestPending = true;
        // 10: confirmed order status
        mOrder.setStatus(10);
        mInteractor.updateOrder(mOrder, new SimplePurchaseWebInteractorCallback() {
            @Override
            public void onUpdateOrderFinished(Order order, OrderManager.ResultCode resultCode, String resultMessage) {
                mRequestPending = false;
                // A failed update leaves mOrderUpdated false, so completePurchase can try again.
                mOrderUpdated = resultCode == OrderManager.ResultCode.OK;
            }
        });
    }
}
