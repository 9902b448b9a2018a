/*
 * Puts a ThemeManager into ChatListViewAdapter by reading the stored provider on each
 * injectMembers call and assigning the result to the adapter's mThemeManager field. create does
 * the same as the constructor.
 */
package com.obverel.showtime.vipercomponent.chat.chatview;

import com.obverel.showtime.service.theme.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListViewAdapter_MembersInjector implements MembersInjector<ChatListViewAdapter> {
  private final Provider<ThemeManager> mThemeManagerProvider;

  public ChatListViewAdapter_MembersInjector(Provider<ThemeManager> mThemeManagerProvider) {
    this.mThemeManagerProvider = mThemeManagerProvider;
  }

  public static MembersInjector<ChatListViewAdapter> create(Provider<ThemeManager> mThemeManagerProvider) {
    return new ChatListViewAdapter_MembersInjector(mThemeManagerProvider);
  }

  @Override
  public void injectMembers(ChatListViewAdapter instance) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }
}
