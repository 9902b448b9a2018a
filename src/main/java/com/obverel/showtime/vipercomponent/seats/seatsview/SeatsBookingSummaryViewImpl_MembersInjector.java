/*
 * Fills a SeatsBookingSummaryViewImpl's injected field. create and the constructor keep a
 * ThemeManager provider, and injectMembers sets the fragment's mThemeManager from it. The provider
 * is asked again on each call, so whether fragments share one ThemeManager depends on that
 * provider.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatsBookingSummaryViewImpl_MembersInjector implements MembersInjector<SeatsBookingSummaryViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public SeatsBookingSummaryViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<SeatsBookingSummaryViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new SeatsBookingSummaryViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(SeatsBookingSummaryViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
