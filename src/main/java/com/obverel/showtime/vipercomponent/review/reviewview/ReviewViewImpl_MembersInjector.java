/*
 * Fills the injectable ThemeManager field of a ReviewViewImpl from a Dagger Provider: the
 * constructor and create only store the provider, and injectMembers reads it on each call.
 */
package com.obverel.showtime.vipercomponent.review.reviewview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewViewImpl_MembersInjector implements MembersInjector<ReviewViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ReviewViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ReviewViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ReviewViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ReviewViewImpl instance) {
    // Assigns the field directly, so it must stay visible from this package and cannot be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
