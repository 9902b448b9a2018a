/*
 * Assigns a TosPopUpViewImpl's ResourceManager and ThemeManager fields from two providers held
 * since construction. The constructor and create take them in the same order, resource first and
 * theme second. Swapped arguments would not compile, since the Provider type arguments differ.
 */
package com.obverel.showtime.vipercomponent.popup.popupview;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TosPopUpViewImpl_MembersInjector implements MembersInjector<TosPopUpViewImpl> {
  private final Provider<ResourceManager> mResourceManagerProvider;

  private final Provider<ThemeManager> mThemeManagerProvider;

  public TosPopUpViewImpl_MembersInjector(Provider<ResourceManager> mResourceManagerProvider, Provider<ThemeManager> mThemeManagerProvider) {
    this.mResourceManagerProvider = mResourceManagerProvider;
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<TosPopUpViewImpl> create(Provider<ResourceManager> mResourceManagerProvider, Provider<ThemeManager> mThemeManagerProvider) {
    return new TosPopUpViewImpl_MembersInjector(mResourceManagerProvider, mThemeManagerProvider);
  }

  @Override
  public void injectMembers(TosPopUpViewImpl instance) {
    // The fields are set one after the other, so if the resource provider's get() throws, the
    // theme field is left unset.
    instance.mResourceManager = mResourceManagerProvider.get();
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
