/*
 * Contract for the receipt screen, with one render method for its view model; the view is also an
 * OnBackPressedListener.
 */
package com.obverel.showtime.module.purchase.view;

import com.obverel.showtime.common.misc.OnBackPressedListener;
import com.obverel.showtime.module.purchase.view.model.PurchaseReceiptViewModel;

public interface PurchaseReceiptView extends OnBackPressedListener {

    void renderViewModel(PurchaseReceiptViewModel viewModel);
}
