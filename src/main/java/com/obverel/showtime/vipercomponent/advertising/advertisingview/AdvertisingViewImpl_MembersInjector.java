/*
 * Puts a ThemeManager into AdvertisingViewImpl: injectMembers asks the provider given at
 * construction for an instance and writes it into the fragment's package-visible mThemeManager
 * field. The static create method is the same as calling the constructor.
 */
package com.obverel.showtime.vipercomponent.advertising.advertisingview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisingViewImpl_MembersInjector implements MembersInjector<AdvertisingViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public AdvertisingViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<AdvertisingViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new AdvertisingViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisingViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
