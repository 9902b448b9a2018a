/*
 * Dagger members injector for ExpandableWidgetView that holds a ThemeManager provider and, on each
 * injectMembers call, sets the widget's package-visible mThemeManager from it, as requested by the
 * widget's constructor.
 */
package com.obverel.showtime.common.widget.expandable;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandableWidgetView_MembersInjector implements MembersInjector<ExpandableWidgetView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ExpandableWidgetView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ExpandableWidgetView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ExpandableWidgetView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ExpandableWidgetView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
