/*
 * Dagger members injector for EmailConfirmationView: create wraps a ThemeManager provider, and
 * injectMembers sets the public mThemeManager field that BaseFormView's theming reads.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailConfirmationView_MembersInjector implements MembersInjector<EmailConfirmationView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public EmailConfirmationView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<EmailConfirmationView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new EmailConfirmationView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(EmailConfirmationView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
