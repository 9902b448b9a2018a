/*
 * Sets the theme manager field of a RegistrationView from a Provider, as a Dagger MembersInjector.
 * The constructor and create only store the provider. Each injectMembers call asks the provider
 * for a value at that moment.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationView_MembersInjector implements MembersInjector<RegistrationView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public RegistrationView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<RegistrationView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new RegistrationView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
