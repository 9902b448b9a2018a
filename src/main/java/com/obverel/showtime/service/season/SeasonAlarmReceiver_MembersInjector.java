/*
 * Dagger members injector for SeasonAlarmReceiver. injectMembers sets the package-visible
 * mAnalyticsManager by calling provider.get() on each injection, and this must happen before the
 * receiver tracks events.
 */
package com.obverel.showtime.service.season;

import com.obverel.juice.service.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonAlarmReceiver_MembersInjector implements MembersInjector<SeasonAlarmReceiver> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public SeasonAlarmReceiver_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<SeasonAlarmReceiver> create(Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new SeasonAlarmReceiver_MembersInjector(mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(SeasonAlarmReceiver instance) {
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
