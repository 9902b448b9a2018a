/*
 * Dagger members injector for LoginViewImpl: create stores a ThemeManager provider and an
 * AnalyticsManager provider, and each injectMembers call assigns the view's mThemeManager and
 * mAnalyticsManager fields from them, in that order.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewImpl_MembersInjector implements MembersInjector<LoginViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public LoginViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<LoginViewImpl> create(Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new LoginViewImpl_MembersInjector(mThemeManagerProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(LoginViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
