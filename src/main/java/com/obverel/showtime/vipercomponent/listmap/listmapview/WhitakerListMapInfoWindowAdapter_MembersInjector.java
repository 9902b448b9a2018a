/*
 * Dagger members injector for WhitakerListMapInfoWindowAdapter: create wraps a ThemeManager
 * provider, and each injectMembers call assigns the adapter's mThemeManager field from it, the
 * same wiring the default list map adapter receives.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhitakerListMapInfoWindowAdapter_MembersInjector implements MembersInjector<WhitakerListMapInfoWindowAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public WhitakerListMapInfoWindowAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<WhitakerListMapInfoWindowAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new WhitakerListMapInfoWindowAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(WhitakerListMapInfoWindowAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
