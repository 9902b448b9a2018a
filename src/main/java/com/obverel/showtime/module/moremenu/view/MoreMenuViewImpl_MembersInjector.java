/*
 * Sets MoreMenuViewImpl's theme and analytics fields from two providers. create builds an injector
 * from both providers. injectMembers assigns mThemeManager and then mAnalyticsManager, calling
 * each provider's get once per call, so both fields are filled each time this injector runs on an
 * instance.
 */
package com.obverel.showtime.module.moremenu.view;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreMenuViewImpl_MembersInjector implements MembersInjector<MoreMenuViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public MoreMenuViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<MoreMenuViewImpl> create(Provider<ThemeManager> mThemeManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new MoreMenuViewImpl_MembersInjector(mThemeManagerProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(MoreMenuViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
