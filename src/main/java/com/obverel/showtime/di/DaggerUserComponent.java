/*
 * Builds the user screens' shared objects, an interactor, router, view model factory and data
 * validator, each cached once per component by DoubleCheck. Both inject methods hand out the same
 * four providers, so a UserPresenterImpl and a LoginPresenterImpl injected by one instance share
 * those objects; the login presenter also gets the parent's analytics manager, read on each get.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.vipercomponent.login.loginpresenter.LoginPresenterImpl;
import com.obverel.showtime.vipercomponent.login.loginpresenter.LoginPresenterImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.user.UserInteractor;
import com.obverel.showtime.vipercomponent.user.UserRouter;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;
import com.obverel.showtime.vipercomponent.user.userpresenter.UserPresenterImpl;
import com.obverel.showtime.vipercomponent.user.userpresenter.UserPresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<UserViewModelFactory> userViewModelFactoryProvider;

  private final Provider<UserRouter> userRouterProvider;

  private final Provider<DataValidator> validatorProvider;

  private final MainActivityComponent mainActivityComponent;

  private DaggerUserComponent(Builder builder) {
    MainActivityComponent c = builder.mainActivityComponent;
    UserModule module = builder.userModule;
    this.mainActivityComponent = c;
    // Bound method references evaluate c in the constructor, so a missing parent fails in build
    // with a NullPointerException.
    this.userInteractorProvider = DoubleCheck.provider(UserModule_ProvideUserInteractorFactory.create(module,
        c::getApplication, c::getSettingStore, c::getCustomerManager, c::getChatManager, c::getSeasonManager,
        c::getWishListManager));
    this.userViewModelFactoryProvider = DoubleCheck.provider(
        () -> module.provideUserViewModelFactory(c.getResourceManager(), c.getThemeManager()));
    // The router's eleven inputs are read from the parent inside the first get.
    this.userRouterProvider = DoubleCheck.provider(() -> module.provideUserRouter(c.getChatStore(),
        c.getChatBuilder(), c.getInTheatreListBuilder(), c.getSeasonBuilder(), c.getTosPopUpBuilder(),
        c.getWishListBuilder(), c.getModuleComponentFinder(), c.getModuleManager(), c.getDialogProvider(),
        c.getPermissionProvider(), c.getPictureProvider()));
    // The validator needs nothing from the parent, so the module method itself is the provider.
    this.validatorProvider = DoubleCheck.provider(module::provideValidator);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserPresenterImpl presenter) {
    UserPresenterImpl_MembersInjector.create(userInteractorProvider, userRouterProvider,
        userViewModelFactoryProvider, validatorProvider).injectMembers(presenter);
  }

  @Override
  public void inject(LoginPresenterImpl presenter) {
    // Same provider order as for the user presenter, with the analytics getter added last.
    LoginPresenterImpl_MembersInjector.create(userInteractorProvider, userRouterProvider,
        userViewModelFactoryProvider, validatorProvider, mainActivityComponent::getAnalyticsManager)
        .injectMembers(presenter);
  }

  public static final class Builder {
    private MainActivityComponent mainActivityComponent;

    private UserModule userModule;

    private Builder() {
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = userModule;
      return this;
    }

    /**
     * No checks are made; the module must be set, since every provider calls into it.
     */
    public UserComponent build() {
      return new DaggerUserComponent(this);
    }
  }
}
