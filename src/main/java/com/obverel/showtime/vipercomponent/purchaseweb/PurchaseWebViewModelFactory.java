/*
 * Turns the ticket URL and the order settings fetched by the presenter into the view model the
 * purchase web view renders.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model.PurchaseWebPresenterModel;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.model.PurchaseWebViewModel;

public interface PurchaseWebViewModelFactory {
    PurchaseWebViewModel create(String ticketUrl, PurchaseWebPresenterModel model);
}
