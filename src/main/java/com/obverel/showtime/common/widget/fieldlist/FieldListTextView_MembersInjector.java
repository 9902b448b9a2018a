/*
 * Fills the ThemeManager field of a FieldListTextView from a Provider, for use by a Dagger
 * component; create is a static shortcut for the constructor, and injectMembers must run before
 * the view reads that field.
 */
package com.obverel.showtime.common.widget.fieldlist;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FieldListTextView_MembersInjector implements MembersInjector<FieldListTextView> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public FieldListTextView_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<FieldListTextView> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new FieldListTextView_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(FieldListTextView instance) {
    // Calls get once per injected view, so whether views share one ThemeManager depends on the
    // provider passed in.
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
