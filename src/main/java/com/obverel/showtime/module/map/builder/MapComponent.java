/*
 * Dagger component for one map screen; it takes the content store from MainActivityComponent and
 * the bindings from MapModule.
 */
package com.obverel.showtime.module.map.builder;

import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.module.map.presenter.MapPresenterImpl;

import dagger.Component;

@FragmentScope
@Component(dependencies = MainActivityComponent.class, modules = MapModule.class)
public interface MapComponent {

    /**
     * Sets the presenter's injected interactor and view model factory.
     */
    void inject(MapPresenterImpl presenter);
}
