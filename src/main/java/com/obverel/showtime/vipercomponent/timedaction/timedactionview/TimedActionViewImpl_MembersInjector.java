/*
 * Sets the theme manager field of a TimedActionViewImpl from its provider. injectMembers must run
 * before the view uses the field, and it calls the provider again on each injection.
 */
package com.obverel.showtime.vipercomponent.timedaction.timedactionview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimedActionViewImpl_MembersInjector implements MembersInjector<TimedActionViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public TimedActionViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<TimedActionViewImpl> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new TimedActionViewImpl_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(TimedActionViewImpl instance) {
    // A direct field write, so the field cannot be private.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
