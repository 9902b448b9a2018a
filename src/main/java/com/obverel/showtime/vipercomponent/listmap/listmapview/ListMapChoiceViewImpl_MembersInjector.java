/*
 * Dagger members injector for ListMapChoiceViewImpl: create wraps a ThemeManager provider, and
 * each injectMembers call fills the view's mThemeManager field from that provider.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListMapChoiceViewImpl_MembersInjector implements MembersInjector<ListMapChoiceViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ListMapChoiceViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ListMapChoiceViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ListMapChoiceViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ListMapChoiceViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
