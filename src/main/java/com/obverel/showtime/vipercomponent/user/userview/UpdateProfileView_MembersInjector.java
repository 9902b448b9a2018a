/*
 * Sets the ThemeManager field of an UpdateProfileView from a Provider; each injectMembers call
 * asks the provider again, so whether views share one instance depends on that provider.
 */
package com.obverel.showtime.vipercomponent.user.userview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileView_MembersInjector implements MembersInjector<UpdateProfileView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public UpdateProfileView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<UpdateProfileView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new UpdateProfileView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(UpdateProfileView instance) {
    // Assigned directly, so mThemeManager must not be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
