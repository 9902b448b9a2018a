/*
 * Sets a PurchaseWebPresenterImpl's view-model factory and interactor fields from two providers.
 * Whether repeated injection gives new or shared instances depends on the providers; in
 * PurchaseWebModule both bindings carry FragmentScope.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter;

import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebViewModelFactory;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseWebPresenterImpl_MembersInjector implements MembersInjector<PurchaseWebPresenterImpl> {
  private final Provider<PurchaseWebViewModelFactory> mViewModelFactoryProvider;

  private final Provider<PurchaseWebInteractor> mInteractorProvider;

  public PurchaseWebPresenterImpl_MembersInjector(Provider<PurchaseWebViewModelFactory> mViewModelFactoryProvider, Provider<PurchaseWebInteractor> mInteractorProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mInteractorProvider = mInteractorProvider;
  }

  public static MembersInjector<PurchaseWebPresenterImpl> create(Provider<PurchaseWebViewModelFactory> mViewModelFactoryProvider, Provider<PurchaseWebInteractor> mInteractorProvider) {
    return new PurchaseWebPresenterImpl_MembersInjector(mViewModelFactoryProvider, mInteractorProvider);
  }

  @Override
  public void injectMembers(PurchaseWebPresenterImpl instance) {
    // The factory is assigned before the interactor, so if the factory provider throws, the
    // interactor stays unset.
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
    instance.mInteractor = mInteractorProvider.get();
  }
}
