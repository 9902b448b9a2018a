/*
 * Dagger component that injects a MapPresenterImpl. Built through Builder with the activity
 * component it depends on and an optional MapModule. It wraps the module's two factory methods in
 * scoped providers, so every presenter injected by one component instance shares one interactor
 * and one view model factory. The content store is read from the activity component only on the
 * first interactor request.
 */
package com.obverel.showtime.module.map.builder;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.module.map.interactor.MapInteractor;
import com.obverel.showtime.module.map.presenter.MapPresenterImpl;
import com.obverel.showtime.module.map.presenter.MapPresenterImpl_MembersInjector;
import com.obverel.showtime.module.map.view.model.MapViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapComponent implements MapComponent {
  private final Provider<MapInteractor> provideInteractorProvider;

  private final Provider<MapViewModelFactory> provideViewModelFactoryProvider;

  private DaggerMapComponent(final MainActivityComponent c, final MapModule module) {
    // Lazy: getContentStore() is called when the provider is first asked, not when the component
    // is built.
    Provider<MapInteractor> interactor = () -> module.provideInteractor(c.getContentStore());
    Provider<MapViewModelFactory> factory = module::provideViewModelFactory;
    // DoubleCheck makes each provider create its value once and return that same instance on every
    // later get().
    this.provideInteractorProvider = DoubleCheck.provider(interactor);
    this.provideViewModelFactoryProvider = DoubleCheck.provider(factory);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MapPresenterImpl presenter) {
    // A new members injector is made on each call, but it reads the shared scoped providers, so
    // repeated injections get the same objects.
    MapPresenterImpl_MembersInjector.create(provideInteractorProvider,
        provideViewModelFactoryProvider).injectMembers(presenter);
  }

  public static final class Builder {
    private MainActivityComponent mainActivityComponent;

    private MapModule mapModule;

    private Builder() {
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      // A null argument fails at once with an exception naming "mainActivityComponent".
      this.mainActivityComponent = Preconditions.checkNotNull(mainActivityComponent, "mainActivityComponent");
      return this;
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule, "mapModule");
      return this;
    }

    public MapComponent build() {
      // The activity component is required: build() fails if it was never set.
      Preconditions.checkNotNull(mainActivityComponent, "mainActivityComponent");
      // The module is optional; a default MapModule is made when none was given.
      if (mapModule == null) {
        mapModule = new MapModule();
      }
      return new DaggerMapComponent(mainActivityComponent, mapModule);
    }
  }
}
