/*
 * Dagger members injector for CardAdapter: injectMembers writes the provider's ThemeManager into
 * the adapter's package-visible field. The adapter's constructor calls the injection, so the field
 * is ready for getView.
 */
package com.obverel.showtime.common.view.card;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardAdapter_MembersInjector implements MembersInjector<CardAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public CardAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<CardAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new CardAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(CardAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
