/*
 * Fills PurchaseReceiptViewImpl's mThemeManager from a ThemeManager provider. create wraps the
 * provider, and each injectMembers call gets a value from it and assigns it to the given receipt
 * view.
 */
package com.obverel.showtime.module.purchase.view;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseReceiptViewImpl_MembersInjector implements MembersInjector<PurchaseReceiptViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public PurchaseReceiptViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PurchaseReceiptViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new PurchaseReceiptViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseReceiptViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
