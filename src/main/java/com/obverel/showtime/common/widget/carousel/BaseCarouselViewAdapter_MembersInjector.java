/*
 * Dagger members injector for BaseCarouselViewAdapter that holds a ThemeManager provider and, on
 * each injectMembers call, sets the adapter's package-visible mThemeManager from it; the adapter's
 * constructor triggers this through the application component.
 */
package com.obverel.showtime.common.widget.carousel;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCarouselViewAdapter_MembersInjector implements MembersInjector<BaseCarouselViewAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public BaseCarouselViewAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<BaseCarouselViewAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new BaseCarouselViewAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(BaseCarouselViewAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
