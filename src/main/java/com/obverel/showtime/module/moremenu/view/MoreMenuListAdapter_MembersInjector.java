/*
 * Fills MoreMenuListAdapter's mThemeManager field from a ThemeManager provider. create wraps the
 * provider in a new injector, and each injectMembers call asks the provider for a value and
 * assigns it to the given adapter.
 */
package com.obverel.showtime.module.moremenu.view;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreMenuListAdapter_MembersInjector implements MembersInjector<MoreMenuListAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public MoreMenuListAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<MoreMenuListAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new MoreMenuListAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(MoreMenuListAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
