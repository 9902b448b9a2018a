/*
 * Fills PushMessageService's two @Inject fields from providers. injectMembers calls get on each
 * provider every time it runs and assigns the results directly, which works because those fields
 * are package-private and this class is in the same package. create is a static factory that does
 * the same as the constructor.
 */
package com.obverel.showtime.service.customer;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.service.news.NewsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMessageService_MembersInjector implements MembersInjector<PushMessageService> {
  private final Provider<NewsManager> mNewsManagerProvider;
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public PushMessageService_MembersInjector(Provider<NewsManager> mNewsManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mNewsManagerProvider = mNewsManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<PushMessageService> create(Provider<NewsManager> mNewsManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new PushMessageService_MembersInjector(mNewsManagerProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(PushMessageService instance) {
    instance.mNewsManager = mNewsManagerProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
