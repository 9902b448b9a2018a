/*
 * Sets the fragment's injected analytics field from a Provider. injectMembers throws a
 * NullPointerException for a null target and otherwise assigns the field. The static
 * injectMAnalyticsManager assigns the same field from a given provider without that null check.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import com.obverel.juice.service.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListViewImpl_MembersInjector implements MembersInjector<ChatListViewImpl> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public ChatListViewImpl_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<ChatListViewImpl> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new ChatListViewImpl_MembersInjector(mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(ChatListViewImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether fragments share one instance depends on
    // how the provider is bound.
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }

  public static void injectMAnalyticsManager(
      ChatListViewImpl instance, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
