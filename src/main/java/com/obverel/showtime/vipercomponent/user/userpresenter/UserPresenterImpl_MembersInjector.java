/*
 * Fills the interactor, router, view-model factory and validator fields of a UserPresenterImpl
 * from four providers. create is a static factory equal to the constructor. Each injectMembers
 * call asks every provider again, so whether the presenter shares instances with others depends on
 * the providers.
 */
package com.obverel.showtime.vipercomponent.user.userpresenter;

import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.vipercomponent.user.UserInteractor;
import com.obverel.showtime.vipercomponent.user.UserRouter;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPresenterImpl_MembersInjector implements MembersInjector<UserPresenterImpl> {
  /**
   * Each provider is kept for the injector's lifetime and must not be null when injectMembers
   * runs.
   */
  private final Provider<UserInteractor> mInteractorProvider;

  private final Provider<UserRouter> mRouterProvider;

  private final Provider<UserViewModelFactory> mViewModelFactoryProvider;

  private final Provider<DataValidator> mValidatorProvider;

  public UserPresenterImpl_MembersInjector(Provider<UserInteractor> mInteractorProvider, Provider<UserRouter> mRouterProvider, Provider<UserViewModelFactory> mViewModelFactoryProvider, Provider<DataValidator> mValidatorProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mRouterProvider = mRouterProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mValidatorProvider = mValidatorProvider;
  }

  public static MembersInjector<UserPresenterImpl> create(Provider<UserInteractor> mInteractorProvider, Provider<UserRouter> mRouterProvider, Provider<UserViewModelFactory> mViewModelFactoryProvider, Provider<DataValidator> mValidatorProvider) {
    return new UserPresenterImpl_MembersInjector(mInteractorProvider, mRouterProvider, mViewModelFactoryProvider, mValidatorProvider);
  }

  @Override
  public void injectMembers(UserPresenterImpl instance) {
    // Direct field writes, so these fields must stay package-visible in UserPresenterImpl. The
    // presenter reads them as soon as loadContent runs, so injection has to come first.
    instance.mInteractor = mInteractorProvider.get();
    instance.mRouter = mRouterProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
    instance.mValidator = mValidatorProvider.get();
  }
}
