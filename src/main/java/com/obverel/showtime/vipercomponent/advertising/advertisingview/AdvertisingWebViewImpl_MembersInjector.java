/*
 * Supplies AdvertisingWebViewImpl with a ThemeManager: each injectMembers call takes one instance
 * from the stored provider and assigns it to the target's mThemeManager field. Whether targets
 * share an instance depends only on how the provider is scoped.
 */
package com.obverel.showtime.vipercomponent.advertising.advertisingview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisingWebViewImpl_MembersInjector implements MembersInjector<AdvertisingWebViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public AdvertisingWebViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<AdvertisingWebViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new AdvertisingWebViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisingWebViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
