/*
 * Dagger members injector for ListMapChoiceAdapter. It stores a ThemeManager provider, and each
 * injectMembers call sets the adapter's package-visible mThemeManager from that provider's get.
 */
package com.obverel.showtime.vipercomponent.listmap.listmapview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListMapChoiceAdapter_MembersInjector implements MembersInjector<ListMapChoiceAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ListMapChoiceAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ListMapChoiceAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ListMapChoiceAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ListMapChoiceAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
