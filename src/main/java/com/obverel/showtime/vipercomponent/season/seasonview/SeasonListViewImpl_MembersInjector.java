/*
 * Fills the injectable ThemeManager field of a SeasonListViewImpl from a Dagger Provider: the
 * constructor and create only keep the provider, and injectMembers reads it on each call.
 */
package com.obverel.showtime.vipercomponent.season.seasonview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonListViewImpl_MembersInjector implements MembersInjector<SeasonListViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public SeasonListViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<SeasonListViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new SeasonListViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(SeasonListViewImpl instance) {
    // Assigns the field directly, so it must stay visible from this package and cannot be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
