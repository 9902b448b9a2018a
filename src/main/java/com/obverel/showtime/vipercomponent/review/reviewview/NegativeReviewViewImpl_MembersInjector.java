/*
 * Fills the injectable ThemeManager field of a NegativeReviewViewImpl from a Dagger Provider:
 * create and the constructor only store the provider, and each injectMembers call asks it for a
 * fresh value.
 */
package com.obverel.showtime.vipercomponent.review.reviewview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NegativeReviewViewImpl_MembersInjector implements MembersInjector<NegativeReviewViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public NegativeReviewViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<NegativeReviewViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new NegativeReviewViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(NegativeReviewViewImpl instance) {
    // Assigns the field directly, so it must stay visible from this package and cannot be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
