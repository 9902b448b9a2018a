/*
 * Builds the main menu presenter's interactor, view model factory and main menu builder. The
 * interactor and factory are cached module results fed from the parent's content store, resource
 * manager and theme manager; the menu builder is read from the parent at injection time.
 */
package com.obverel.showtime.di;

import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.vipercomponent.menu.MainMenuInteractor;
import com.obverel.showtime.vipercomponent.menu.MainMenuViewModelFactory;
import com.obverel.showtime.vipercomponent.menu.mainmenupresenter.MainMenuPresenterImpl;
import com.obverel.showtime.vipercomponent.menu.mainmenupresenter.MainMenuPresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainMenuComponent implements MainMenuComponent {
  private final Provider<MainMenuInteractor> provideInteractorProvider;

  private final Provider<MainMenuViewModelFactory> provideViewModelFactoryProvider;

  private final MainActivityComponent mainActivityComponent;

  private DaggerMainMenuComponent(Builder builder) {
    this.mainActivityComponent = builder.mainActivityComponent;
    MainMenuModule module = builder.mainMenuModule;
    MainActivityComponent parent = builder.mainActivityComponent;
    // Runs module.provideInteractor once, on the first get, and keeps the result for this
    // component.
    this.provideInteractorProvider = DoubleCheck.provider(
        () -> module.provideInteractor(parent.getContentStore()));
    this.provideViewModelFactoryProvider = DoubleCheck.provider(
        () -> module.provideViewModelFactory(parent.getResourceManager(), parent.getThemeManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainMenuPresenterImpl presenter) {
    // The getMainMenuBuilder reference asks the parent afresh on every get.
    MainMenuPresenterImpl_MembersInjector.create(provideInteractorProvider,
        provideViewModelFactoryProvider, mainActivityComponent::getMainMenuBuilder)
        .injectMembers(presenter);
  }

  public static final class Builder {
    private MainMenuModule mainMenuModule;

    private MainActivityComponent mainActivityComponent;

    private Builder() {
    }

    public MainMenuComponent build() {
      // MainMenuModule holds no state, so a default one is made when the caller set none; the
      // parent has no default and must be set.
      if (mainMenuModule == null) {
        this.mainMenuModule = new MainMenuModule();
      }
      // Checked here as well as in the setter because a builder whose setter was never called
      // still holds null.
      Preconditions.checkNotNull(mainActivityComponent, MainActivityComponent.class.getCanonicalName() + " must be set");
      return new DaggerMainMenuComponent(this);
    }

    public Builder mainMenuModule(MainMenuModule mainMenuModule) {
      this.mainMenuModule = Preconditions.checkNotNull(mainMenuModule, "mainMenuModule");
      return this;
    }

    public Builder mainActivityComponent(MainActivityComponent mainActivityComponent) {
      this.mainActivityComponent = Preconditions.checkNotNull(mainActivityComponent, "mainActivityComponent");
      return this;
    }
  }
}
