/*
 * Fills the injectable ThemeManager field of a SeasonChoiceViewImpl from a Dagger Provider: create
 * and the constructor only store the provider, and each injectMembers call takes a value from it.
 */
package com.obverel.showtime.vipercomponent.season.seasonview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonChoiceViewImpl_MembersInjector implements MembersInjector<SeasonChoiceViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public SeasonChoiceViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<SeasonChoiceViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new SeasonChoiceViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(SeasonChoiceViewImpl instance) {
    // Assigns the inherited field directly, so it must stay visible from this package and cannot
    // be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
