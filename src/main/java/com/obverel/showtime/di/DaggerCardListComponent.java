/*
 * Builds the card list presenter's interactor and view model factory from CardListModule calls
 * that read their inputs from MainActivityComponent. The constructor receives the parent and
 * module directly instead of the Builder, keeps no parent field, and the presenter gets only the
 * two cached providers.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.list.CardListInteractor;
import com.obverel.showtime.vipercomponent.list.CardListViewModelFactory;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.CardListPresenterImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.CardListPresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCardListComponent implements CardListComponent {
  private final Provider<CardListInteractor> provideInteractorProvider;

  private final Provider<CardListViewModelFactory> provideViewModelFactoryProvider;

  private DaggerCardListComponent(final MainActivityComponent c, final CardListModule module) {
    // The lambdas only capture c and module; none of the eleven parent getters runs until the
    // first get.
    Provider<CardListInteractor> interactor = () -> module.provideInteractor(c.getApplication(),
        c.getContentStore(), c.getChatManager(), c.getCustomerManager(), c.getHistoryManager(),
        c.getLocationStore(), c.getLocationManager(), c.getMetaData(), c.getResourceManager(),
        c.getWishListManager(), c.getWordPressContentManager());
    Provider<CardListViewModelFactory> factory = () -> module.provideViewModelFactory(
        c.getApplication(), c.getResourceManager(), c.getThemeManager(),
        c.getViewModelConfigurationManager());
    // Wrapping in DoubleCheck caches the first result, so one interactor and one factory serve all
    // presenters this instance injects.
    this.provideInteractorProvider = DoubleCheck.provider(interactor);
    this.provideViewModelFactoryProvider = DoubleCheck.provider(factory);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CardListPresenterImpl presenter) {
    // A new members injector is made per call; it only holds the two shared providers.
    CardListPresenterImpl_MembersInjector.create(provideInteractorProvider,
        provideViewModelFactoryProvider).injectMembers(presenter);
  }

  public static final class Builder {
    private MainActivityComponent mainActivityComponent;

    private CardListModule cardListModule;

    private Builder() {
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      // Null is rejected both here and again in build, so a builder whose setter was never called
      // fails at build with a NullPointerException naming the missing part.
      this.mainActivityComponent = Preconditions.checkNotNull(mainActivityComponent, "mainActivityComponent");
      return this;
    }

    public Builder cardListModule(CardListModule cardListModule) {
      this.cardListModule = Preconditions.checkNotNull(cardListModule, "cardListModule");
      return this;
    }

    public CardListComponent build() {
      Preconditions.checkNotNull(mainActivityComponent, "mainActivityComponent");
      Preconditions.checkNotNull(cardListModule, "cardListModule");
      return new DaggerCardListComponent(mainActivityComponent, cardListModule);
    }
  }
}
