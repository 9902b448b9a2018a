/*
 * Fragment-scoped Dagger component for the purchase web screen, built on MainActivityComponent and
 * the PurchaseWebModule from the purchaseweb package, used only to fill a
 * PurchaseWebPresenterImpl's fields.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebModule;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.PurchaseWebPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = PurchaseWebModule.class)
public interface PurchaseWebComponent {

    void inject(PurchaseWebPresenterImpl presenter);
}
