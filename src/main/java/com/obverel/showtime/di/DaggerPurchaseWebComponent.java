/*
 * Builds the purchase web presenter's view model factory and interactor, both cached per
 * component. The module is always a fresh PurchaseWebModule made in the constructor, so the
 * Builder takes only the parent, which supplies the setting store and order manager.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebInteractor;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebModule;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebViewModelFactory;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.PurchaseWebPresenterImpl;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.PurchaseWebPresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerPurchaseWebComponent implements PurchaseWebComponent {
  private final Provider<PurchaseWebViewModelFactory> viewModelFactoryProvider;

  private final Provider<PurchaseWebInteractor> interactorProvider;

  private DaggerPurchaseWebComponent(Builder builder) {
    MainActivityComponent c = builder.mainActivityComponent;
    PurchaseWebModule module = new PurchaseWebModule();
    // The view model factory needs no parent input, so a method reference on the module serves as
    // the provider.
    this.viewModelFactoryProvider = DoubleCheck.provider(module::provideViewModelFactory);
    // The lambda captures c, so a null parent only fails when the interactor is first requested.
    this.interactorProvider = DoubleCheck.provider(
        () -> module.provideInteractor(c.getSettingStore(), c.getOrderManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PurchaseWebPresenterImpl presenter) {
    // The factory provider comes first here, unlike the interactor-first order in the other
    // components.
    PurchaseWebPresenterImpl_MembersInjector.create(viewModelFactoryProvider, interactorProvider).injectMembers(presenter);
  }

  public static final class Builder {
    private MainActivityComponent mainActivityComponent;

    private Builder() {
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
      return this;
    }

    public PurchaseWebComponent build() {
      return new DaggerPurchaseWebComponent(this);
    }
  }
}
