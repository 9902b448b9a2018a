/*
 * Dagger members injector for DateWidgetView that keeps a ThemeManager provider and, on each
 * injectMembers call, assigns its value to the widget's mThemeManager field, which the widget's
 * constructor requests.
 */
package com.obverel.showtime.common.widget.date;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateWidgetView_MembersInjector implements MembersInjector<DateWidgetView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public DateWidgetView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<DateWidgetView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new DateWidgetView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(DateWidgetView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
