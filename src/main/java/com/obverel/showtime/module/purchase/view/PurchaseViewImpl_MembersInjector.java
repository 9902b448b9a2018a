/*
 * Fills PurchaseViewImpl's mThemeManager from a ThemeManager provider. create wraps the provider,
 * and each injectMembers call asks it for a value and stores that value on the given payment view.
 */
package com.obverel.showtime.module.purchase.view;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseViewImpl_MembersInjector implements MembersInjector<PurchaseViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public PurchaseViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PurchaseViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new PurchaseViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
