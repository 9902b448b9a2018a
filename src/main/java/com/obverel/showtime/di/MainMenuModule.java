/*
 * Dagger module that makes the main menu's interactor from the content store and its view model
 * factory from the resource and theme managers; it keeps no state, so one default instance serves
 * any component.
 */
package com.obverel.showtime.di;

import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.menu.MainMenuInteractor;
import com.obverel.showtime.vipercomponent.menu.MainMenuViewModelFactory;
import com.obverel.showtime.vipercomponent.menu.mainmenuinteractor.MainMenuInteractorImpl;
import com.obverel.showtime.vipercomponent.menu.mainmenuviewmodelfactory.MainMenuViewModelFactoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MainMenuModule {

    @FragmentScope
    @Provides
    public MainMenuInteractor provideInteractor(ContentStore contentStore) {
        return new MainMenuInteractorImpl(contentStore);
    }

    @FragmentScope
    @Provides
    public MainMenuViewModelFactory provideViewModelFactory(ResourceManager resourceManager, ThemeManager themeManager) {
        return new MainMenuViewModelFactoryImpl(resourceManager, themeManager);
    }
}
