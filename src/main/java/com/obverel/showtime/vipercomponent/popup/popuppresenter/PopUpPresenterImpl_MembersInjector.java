/*
 * Fills a PopUpPresenterImpl's interactor, view-model factory, router and theme manager fields
 * from four Providers, as a Dagger MembersInjector. The constructor and create only keep the
 * providers; values are requested only in injectMembers.
 */
package com.obverel.showtime.vipercomponent.popup.popuppresenter;

import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.PopUpRouter;
import com.obverel.showtime.vipercomponent.popup.PopUpViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopUpPresenterImpl_MembersInjector implements MembersInjector<PopUpPresenterImpl> {
  private final Provider<PopUpInteractor> mInteractorProvider;

  private final Provider<PopUpViewModelFactory> mViewModelFactoryProvider;

  private final Provider<PopUpRouter> mRouterProvider;

  private final Provider<ThemeManager> mThemeManagerProvider;

  public PopUpPresenterImpl_MembersInjector(Provider<PopUpInteractor> mInteractorProvider,
      Provider<PopUpViewModelFactory> mViewModelFactoryProvider, Provider<PopUpRouter> mRouterProvider,
      Provider<ThemeManager> mThemeManagerProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mRouterProvider = mRouterProvider;
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PopUpPresenterImpl> create(Provider<PopUpInteractor> mInteractorProvider,
      Provider<PopUpViewModelFactory> mViewModelFactoryProvider, Provider<PopUpRouter> mRouterProvider,
      Provider<ThemeManager> mThemeManagerProvider) {
    return new PopUpPresenterImpl_MembersInjector(mInteractorProvider, mViewModelFactoryProvider, mRouterProvider,
        mThemeManagerProvider);
  }

  /**
   * Each call asks every provider for a value again, in the order interactor, factory, router,
   * theme manager. The package-visible fields are assigned directly. Nothing here checks for null,
   * so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(PopUpPresenterImpl instance) {
    instance.mInteractor = mInteractorProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
    instance.mRouter = mRouterProvider.get();
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
