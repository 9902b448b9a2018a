/*
 * Dagger members injector for SeasonAlarmBootReceiver. injectMembers writes provider.get() into
 * the receiver's package-visible field, so each injection makes a fresh provider call. create and
 * the constructor build the same thing.
 */
package com.obverel.showtime.service.season;

import com.obverel.juice.service.season.SeasonManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonAlarmBootReceiver_MembersInjector implements MembersInjector<SeasonAlarmBootReceiver> {
  private final Provider<SeasonManager> mSeasonManagerProvider;

  public SeasonAlarmBootReceiver_MembersInjector(Provider<SeasonManager> mSeasonManagerProvider) {
    this.mSeasonManagerProvider = mSeasonManagerProvider;
  }

  public static MembersInjector<SeasonAlarmBootReceiver> create(Provider<SeasonManager> mSeasonManagerProvider) {
    return new SeasonAlarmBootReceiver_MembersInjector(mSeasonManagerProvider);
  }

  @Override
  public void injectMembers(SeasonAlarmBootReceiver instance) {
    instance.mSeasonManager = mSeasonManagerProvider.get();
  }
}
