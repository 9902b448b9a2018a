/*
 * Fills ChatDetailViewImpl's two injected fields, mAnalyticsManager and mThemeManager, from the
 * providers passed to the constructor or to create. Each injectMembers call asks both providers
 * again, so whether instances are shared depends on how the providers are scoped. Both fields must
 * be visible in the package for these direct assignments to compile.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailViewImpl_MembersInjector implements MembersInjector<ChatDetailViewImpl> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<ThemeManager> mThemeManagerProvider;

  public ChatDetailViewImpl_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider, Provider<ThemeManager> mThemeManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ChatDetailViewImpl> create(Provider<AnalyticsManager> mAnalyticsManagerProvider, Provider<ThemeManager> mThemeManagerProvider) {
    return new ChatDetailViewImpl_MembersInjector(mAnalyticsManagerProvider, mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ChatDetailViewImpl instance) {
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
