/*
 * Fills the injectable ThemeManager field of a PositiveReviewViewImpl from a Dagger Provider:
 * create and the constructor only keep the provider, and each injectMembers call asks it for a
 * value.
 */
package com.obverel.showtime.vipercomponent.review.reviewview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositiveReviewViewImpl_MembersInjector implements MembersInjector<PositiveReviewViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public PositiveReviewViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<PositiveReviewViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new PositiveReviewViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(PositiveReviewViewImpl instance) {
    // Assigns the field directly, so it must stay visible from this package and cannot be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
