/*
 * Fills the theme and analytics fields of a SurveyViewImpl from two providers. create is a static
 * factory equal to the constructor. injectMembers must run before the view reads either field, and
 * it asks each provider again on every call, so the provider decides whether instances are shared.
 */
package com.obverel.showtime.vipercomponent.survey.surveyview;

import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.juice.service.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyViewImpl_MembersInjector implements MembersInjector<SurveyViewImpl> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public SurveyViewImpl_MembersInjector(Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<SurveyViewImpl> create(Provider<ThemeManager> mThemeManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new SurveyViewImpl_MembersInjector(mThemeManagerProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(SurveyViewImpl instance) {
    // Writes straight into the fields, so they must stay non-private in SurveyViewImpl and visible
    // to this package.
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
