/*
 * Fragment-scoped Dagger component for pop-ups, built on MainActivityComponent and PopUpModule,
 * used only to fill a PopUpPresenterImpl's fields.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.PopUpPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = PopUpModule.class)
public interface PopUpComponent {

    void inject(PopUpPresenterImpl presenter);
}
