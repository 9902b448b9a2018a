/*
 * Builds a pop-up presenter's interactor, view model factory and router, each cached once per
 * component, plus a theme manager read from the parent on each get. The PopUpModule passed to the
 * Builder decides through its type which interactor and factory are made, so the same presenter
 * class serves both pop-up kinds.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractor;
import com.obverel.showtime.vipercomponent.popup.PopUpRouter;
import com.obverel.showtime.vipercomponent.popup.PopUpViewModelFactory;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.PopUpPresenterImpl;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.PopUpPresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerPopUpComponent implements PopUpComponent {
  private final Provider<PopUpInteractor> interactorProvider;

  private final Provider<PopUpViewModelFactory> viewModelFactoryProvider;

  private final Provider<PopUpRouter> routerProvider;

  private final MainActivityComponent mainActivityComponent;

  private DaggerPopUpComponent(Builder builder) {
    MainActivityComponent c = builder.mainActivityComponent;
    PopUpModule module = builder.popUpModule;
    this.mainActivityComponent = c;
    // Bound method references evaluate c at once, so a missing parent makes build throw
    // NullPointerException right here.
    this.interactorProvider = DoubleCheck.provider(PopUpModule_ProvideInteractorFactory.create(module,
        c::getChatStore, c::getSettingStore, c::getCustomerManager, c::getSeasonManager, c::getWishListManager));
    // A lambda rather than a factory class, so the parent's getters run inside the first get.
    this.viewModelFactoryProvider = DoubleCheck.provider(
        () -> module.provideViewModelFactory(c.getResourceManager(), c.getThemeManager()));
    // The router does not depend on the pop-up type; its six inputs come from the parent.
    this.routerProvider = DoubleCheck.provider(PopUpModule_ProvideRouterFactory.create(module,
        c::getWishListBuilder, c::getModuleComponentFinder, c::getModuleManager, c::getActivityActionProvider,
        c::getDialogProvider, c::getProfileUpdateProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PopUpPresenterImpl presenter) {
    // Argument order matches the members injector: interactor, factory, router, then theme
    // manager.
    PopUpPresenterImpl_MembersInjector.create(interactorProvider, viewModelFactoryProvider, routerProvider,
        mainActivityComponent::getThemeManager).injectMembers(presenter);
  }

  public static final class Builder {
    private MainActivityComponent mainActivityComponent;

    private PopUpModule popUpModule;

    private Builder() {
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
      return this;
    }

    public Builder popUpModule(PopUpModule popUpModule) {
      this.popUpModule = popUpModule;
      return this;
    }

    public PopUpComponent build() {
      return new DaggerPopUpComponent(this);
    }
  }
}
