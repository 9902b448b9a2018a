/*
 * Dagger members injector for CardDetailWebView. It keeps a ThemeManager provider, and each
 * injectMembers call asks that provider for a value and writes it straight into the view's
 * mThemeManager field. The static create is a shorthand for the constructor.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailWebView_MembersInjector implements MembersInjector<CardDetailWebView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public CardDetailWebView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<CardDetailWebView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new CardDetailWebView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(CardDetailWebView instance) {
    // The field is set only after the view has been built, so the view cannot use mThemeManager
    // before this call has run.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
