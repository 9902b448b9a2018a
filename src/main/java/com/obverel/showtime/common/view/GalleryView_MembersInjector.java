/*
 * Dagger members injector for GalleryView: injectMembers takes a ThemeManager from its provider
 * and writes it into the fragment's package-visible mThemeManager field, which GalleryView asks
 * for in onCreateView.
 */
package com.obverel.showtime.common.view;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryView_MembersInjector implements MembersInjector<GalleryView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public GalleryView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<GalleryView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new GalleryView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(GalleryView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
