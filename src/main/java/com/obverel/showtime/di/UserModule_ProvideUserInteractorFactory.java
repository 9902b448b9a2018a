/*
 * Creates a UserInteractor each time get is called by resolving six providers and passing their
 * values to UserModule.provideUserInteractor. That method always builds a new UserInteractorImpl,
 * so get itself caches nothing, and any reuse must happen around this factory. The constructor and
 * create only store references; no dependency is created until get runs.
 */
package com.obverel.showtime.di;

import com.obverel.juice.model.Application;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.user.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserInteractorFactory implements Factory<UserInteractor> {
  private final UserModule module;

  /**
   * Supplies the Application model passed as the first argument to the interactor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SettingStore> settingStoreProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<SeasonManager> seasonManagerProvider;

  private final Provider<WishListManager> wishListManagerProvider;

  /**
   * Parameter order mirrors provideUserInteractor's parameters, which get relies on when it
   * forwards the resolved values.
   */
  public UserModule_ProvideUserInteractorFactory(
      UserModule module,
      Provider<Application> applicationProvider,
      Provider<SettingStore> settingStoreProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<SeasonManager> seasonManagerProvider,
      Provider<WishListManager> wishListManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingStoreProvider = settingStoreProvider;
    this.customerManagerProvider = customerManagerProvider;
    this.chatManagerProvider = chatManagerProvider;
    this.seasonManagerProvider = seasonManagerProvider;
    this.wishListManagerProvider = wishListManagerProvider;
  }

  @Override
  public UserInteractor get() {
    // Each provider is called exactly once per get, in parameter order. Because
    // provideUserInteractor ends in a constructor call, the null check cannot fail unless the
    // module is overridden.
    return Preconditions.checkNotNull(
        module.provideUserInteractor(
            applicationProvider.get(),
            settingStoreProvider.get(),
            customerManagerProvider.get(),
            chatManagerProvider.get(),
            seasonManagerProvider.get(),
            wishListManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, exposing the instance only as a Factory of
   * UserInteractor.
   */
  public static Factory<UserInteractor> create(
      UserModule module,
      Provider<Application> applicationProvider,
      Provider<SettingStore> settingStoreProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<ChatManager> chatManagerProvider,
      Provider<SeasonManager> seasonManagerProvider,
      Provider<WishListManager> wishListManagerProvider) {
    return new UserModule_ProvideUserInteractorFactory(
        module,
        applicationProvider,
        settingStoreProvider,
        customerManagerProvider,
        chatManagerProvider,
        seasonManagerProvider,
        wishListManagerProvider);
  }
}
