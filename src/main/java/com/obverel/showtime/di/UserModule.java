/*
 * Declares, for Dagger, how the user screen's parts are built: its interactor, view model factory,
 * router and a data validator. Each @Provides method receives its dependencies as parameters from
 * the component and returns a concrete implementation behind its interface type. Callers therefore
 * depend only on UserInteractor, UserViewModelFactory and UserRouter, and never on the Impl
 * classes. Every binding carries @FragmentScope, so the component is expected to reuse one
 * instance per scope rather than calling these methods for each injection.
 */
package com.obverel.showtime.di;

import com.obverel.juice.model.Application;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.PermissionProvider;
import com.obverel.showtime.common.misc.PictureProvider;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.season.builder.SeasonBuilder;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilder;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.user.UserInteractor;
import com.obverel.showtime.vipercomponent.user.UserRouter;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;
import com.obverel.showtime.vipercomponent.user.userinteractor.UserInteractorImpl;
import com.obverel.showtime.vipercomponent.user.userrouter.UserRouterImpl;
import com.obverel.showtime.vipercomponent.user.userviewmodelfactory.UserViewModelFactoryImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Holds no state, so one instance can serve any number of components; any dependency a method
 * needs must appear as a parameter.
 */
@Module
public class UserModule {

    /***********************************************************************************************
     INTERACTOR DEPENDENCIES
     **********************************************************************************************/

    @FragmentScope
    @Provides
    public UserInteractor provideUserInteractor(
            Application application,
            SettingStore settingStore,
            CustomerManager customerManager,
            ChatManager chatManager,
            SeasonManager seasonManager,
            WishListManager wishListManager) {

        // Arguments are passed by position, so their order must match UserInteractorImpl's
        // constructor. UserModule_ProvideUserInteractorFactory calls this method with the
        // providers in the same order as these parameters.
        return new UserInteractorImpl(
                application, settingStore,
                customerManager, chatManager,
                seasonManager, wishListManager);
    }

    /***********************************************************************************************
     VIEW MODEL FACTORY DEPENDENCIES
     **********************************************************************************************/

    @FragmentScope
    @Provides
    public UserViewModelFactory provideUserViewModelFactory(
            ResourceManager resourceManager,
            ThemeManager themeManager) {

        // Only resources and theming are needed to turn data into view models, so this factory has
        // no access to services or stores.
        return new UserViewModelFactoryImpl(
                resourceManager,
                themeManager);
    }

    /***********************************************************************************************
     ROUTER DEPENDENCIES
     **********************************************************************************************/

    @FragmentScope
    @Provides
    public UserRouter provideUserRouter(
            ChatStore chatStore,
            ChatBuilder chatBuilder,
            InTheatreListBuilder inTheatreListBuilder,
            SeasonBuilder seasonBuilder,
            TosPopUpBuilder tosPopUpBuilder,
            WishListBuilder wishListBuilder,
            ModuleComponentFinder moduleComponentFinder,
            ModuleManager moduleManager,
            DialogProvider dialogProvider,
            PermissionProvider permissionProvider,
            PictureProvider pictureProvider) {

        // The router receives every builder it may navigate to (chat, in-theatre list, season,
        // terms pop-up, wish list), plus the finder and manager that locate and swap modules and
        // the dialog, permission and picture helpers. Because the arguments are positional, a
        // reordering here must be matched in UserRouterImpl's constructor.
        return new UserRouterImpl(
                chatStore, chatBuilder, inTheatreListBuilder,
                seasonBuilder, tosPopUpBuilder, wishListBuilder,
                moduleComponentFinder, moduleManager,
                dialogProvider, permissionProvider, pictureProvider);
    }

    /***********************************************************************************************
     VALIDATOR DEPENDENCY
     **********************************************************************************************/

    @FragmentScope
    @Provides
    public DataValidator provideValidator() {

        // Takes no dependencies, so the validator is built directly here; the scope keeps one per
        // component.
        return new DataValidator();
    }
}
