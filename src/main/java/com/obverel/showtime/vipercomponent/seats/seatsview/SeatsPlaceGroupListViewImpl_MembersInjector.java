/*
 * Fills the mThemeManager field of a SeatsPlaceGroupListViewImpl from the ThemeManager provider
 * given to create or to the constructor. The provider is asked again on every injectMembers call.
 * The field is assigned directly, so it must stay visible from this package.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatsPlaceGroupListViewImpl_MembersInjector implements MembersInjector<SeatsPlaceGroupListViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public SeatsPlaceGroupListViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<SeatsPlaceGroupListViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new SeatsPlaceGroupListViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(SeatsPlaceGroupListViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
