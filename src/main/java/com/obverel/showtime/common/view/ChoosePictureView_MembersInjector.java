/*
 * Dagger members injector for ChoosePictureView: it keeps a ThemeManager provider and, in
 * injectMembers, writes the provider's value into the fragment's package-visible mThemeManager
 * field, which is why that field cannot be private.
 */
package com.obverel.showtime.common.view;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePictureView_MembersInjector implements MembersInjector<ChoosePictureView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ChoosePictureView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ChoosePictureView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ChoosePictureView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ChoosePictureView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
