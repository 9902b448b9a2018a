/*
 * Sets the theme manager field of a ValidationView from a Provider, as a Dagger MembersInjector.
 * The constructor and create only store the provider. Each injectMembers call asks the provider
 * for a value at that moment.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidationView_MembersInjector implements MembersInjector<ValidationView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ValidationView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ValidationView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ValidationView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ValidationView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
