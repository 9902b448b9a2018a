/*
 * Dagger members injector that fills the four injected fields of CardDetailPresenterImpl
 * (interactor, theme manager, analytics manager and view-model factory) from providers given at
 * construction. The static create method only wraps the constructor. It writes the fields
 * directly, so they must stay non-private and keep these names and types.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailpresenter;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractor;
import com.obverel.showtime.vipercomponent.detail.CardDetailViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailPresenterImpl_MembersInjector implements MembersInjector<CardDetailPresenterImpl> {
  private final Provider<CardDetailInteractor> mInteractorProvider;
  private final Provider<ThemeManager> mThemeManagerProvider;
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;
  private final Provider<CardDetailViewModelFactory> mViewModelFactoryProvider;

  public CardDetailPresenterImpl_MembersInjector(Provider<CardDetailInteractor> mInteractorProvider, Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider, Provider<CardDetailViewModelFactory> mViewModelFactoryProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<CardDetailPresenterImpl> create(Provider<CardDetailInteractor> mInteractorProvider, Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider, Provider<CardDetailViewModelFactory> mViewModelFactoryProvider) {
    return new CardDetailPresenterImpl_MembersInjector(mInteractorProvider, mThemeManagerProvider, mAnalyticsManagerProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardDetailPresenterImpl instance) {
    // Each call asks every provider again, so whether the presenter receives a shared or a fresh
    // instance depends on each provider's scope, not on this class.
    instance.mInteractor = mInteractorProvider.get();
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
  }
}
