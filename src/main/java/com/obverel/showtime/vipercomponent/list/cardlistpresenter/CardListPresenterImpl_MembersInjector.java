/*
 * Fills the two injected fields of a CardListPresenterImpl from providers, acting as a Dagger
 * MembersInjector. The constructor and create only store the providers; nothing is fetched until
 * injectMembers runs.
 */
package com.obverel.showtime.vipercomponent.list.cardlistpresenter;

import com.obverel.showtime.vipercomponent.list.CardListInteractor;
import com.obverel.showtime.vipercomponent.list.CardListViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListPresenterImpl_MembersInjector implements MembersInjector<CardListPresenterImpl> {
  private final Provider<CardListInteractor> mInteractorProvider;

  private final Provider<CardListViewModelFactory> mViewModelFactoryProvider;

  public CardListPresenterImpl_MembersInjector(Provider<CardListInteractor> mInteractorProvider,
      Provider<CardListViewModelFactory> mViewModelFactoryProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<CardListPresenterImpl> create(
      Provider<CardListInteractor> mInteractorProvider,
      Provider<CardListViewModelFactory> mViewModelFactoryProvider) {
    return new CardListPresenterImpl_MembersInjector(mInteractorProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CardListPresenterImpl instance) {
    // Each call asks the providers again, so whether presenters share an interactor or factory
    // depends on how the component scopes them.
    instance.mInteractor = mInteractorProvider.get();
    instance.mViewModelFactory = mViewModelFactoryProvider.get();
  }
}
