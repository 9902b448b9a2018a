/*
 * Sets the theme manager field of a MainMenuItemView from a Provider, as a Dagger MembersInjector.
 * The constructor and create only store the provider. Each injectMembers call asks the provider
 * for a value at that moment.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuItemView_MembersInjector implements MembersInjector<MainMenuItemView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public MainMenuItemView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<MainMenuItemView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new MainMenuItemView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(MainMenuItemView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
