/*
 * Runs the payment screen and its receipt as a retained fragment that reads all its input from its
 * arguments. Once attached, it renders the payment view. pay runs billing and, on success, inserts
 * an order and updates its status; then showReceipt opens the receipt module and renders it.
 * Totals and place rows come from the numbered places list or, when that list is empty, from the
 * count times the group price. Views and the activity component are looked up through MainActivity
 * on each use, so most helpers need the fragment to be attached.
 */
package com.obverel.showtime.module.purchase.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obverel.billing.BillingClient;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Order;
import com.obverel.juice.model.Place;
import com.obverel.juice.model.PlaceGroup;
import com.obverel.juice.model.Poi;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.module.purchase.view.PurchaseReceiptView;
import com.obverel.showtime.module.purchase.view.PurchaseReceiptViewImpl;
import com.obverel.showtime.module.purchase.view.PurchaseView;
import com.obverel.showtime.module.purchase.view.model.PurchaseReceiptPlaceViewModel;
import com.obverel.showtime.module.purchase.view.model.PurchaseReceiptViewModel;
import com.obverel.showtime.module.purchase.view.model.PurchaseViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pays the chosen places. Args (from the seats): "itemId" (int, the show), "dateInMillis" (long,
 * the performance), "placeGroup" (PlaceGroup), "places" (ArrayList of Place, numbered groups) and "count"
 * (int, places of a not-numbered group). A paid purchase becomes a completed order (status 10);
 * either way the receipt follows.
 */
public class PurchasePresenterImpl extends Fragment implements PurchasePresenter {

    private static final String ARG_PLACE_GROUP = "placeGroup";
    private static final String ARG_PLACES = "places";
    private static final String ARG_COUNT = "count";

    /**
     * Status set on the newly inserted order after billing has reported PAID.
     */
    private static final int ORDER_STATUS_COMPLETED = 10;

    public static PurchasePresenterImpl newInstance(Bundle bundle) {
        PurchasePresenterImpl fragment = new PurchasePresenterImpl();
        // The instance survives configuration changes, so a billing or order callback still
        // reaches this same fragment.
        fragment.setRetainInstance(true);
        Bundle args = new Bundle();
        // Copies the caller's entries, so later puts into the caller's bundle do not reach this
        // fragment.
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so that the view, added in the same transaction, exists when it is rendered.
        new Handler(Looper.getMainLooper()).post(this::renderPurchase);
    }

    private void renderPurchase() {
        // Nothing is rendered when no view is registered under the primary view tag, and a missing
        // item shows an empty title.
        PurchaseView view = (PurchaseView) findView(getArguments().getString(Constants.ARG_MODULE_PRIMARY_VIEW_TAG));
        if (view != null) {
            Item item = loadItem();
            view.renderViewModel(new PurchaseViewModel(item != null ? item.getTranslatedTitle() : "", getTime(),
                    createPlaceViewModels(), formatPrice(getTotal())));
        }
    }

    @Override
    public void pay() {
        // Taken while the fragment is attached; the success path later uses this component's order
        // manager.
        MainActivityComponent component = getComponent();
        component.getDialogProvider().showProgressDialog();
        // Bills the item id, as text, for the same total that the payment screen shows. Any result
        // other than PAID goes straight to an unpaid receipt.
        new BillingClient().pay(String.valueOf(getArguments().getInt(Constants.ARG_ITEM_ID)),
                getTotal(), result -> {
                    if (result == BillingClient.Result.PAID) {
                        completeOrder(component.getOrderManager());
                    } else {
                        showReceipt(false);
                    }
                });
    }

    private void completeOrder(OrderManager orderManager) {
        // Both steps share one callback. The insert handler sets the completed status and passes
        // this same callback to updateOrder, whose handler then shows the receipt. The receipt is
        // marked paid only when both the insert and the update return OK.
        orderManager.insertOrder(getArguments().getInt(Constants.ARG_ITEM_ID), new OrderManager.OrderManagerCallback() {
            @Override
            public void onInsertOrderFinished(Order order, OrderManager.ResultCode result, String message) {
                if (result == OrderManager.ResultCode.OK) {
                    order.setStatus(ORDER_STATUS_COMPLETED);
                    orderManager.updateOrder(order, this);
                } else {
                    showReceipt(false);
                }
            }

            @Override
            public void onUpdateOrderFinished(Order order, OrderManager.ResultCode result, String message) {
                showReceipt(result == OrderManager.ResultCode.OK);
            }
        });
    }

    private void showReceipt(boolean paid) {
        // getComponent fails without an activity, so a result that arrives after the fragment has
        // left its activity shows nothing.
        if (getActivity() == null) {
            return;
        }
        MainActivityComponent component = getComponent();
        component.getDialogProvider().dismissProgressDialog();
        Bundle args = new Bundle();
        args.putString(Constants.ARG_MODULE_PRESENTER_TAG, TAG);
        // Passes this presenter's TAG under the presenter-tag key when the receipt module is
        // shown.
        component.getModuleManager().showModuleView(ModuleView.PURCHASE_RECEIPT, ViewAnimation.RIGHT_TO_LEFT, args);

        PurchaseReceiptViewModel viewModel = createReceiptViewModel(paid);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Looked up on a later main-thread turn, by the simple name of the receipt view class.
            // If no view has that tag, nothing is rendered.
            PurchaseReceiptView view = (PurchaseReceiptView) findView(PurchaseReceiptViewImpl.class.getSimpleName());
            if (view != null) {
                view.renderViewModel(viewModel);
            }
        });
    }

    private PurchaseReceiptViewModel createReceiptViewModel(boolean paid) {
        Item item = loadItem();
        // A missing item leaves the card with only its time, and the receipt gets no address and a
        // place id of 0.
        Poi poi = item != null ? item.getPoi() : null;
        CardViewModel card = new CardViewModel();
        if (item != null) {
            card.setId(Items.createModelId(Item.class, item.getPk()));
            card.setMainTitle(item.getTranslatedTitle());
            card.setSecondaryTitle(item.getTranslatedSubtitle());
            if (!item.getImages().isEmpty()) {
                card.setImageUrl(item.getImages().get(0).getRealImageUrl());
            }
        }
        card.setValues(getTime());
        String address = null;
        if (poi != null) {
            // The address is the place title, followed by a newline and the subtitle when there is
            // one. For example, title T and subtitle S give T, a newline, then S.
            address = poi.getTranslatedSubtitle() != null
                    ? poi.getTranslatedTitle() + "\n" + poi.getTranslatedSubtitle() : poi.getTranslatedTitle();
        }
        return new PurchaseReceiptViewModel(paid, getString(R.string.purchase_receipt_title),
                getString(R.string.purchase_receipt_places), getTime(),
                formatPrice(getTotal()), createPlaceViewModels(), card,
                poi != null ? poi.getPk() : 0, address);
    }

    @Override
    public void concludePurchase() {
        // The seats screens under the purchase show places that are now sold or freed.
        getComponent().getModuleManager().deactivateModule(Module.PURCHASE, true);
        getComponent().getModuleManager().deactivateAllModulesByExample(Module.SEATS, true);
    }

    @Override
    public void showMapForPurchase(int locationId) {
        Bundle args = new Bundle();
        args.putInt(Constants.ARG_POI_ID, locationId);
        args.putBoolean(Constants.ARG_FOR_PURCHASE, true);
        // Opens the map module for the given place id, flagged as being for a purchase, sliding in
        // from the bottom.
        getComponent().getModuleManager().activateModule(Module.MAP_FOR_PURCHASE, ViewAnimation.BOTTOM_UP, args);
    }

    private List<PurchaseReceiptPlaceViewModel> createPlaceViewModels() {
        List<PurchaseReceiptPlaceViewModel> viewModels = new ArrayList<>();
        for (Place place : getPlaces()) {
            viewModels.add(new PurchaseReceiptPlaceViewModel(place.getName(), formatPrice(place.getPrice())));
        }
        // No numbered places means a not-numbered group, which gets one summary row with the
        // count, the group name and the whole total. For example, a count of 3 in a group priced
        // 12.5 gives one row priced 37.50. The group argument must be present in this case.
        if (viewModels.isEmpty()) {
            PlaceGroup placeGroup = (PlaceGroup) getArguments().getSerializable(ARG_PLACE_GROUP);
            viewModels.add(new PurchaseReceiptPlaceViewModel(getString(R.string.seats_summary_count,
                    getArguments().getInt(ARG_COUNT), placeGroup.getName()), formatPrice(getTotal())));
        }
        return viewModels;
    }

    private double getTotal() {
        // Numbered places add up their own prices; for example, 10.0 and 12.5 give 22.5. Otherwise
        // the total is the count times the group price. Rounding to two decimals happens only in
        // formatPrice.
        if (getPlaces().isEmpty()) {
            return getArguments().getInt(ARG_COUNT) * ((PlaceGroup) getArguments().getSerializable(ARG_PLACE_GROUP)).getPrice();
        }
        double total = 0;
        for (Place place : getPlaces()) {
            total += place.getPrice();
        }
        return total;
    }

    @SuppressWarnings("unchecked")
    private List<Place> getPlaces() {
        List<Place> places = (List<Place>) getArguments().getSerializable(ARG_PLACES);
        // Never null, so callers can loop over it and call isEmpty without a check.
        return places != null ? places : new ArrayList<>();
    }

    private Item loadItem() {
        // Reads the store on every call and asks for all fields. The result can be null, and each
        // caller handles that.
        return getComponent().getContentStore().loadItem(getArguments().getInt(Constants.ARG_ITEM_ID),
                LoadItemDescriptor.ALL_FIELDS);
    }

    private String getTime() {
        // Medium date with short time in the default locale. A missing time argument reads as 0,
        // the epoch.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(new Date(getArguments().getLong(Constants.ARG_DATE_IN_MILLIS)));
    }

    private static String formatPrice(double price) {
        // Two decimals with the default locale's separator; for example, 22.5 becomes 22.50, or
        // 22,50 where a comma is used.
        return String.format(Locale.getDefault(), "%.2f", price);
    }

    private Object findView(String tag) {
        MainActivity activity = (MainActivity) getActivity();
        // Null when the fragment has no activity.
        return activity != null ? activity.getView(tag) : null;
    }

    private MainActivityComponent getComponent() {
        // Throws when the fragment has no activity, so callers must be attached.
        return ((MainActivity) getActivity()).getComponent();
    }
}
