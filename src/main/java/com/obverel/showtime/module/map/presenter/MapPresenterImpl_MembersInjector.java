/*
 * Sets a MapPresenterImpl's interactor and view model factory fields from two Dagger providers;
 * create wraps the providers in an injector, and injectMembers fills an already constructed
 * presenter.
 */
package com.obverel.showtime.module.map.presenter;

import com.obverel.showtime.module.map.interactor.MapInteractor;
import com.obverel.showtime.module.map.view.model.MapViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenterImpl_MembersInjector implements MembersInjector<MapPresenterImpl> {
  private final Provider<MapInteractor> mInteractorProvider;

  private final Provider<MapViewModelFactory> mViewModelFactoryProvider;

  public MapPresenterImpl_MembersInjector(Provider<MapInteractor> mInteractorProvider,
      Provider<MapViewModelFactory> mViewModelFactoryProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<MapPresenterImpl> create(Provider<MapInteractor> mInteractorProvider,
      Provider<MapViewModelFactory> mViewModelFactoryProvider) {
    return new MapPresenterImpl_MembersInjector(mInteractorProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapPresenterImpl instance) {
    // Each call asks the providers again, so whether two presenters share one interactor or
    // factory depends on how those providers are scoped.
    instance.mInteractor = mInteractorProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
  }
}
