/*
 * Dagger members injector for PasswordChangeView: create stores a ThemeManager provider and a
 * ResourceManager provider, and each injectMembers call fills the view's mThemeManager, which
 * BaseFormView's theming reads, and its mResourceManager.
 */
package com.obverel.showtime.vipercomponent.login.loginview;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangeView_MembersInjector implements MembersInjector<PasswordChangeView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  private final Provider<ResourceManager> mResourceManagerProvider;

  public PasswordChangeView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider, Provider<ResourceManager> mResourceManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mResourceManagerProvider = mResourceManagerProvider;
  }

  public static MembersInjector<PasswordChangeView> create(Provider<ThemeManager> mThemeManagerProvider, Provider<ResourceManager> mResourceManagerProvider) {
    return new PasswordChangeView_MembersInjector(mThemeManagerProvider, mResourceManagerProvider);
  }

  @Override
  public void injectMembers(PasswordChangeView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mResourceManager = mResourceManagerProvider.get();
  }
}
