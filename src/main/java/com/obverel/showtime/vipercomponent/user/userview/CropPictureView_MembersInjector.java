/*
 * Sets the ThemeManager field of a CropPictureView from a Provider; each injectMembers call asks
 * the provider again, so whether views share one instance depends on that provider.
 */
package com.obverel.showtime.vipercomponent.user.userview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropPictureView_MembersInjector implements MembersInjector<CropPictureView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public CropPictureView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<CropPictureView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new CropPictureView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(CropPictureView instance) {
    // Assigned directly, so mThemeManager must not be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
