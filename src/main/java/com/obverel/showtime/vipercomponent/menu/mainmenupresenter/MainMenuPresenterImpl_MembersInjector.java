/*
 * Fills the interactor, view-model factory and main-menu builder fields of a MainMenuPresenterImpl
 * from their Providers, as a Dagger MembersInjector.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenupresenter;

import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.vipercomponent.menu.MainMenuInteractor;
import com.obverel.showtime.vipercomponent.menu.MainMenuViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuPresenterImpl_MembersInjector implements MembersInjector<MainMenuPresenterImpl> {
  private final Provider<MainMenuInteractor> mInteractorProvider;

  private final Provider<MainMenuViewModelFactory> mViewModelFactoryProvider;

  private final Provider<MainMenuBuilder> mMainMenuBuilderProvider;

  /**
   * The three providers are kept as given; no value is requested until injectMembers runs.
   */
  public MainMenuPresenterImpl_MembersInjector(Provider<MainMenuInteractor> mInteractorProvider,
      Provider<MainMenuViewModelFactory> mViewModelFactoryProvider,
      Provider<MainMenuBuilder> mMainMenuBuilderProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mMainMenuBuilderProvider = mMainMenuBuilderProvider;
  }

  public static MembersInjector<MainMenuPresenterImpl> create(Provider<MainMenuInteractor> mInteractorProvider,
      Provider<MainMenuViewModelFactory> mViewModelFactoryProvider,
      Provider<MainMenuBuilder> mMainMenuBuilderProvider) {
    return new MainMenuPresenterImpl_MembersInjector(mInteractorProvider, mViewModelFactoryProvider, mMainMenuBuilderProvider);
  }

  /**
   * Each call asks every provider again, so whether two presenters share one interactor, factory
   * or builder depends on the providers' own scoping. The fields are assigned directly, so they
   * must stay visible to this package.
   */
  @Override
  public void injectMembers(MainMenuPresenterImpl instance) {
    instance.mInteractor = mInteractorProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
    instance.mMainMenuBuilder = mMainMenuBuilderProvider.get();
  }
}
