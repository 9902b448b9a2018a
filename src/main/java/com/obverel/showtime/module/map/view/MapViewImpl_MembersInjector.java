/*
 * Dagger members injector for MapViewImpl and its subclasses. It sets the theme manager from its
 * provider. Each injection calls get() once, so how often a new ThemeManager is made depends on
 * the provider's scope.
 */
package com.obverel.showtime.module.map.view;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Also injects ListMapViewImpl, a MapViewImpl.
 */
public final class MapViewImpl_MembersInjector implements MembersInjector<MapViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public MapViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<MapViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new MapViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(MapViewImpl instance) {
    // Writes the field directly, which is why mThemeManager is protected rather than private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
