/*
 * Dagger members injector that sets a CardDetailViewImpl's theme and analytics managers from the
 * providers given at construction; create only wraps the constructor.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailViewImpl_MembersInjector implements MembersInjector<CardDetailViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public CardDetailViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<CardDetailViewImpl> create(Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new CardDetailViewImpl_MembersInjector(mThemeManagerProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(CardDetailViewImpl instance) {
    // Writes the fields directly, so both must stay non-private in the fragment, and each call
    // asks both providers again, so the scope of each provider decides whether instances are
    // shared.
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
