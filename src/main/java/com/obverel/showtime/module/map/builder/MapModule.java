/*
 * Dagger module with the map's two bindings. Both are fragment scoped, so a component creates each
 * at most once and reuses it.
 */
package com.obverel.showtime.module.map.builder;

import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.module.map.interactor.MapInteractor;
import com.obverel.showtime.module.map.interactor.MapInteractorImpl;
import com.obverel.showtime.module.map.view.model.MapViewModelFactory;
import com.obverel.showtime.module.map.view.model.MapViewModelFactoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MapModule {

    @FragmentScope
    @Provides
    public MapInteractor provideInteractor(ContentStore contentStore) {
        // The content store comes from the dependency component's getContentStore().
        return new MapInteractorImpl(contentStore);
    }

    @FragmentScope
    @Provides
    public MapViewModelFactory provideViewModelFactory() {
        // The factory has no state here, so one instance per component serves every create() call.
        return new MapViewModelFactoryImpl();
    }
}
