/*
 * Dagger members injector for PrivacyPolicyView that keeps a ThemeManager provider and, on each
 * injectMembers call, assigns the provider's value to the fragment's mThemeManager field; this
 * direct assignment is why that field is package-visible.
 */
package com.obverel.showtime.common.view.privacypolicy;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyView_MembersInjector implements MembersInjector<PrivacyPolicyView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public PrivacyPolicyView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PrivacyPolicyView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new PrivacyPolicyView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyView instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
