/*
 * Sets the theme manager field of a CardListViewImpl from its provider, acting as a Dagger
 * MembersInjector. Until injectMembers runs, the field stays null, which is what the view checks
 * before rendering.
 */
package com.obverel.showtime.vipercomponent.list.cardlistview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListViewImpl_MembersInjector implements MembersInjector<CardListViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public CardListViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<CardListViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new CardListViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(CardListViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
