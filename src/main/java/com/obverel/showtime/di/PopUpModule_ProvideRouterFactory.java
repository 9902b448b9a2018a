/*
 * Builds a PopUpRouter on demand by taking one instance from each of six providers and passing
 * them, in a fixed order, to PopUpModule.provideRouter. The constructor and create only store the
 * module and the providers. Every get call asks all six providers again and calls the module
 * again. The result is rejected if it is null, so callers of get never receive null.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.vipercomponent.popup.PopUpRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopUpModule_ProvideRouterFactory implements Factory<PopUpRouter> {
  /**
   * Module whose provideRouter method builds the router each time get runs.
   */
  private final PopUpModule module;

  private final Provider<WishListBuilder> wishListBuilderProvider;

  private final Provider<ModuleComponentFinder> moduleComponentFinderProvider;

  private final Provider<ModuleManager> moduleManagerProvider;

  /**
   * Despite its name, this field is the Provider wrapping an ActivityActionProvider, not the
   * ActivityActionProvider itself; the same applies to dialogProvider and profileUpdateProvider.
   */
  private final Provider<ActivityActionProvider> activityActionProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<ProfileUpdateProvider> profileUpdateProvider;

  /**
   * Argument order must match the field order used in get. Two adjacent Provider parameters of
   * different types cannot be swapped silently because the compiler checks their types.
   */
  public PopUpModule_ProvideRouterFactory(
      PopUpModule module,
      Provider<WishListBuilder> wishListBuilderProvider,
      Provider<ModuleComponentFinder> moduleComponentFinderProvider,
      Provider<ModuleManager> moduleManagerProvider,
      Provider<ActivityActionProvider> activityActionProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<ProfileUpdateProvider> profileUpdateProvider) {
    this.module = module;
    this.wishListBuilderProvider = wishListBuilderProvider;
    this.moduleComponentFinderProvider = moduleComponentFinderProvider;
    this.moduleManagerProvider = moduleManagerProvider;
    this.activityActionProvider = activityActionProvider;
    this.dialogProvider = dialogProvider;
    this.profileUpdateProvider = profileUpdateProvider;
  }

  @Override
  public PopUpRouter get() {
    // Providers are resolved left to right, in the same order as provideRouter's parameters. A
    // null router from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRouter(
            wishListBuilderProvider.get(),
            moduleComponentFinderProvider.get(),
            moduleManagerProvider.get(),
            activityActionProvider.get(),
            dialogProvider.get(),
            profileUpdateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<PopUpRouter> create(
      PopUpModule module,
      Provider<WishListBuilder> wishListBuilderProvider,
      Provider<ModuleComponentFinder> moduleComponentFinderProvider,
      Provider<ModuleManager> moduleManagerProvider,
      Provider<ActivityActionProvider> activityActionProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<ProfileUpdateProvider> profileUpdateProvider) {
    return new PopUpModule_ProvideRouterFactory(
        module,
        wishListBuilderProvider,
        moduleComponentFinderProvider,
        moduleManagerProvider,
        activityActionProvider,
        dialogProvider,
        profileUpdateProvider);
  }
}
