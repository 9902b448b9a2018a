/*
 * Dagger members injector for CarouselWidgetView that stores a ThemeManager provider and, whenever
 * injectMembers runs, writes the provider's value into the view's mThemeManager field, as the
 * view's constructor requests.
 */
package com.obverel.showtime.common.widget.carousel;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselWidgetView_MembersInjector implements MembersInjector<CarouselWidgetView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public CarouselWidgetView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<CarouselWidgetView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new CarouselWidgetView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(CarouselWidgetView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
