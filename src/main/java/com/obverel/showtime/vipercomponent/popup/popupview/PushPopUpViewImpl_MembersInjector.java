/*
 * Sets the mThemeManager field of a PushPopUpViewImpl from the provider passed at construction.
 * injectMembers must run before that view reads the field, and each call takes a new get() from
 * the provider.
 */
package com.obverel.showtime.vipercomponent.popup.popupview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushPopUpViewImpl_MembersInjector implements MembersInjector<PushPopUpViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public PushPopUpViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PushPopUpViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new PushPopUpViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(PushPopUpViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
