/*
 * Builds a PopUpInteractor on demand by taking one instance from each of five dependency providers
 * and passing them, in a fixed order, to PopUpModule.provideInteractor. The constructor and the
 * static create method only store the module and the providers, so nothing is resolved until get
 * is called. Each get call asks every provider again and calls the module again, and the result is
 * checked for null before it is returned.
 */
package com.obverel.showtime.di;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopUpModule_ProvideInteractorFactory implements Factory<PopUpInteractor> {
  /**
   * Module whose provideInteractor method does the actual construction on every get call.
   */
  private final PopUpModule module;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<SettingStore> settingStoreProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  private final Provider<SeasonManager> seasonManagerProvider;

  private final Provider<WishListManager> wishListManagerProvider;

  /**
   * Only stores references; no provider is invoked here, so the factory can be wired up before any
   * dependency exists.
   */
  public PopUpModule_ProvideInteractorFactory(
      PopUpModule module,
      Provider<ChatStore> chatStoreProvider,
      Provider<SettingStore> settingStoreProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<SeasonManager> seasonManagerProvider,
      Provider<WishListManager> wishListManagerProvider) {
    this.module = module;
    this.chatStoreProvider = chatStoreProvider;
    this.settingStoreProvider = settingStoreProvider;
    this.customerManagerProvider = customerManagerProvider;
    this.seasonManagerProvider = seasonManagerProvider;
    this.wishListManagerProvider = wishListManagerProvider;
  }

  @Override
  public PopUpInteractor get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If the
    // module returns null, checkNotNull throws a NullPointerException with the message below
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(
        module.provideInteractor(
            chatStoreProvider.get(),
            settingStoreProvider.get(),
            customerManagerProvider.get(),
            seasonManagerProvider.get(),
            wishListManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but the result is typed as Factory so callers see only the
   * interface.
   */
  public static Factory<PopUpInteractor> create(
      PopUpModule module,
      Provider<ChatStore> chatStoreProvider,
      Provider<SettingStore> settingStoreProvider,
      Provider<CustomerManager> customerManagerProvider,
      Provider<SeasonManager> seasonManagerProvider,
      Provider<WishListManager> wishListManagerProvider) {
    return new PopUpModule_ProvideInteractorFactory(
        module,
        chatStoreProvider,
        settingStoreProvider,
        customerManagerProvider,
        seasonManagerProvider,
        wishListManagerProvider);
  }
}
