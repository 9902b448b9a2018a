/*
 * Builds the card detail presenter's dependencies: the constructor wraps two module calls in
 * caching providers, and inject passes them to the presenter's members injector together with
 * parent getters for the theme and analytics managers. The Builder must receive both the module
 * and the parent before build, since nothing here checks for null.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractor;
import com.obverel.showtime.vipercomponent.detail.CardDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.CardDetailPresenterImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.CardDetailPresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Hand-written in the generated style: the interactor and the view model factory are scoped to
 * the component, the rest comes from the MainActivityComponent.
 */
public final class DaggerCardDetailComponent implements CardDetailComponent {
  private final MainActivityComponent mainActivityComponent;
  private final Provider<CardDetailInteractor> provideInteractorProvider;
  private final Provider<CardDetailViewModelFactory> provideViewModelFactoryProvider;

  private DaggerCardDetailComponent(Builder builder) {
    final MainActivityComponent component = builder.mainActivityComponent;
    final CardDetailModule module = builder.cardDetailModule;
    this.mainActivityComponent = component;
    // DoubleCheck makes the lambda run at most once per component, on the first get, so every
    // presenter injected by this instance shares one interactor; the parent getters are called
    // only at that moment.
    this.provideInteractorProvider = DoubleCheck.provider((Provider<CardDetailInteractor>) () ->
        module.provideInteractor(component.getApplication(), component.getContentStore(),
            component.getSettingStore(), component.getCustomerManager(), component.getLocationManager(),
            component.getShareManager(), component.getHistoryManager(), component.getWishListManager(),
            component.getWordPressContentManager()));
    // Cached the same way; a null module or parent shows up as a NullPointerException on this
    // first get, not in build.
    this.provideViewModelFactoryProvider = DoubleCheck.provider((Provider<CardDetailViewModelFactory>) () ->
        module.provideViewModelFactory(component.getApplication(), component.getResourceManager(),
            component.getThemeManager(), component.getViewModelConfigurationManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CardDetailPresenterImpl presenter) {
    // The method references evaluate mainActivityComponent here, and the theme and analytics
    // managers are fetched from the parent on each get rather than cached.
    CardDetailPresenterImpl_MembersInjector.create(provideInteractorProvider,
        mainActivityComponent::getThemeManager, mainActivityComponent::getAnalyticsManager,
        provideViewModelFactoryProvider).injectMembers(presenter);
  }

  public static final class Builder {
    private CardDetailModule cardDetailModule;
    private MainActivityComponent mainActivityComponent;

    private Builder() {
    }

    public Builder cardDetailModule(CardDetailModule cardDetailModule) {
      this.cardDetailModule = cardDetailModule;
      return this;
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = mainActivityComponent;
      return this;
    }

    public CardDetailComponent build() {
      return new DaggerCardDetailComponent(this);
    }
  }
}
