/*
 * Dagger members injector for LoginPresenterImpl. It holds one provider per injected field, and
 * injectMembers assigns each field directly from its provider, which works because those fields
 * are package-private and this class sits in the same package.
 */
package com.obverel.showtime.vipercomponent.login.loginpresenter;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.vipercomponent.user.UserInteractor;
import com.obverel.showtime.vipercomponent.user.UserRouter;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
  private final Provider<UserInteractor> mInteractorProvider;

  private final Provider<UserRouter> mRouterProvider;

  private final Provider<UserViewModelFactory> mViewModelFactoryProvider;

  private final Provider<DataValidator> mValidatorProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public LoginPresenterImpl_MembersInjector(Provider<UserInteractor> mInteractorProvider, Provider<UserRouter> mRouterProvider, Provider<UserViewModelFactory> mViewModelFactoryProvider, Provider<DataValidator> mValidatorProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mRouterProvider = mRouterProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mValidatorProvider = mValidatorProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<LoginPresenterImpl> create(Provider<UserInteractor> mInteractorProvider, Provider<UserRouter> mRouterProvider, Provider<UserViewModelFactory> mViewModelFactoryProvider, Provider<DataValidator> mValidatorProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new LoginPresenterImpl_MembersInjector(mInteractorProvider, mRouterProvider, mViewModelFactoryProvider, mValidatorProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenterImpl instance) {
    // Each call asks every provider again; whether that returns a shared or a new object depends
    // on the component's scopes.
    instance.mInteractor = mInteractorProvider.get();
    instance.mRouter = mRouterProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
    instance.mValidator = mValidatorProvider.get();
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }
}
