/*
 * Sets the mThemeManager field of a SeatsSelectionView, or of any subclass since the field lives
 * in the base class, from a ThemeManager provider. The provider is asked again on each
 * injectMembers call.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatsSelectionView_MembersInjector implements MembersInjector<SeatsSelectionView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public SeatsSelectionView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<SeatsSelectionView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new SeatsSelectionView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(SeatsSelectionView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
