/*
 * Builds the view model for the purchase web screen by joining the caller's purchase URL with four
 * values copied from the presenter model: the loaded URL and the scraping content for both the
 * new-order step and the complete-order step. Each call returns a fresh instance, so no state is
 * shared between calls, and a null presenter model fails on its first getter.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebviewmodelfactory;

import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebViewModelFactory;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model.PurchaseWebPresenterModel;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.model.PurchaseWebViewModel;

public class PurchaseWebViewModelFactoryImpl implements PurchaseWebViewModelFactory {

    @Override
    public PurchaseWebViewModel create(String purchaseUrl, PurchaseWebPresenterModel presenterModel) {
        PurchaseWebViewModel purchaseWebViewModel = new PurchaseWebViewModel();
        purchaseWebViewModel.setPurchaseUrl(purchaseUrl);
        purchaseWebViewModel.setNewOrderLoadedUrl(presenterModel.getNewOrderLoadedUrl());
        purchaseWebViewModel.setNewOrderScrapingContent(presenterModel.getNewOrderScrapingContent());
        purchaseWebViewModel.setCompleteOrderLoadedUrl(presenterModel.getCompleteOrderLoadedUrl());
        purchaseWebViewModel.setCompleteOrderScrapingContent(presenterModel.getCompleteOrderScrapingContent());
        return purchaseWebViewModel;
    }
}
