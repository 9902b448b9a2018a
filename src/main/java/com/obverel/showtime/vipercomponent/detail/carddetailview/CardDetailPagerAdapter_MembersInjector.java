/*
 * Dagger members injector that assigns a CardDetailPagerAdapter's theme manager, asking the
 * provider given at construction on every injectMembers call; create only wraps the constructor.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailPagerAdapter_MembersInjector implements MembersInjector<CardDetailPagerAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public CardDetailPagerAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<CardDetailPagerAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new CardDetailPagerAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(CardDetailPagerAdapter instance) {
    // Writes the field directly, so it must stay non-private in the adapter.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
