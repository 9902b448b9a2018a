/*
 * Sets the theme manager field of a GroupWidgetView from its provider, acting as a Dagger
 * MembersInjector; the widget's constructor asks its component for this so that render can read
 * theme values.
 */
package com.obverel.showtime.vipercomponent.list.cardlistview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupWidgetView_MembersInjector implements MembersInjector<GroupWidgetView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public GroupWidgetView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<GroupWidgetView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new GroupWidgetView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(GroupWidgetView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
