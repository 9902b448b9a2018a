/*
 * Dagger members injector for DefaultCardWithoutImageAdapter: it holds a ThemeManager provider
 * and, in injectMembers, writes a value from it into the adapter's package-visible mThemeManager
 * field, which createView then uses to theme every text row.
 */
package com.obverel.showtime.common.view.card;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultCardWithoutImageAdapter_MembersInjector implements MembersInjector<DefaultCardWithoutImageAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public DefaultCardWithoutImageAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<DefaultCardWithoutImageAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new DefaultCardWithoutImageAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(DefaultCardWithoutImageAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
