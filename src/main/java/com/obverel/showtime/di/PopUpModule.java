/*
 * Dagger module for pop-ups whose constructor fixes a type that selects implementation classes:
 * PUSH gives the push interactor and view model factory, anything else the Tos ones. The router
 * does not depend on the type. Because interactor and factory read the same final field, one
 * module instance always yields a matching pair.
 */
package com.obverel.showtime.di;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.PopUpRouter;
import com.obverel.showtime.vipercomponent.popup.PopUpViewModelFactory;
import com.obverel.showtime.vipercomponent.popup.popupinteractor.PopUpInteractorImpl;
import com.obverel.showtime.vipercomponent.popup.popuprouter.PopUpRouterImpl;
import com.obverel.showtime.vipercomponent.popup.pushpopupviewmodelfactory.PushPopUpViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.popup.tospopupinteractor.TosPopUpInteractorImpl;
import com.obverel.showtime.vipercomponent.popup.tospopupviewmodelfactory.TosPopUpViewModelFactoryImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Pop-up bindings; the type picks the push or the terms implementations.
 */
@Module
public class PopUpModule {

    /**
     * PUSH selects the push classes and TOS the Tos classes.
     */
    public enum Type { PUSH, TOS }

    /**
     * Set once in the constructor and read by both type-dependent providers.
     */
    private final Type mType;

    public PopUpModule(Type type) {
        mType = type;
    }

    @FragmentScope
    @Provides
    public PopUpInteractor provideInteractor(ChatStore chatStore, SettingStore settingStore, CustomerManager customerManager,
                                             SeasonManager seasonManager, WishListManager wishListManager) {
        // The test is only for PUSH, so TOS and also a null type both select
        // TosPopUpInteractorImpl; for example new PopUpModule(null) yields the Tos interactor.
        return mType == Type.PUSH
                ? new PopUpInteractorImpl(chatStore, settingStore, customerManager, seasonManager, wishListManager)
                : new TosPopUpInteractorImpl(chatStore, settingStore, customerManager, seasonManager, wishListManager);
    }

    /**
     * No type check: both pop-up kinds get a PopUpRouterImpl built from the same six inputs.
     */
    @FragmentScope
    @Provides
    public PopUpRouter provideRouter(WishListBuilder wishListBuilder, ModuleComponentFinder moduleComponentFinder,
                                     ModuleManager moduleManager, ActivityActionProvider activityActionProvider,
                                     DialogProvider dialogProvider, ProfileUpdateProvider profileUpdateProvider) {
        return new PopUpRouterImpl(wishListBuilder, moduleComponentFinder, moduleManager, activityActionProvider,
                dialogProvider, profileUpdateProvider);
    }

    @FragmentScope
    @Provides
    public PopUpViewModelFactory provideViewModelFactory(ResourceManager resourceManager, ThemeManager themeManager) {
        // Mirrors the interactor choice, so null again falls to the Tos factory; keep both
        // conditions in step when adding a type, or a new value would pair with the Tos classes.
        return mType == Type.PUSH
                ? new PushPopUpViewModelFactoryImpl(resourceManager, themeManager)
                : new TosPopUpViewModelFactoryImpl(resourceManager, themeManager);
    }
}
