/*
 * Dagger members injector that assigns a BaseCardDetailTitleAreaView's theme manager from the
 * provider given at construction, reading the provider again on each injectMembers call.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCardDetailTitleAreaView_MembersInjector implements MembersInjector<BaseCardDetailTitleAreaView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public BaseCardDetailTitleAreaView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<BaseCardDetailTitleAreaView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new BaseCardDetailTitleAreaView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(BaseCardDetailTitleAreaView instance) {
    // A direct field write, so mThemeManager must stay non-private in the view.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
