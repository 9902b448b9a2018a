/*
 * Contract for the purchase page, which renders a PurchaseWebViewModel; TAG is its fixed name.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.model.PurchaseWebViewModel;

public interface PurchaseWebView {

    String TAG = "PurchaseWebView";

    void renderViewModel(PurchaseWebViewModel viewModel);
}
