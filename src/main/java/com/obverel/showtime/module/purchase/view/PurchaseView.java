/*
 * Contract for the payment screen; the purchase presenter passes its view model here.
 */
package com.obverel.showtime.module.purchase.view;

import com.obverel.showtime.module.purchase.view.model.PurchaseViewModel;

public interface PurchaseView {

    void renderViewModel(PurchaseViewModel viewModel);
}
