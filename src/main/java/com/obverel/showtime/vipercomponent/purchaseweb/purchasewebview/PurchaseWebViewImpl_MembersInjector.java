/*
 * Sets a PurchaseWebViewImpl's ThemeManager field from its provider. The field must be set before
 * onActivityCreated themes the toolbar and close button, which read it right after injection.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseWebViewImpl_MembersInjector implements MembersInjector<PurchaseWebViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public PurchaseWebViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PurchaseWebViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new PurchaseWebViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseWebViewImpl instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
