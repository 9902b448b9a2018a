/*
 * Dagger module binding the purchase-web interactor and view-model factory to their
 * implementations, with one instance of each per FragmentScope. The interactor is built from the
 * SettingStore and OrderManager the graph supplies; the factory takes no dependencies.
 */
package com.obverel.showtime.vipercomponent.purchaseweb;

import com.obverel.juice.service.order.OrderManager;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebinteractor.PurchaseWebInteractorImpl;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebviewmodelfactory.PurchaseWebViewModelFactoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PurchaseWebModule {

    /**
     * Scoped, so everything injected within one fragment scope shares this interactor.
     */
    @FragmentScope
    @Provides
    public PurchaseWebInteractor provideInteractor(SettingStore settingStore, OrderManager orderManager) {
        return new PurchaseWebInteractorImpl(settingStore, orderManager);
    }

    @FragmentScope
    @Provides
    public PurchaseWebViewModelFactory provideViewModelFactory() {
        return new PurchaseWebViewModelFactoryImpl();
    }
}
