/*
 * Assigns a SeatsViewImpl's mThemeManager from the ThemeManager provider passed to create, calling
 * the provider once per injectMembers call. The fragment reads this field only from
 * onActivityCreated onward.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatsViewImpl_MembersInjector implements MembersInjector<SeatsViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public SeatsViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<SeatsViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new SeatsViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(SeatsViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
