/*
 * Dagger members injector for ListMapInfoWindowAdapter: create wraps a ThemeManager provider, and
 * each injectMembers call assigns the adapter's mThemeManager field from it.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListMapInfoWindowAdapter_MembersInjector implements MembersInjector<ListMapInfoWindowAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ListMapInfoWindowAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ListMapInfoWindowAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ListMapInfoWindowAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ListMapInfoWindowAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
