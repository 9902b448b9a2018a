/*
 * Fills the main-menu builder, theme manager and resource manager fields of a MainMenuViewImpl
 * from three Providers, as a Dagger MembersInjector. The constructor and create only store the
 * providers.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuview;

import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuViewImpl_MembersInjector implements MembersInjector<MainMenuViewImpl> {
  private final Provider<MainMenuBuilder> mMainMenuBuilderProvider;

  private final Provider<ThemeManager> mThemeManagerProvider;

  private final Provider<ResourceManager> mResourceManagerProvider;

  public MainMenuViewImpl_MembersInjector(Provider<MainMenuBuilder> mMainMenuBuilderProvider,
      Provider<ThemeManager> mThemeManagerProvider,
      Provider<ResourceManager> mResourceManagerProvider) {
    this.mMainMenuBuilderProvider = mMainMenuBuilderProvider;
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mResourceManagerProvider = mResourceManagerProvider;
  }

  public static MembersInjector<MainMenuViewImpl> create(Provider<MainMenuBuilder> mMainMenuBuilderProvider,
      Provider<ThemeManager> mThemeManagerProvider,
      Provider<ResourceManager> mResourceManagerProvider) {
    return new MainMenuViewImpl_MembersInjector(mMainMenuBuilderProvider, mThemeManagerProvider, mResourceManagerProvider);
  }

  /**
   * Each call fetches a value from every provider again, in the order builder, theme manager,
   * resource manager. The fields are assigned directly, so they must stay visible to this package,
   * and a provider returning null leaves its field null.
   */
  @Override
  public void injectMembers(MainMenuViewImpl instance) {
    instance.mMainMenuBuilder = mMainMenuBuilderProvider.get();
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mResourceManager = mResourceManagerProvider.get();
  }
}
