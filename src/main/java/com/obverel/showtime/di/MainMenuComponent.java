/*
 * Fragment-scoped Dagger component for the main menu, built on MainActivityComponent and
 * MainMenuModule, used only to fill a MainMenuPresenterImpl's fields.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.menu.mainmenupresenter.MainMenuPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = MainMenuModule.class)
public interface MainMenuComponent {

    void inject(MainMenuPresenterImpl presenter);
}
