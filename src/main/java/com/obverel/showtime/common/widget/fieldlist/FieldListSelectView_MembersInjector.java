/*
 * Dagger members injector for FieldListSelectView that keeps a ThemeManager provider and, on each
 * injectMembers call, assigns the provider's value straight to the view's mThemeManager field, so
 * that field must be reachable from this package.
 */
package com.obverel.showtime.common.widget.fieldlist;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldListSelectView_MembersInjector implements MembersInjector<FieldListSelectView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public FieldListSelectView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<FieldListSelectView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new FieldListSelectView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(FieldListSelectView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
