/*
 * Supplies the interactor and view-model factory for a card detail screen as a Dagger module,
 * picking each implementation from two inputs: the Type passed to the constructor and the code
 * string of the injected Application. The interactor depends only on the application code, while
 * the view-model factory checks the module type first and the code second. Both providers are
 * fragment scoped. Because the module holds constructor state, Dagger cannot create it itself, so
 * the component must be handed an instance.
 */
package com.obverel.showtime.di;

import com.obverel.juice.model.Application;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.detail.CardDetailInteractor;
import com.obverel.showtime.vipercomponent.detail.CardDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.calendardetailviewmodelfactory.CalendarDetailViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailinteractor.CardDetailInteractorImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailviewmodelfactory.CardDetailViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.detail.moremenucalendardetailviewmodelfactory.MoreMenuCalendarDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.moremenucarddetailviewmodelfactory.MoreMenuCardDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.panelcalendardetailviewmodelfactory.PanelCalendarDetailViewModelFactory;
import com.obverel.showtime.vipercomponent.detail.stabilenapolicarddetailinteractor.StabileNapoliCardDetailInteractorImpl;
import com.obverel.showtime.vipercomponent.detail.tuttodanzacarddetailinteractor.TuttoDanzaCardDetailInteractorImpl;
import com.obverel.showtime.vipercomponent.detail.tuttodanzacarddetailviewmodelfactory.TuttoDanzaCardDetailViewModelFactoryImpl;
import com.obverel.wordpress.service.WordPressContentManager;

import dagger.Module;
import dagger.Provides;

/**
 * Concrete implementation of a dagger module which uses the fragment scope
 */

@Module
public class CardDetailModule {

    /**
     * Selects the screen variant the module is built for. PANEL_CARD_DETAIL overrides every
     * application code in provideViewModelFactory, and MORE_MENU_DETAIL only matters for codes
     * that reach the more-menu branches.
     */
    public enum Type {
        CARD_DETAIL,
        MORE_MENU_DETAIL,
        PANEL_CARD_DETAIL
    }

    /**
     * Set once at construction and read only by provideViewModelFactory; provideInteractor ignores
     * it.
     */
    private Type mModuleType;

    public CardDetailModule(Type moduleType) {
        mModuleType = moduleType;
    }

    @FragmentScope
    @Provides
    public CardDetailInteractor provideInteractor(Application application,
                                                  ContentStore contentStore,
                                                  SettingStore settingStore,
                                                  CustomerManager customerManager,
                                                  LocationManager locationManager,
                                                  ShareManager shareManager,
                                                  HistoryManager historyManager,
                                                  WishListManager wishListManager,
                                                  WordPressContentManager wordPressContentManager) {
        // The literal is the receiver of equals, so a null code matches no branch and falls
        // through to the default CardDetailInteractorImpl. Of the three constructors here, only
        // the tuttodanza one receives the WordPress content manager.
        if ("stabilenapoli".equals(application.getCode())) {
            return new StabileNapoliCardDetailInteractorImpl(contentStore, settingStore, customerManager, locationManager, shareManager, historyManager, wishListManager);
        }

        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardDetailInteractorImpl(contentStore, settingStore, customerManager, locationManager, shareManager, historyManager, wishListManager, wordPressContentManager);
        }

        return new CardDetailInteractorImpl(contentStore, settingStore, customerManager, locationManager, shareManager, historyManager, wishListManager);
    }

    @FragmentScope
    @Provides
    public CardDetailViewModelFactory provideViewModelFactory(Application application,
                                                              ResourceManager resourceManager,
                                                              ThemeManager themeManager,
                                                              ViewModelConfigurationManager viewModelConfigurationManager) {
        // The panel check runs before any code check. For example, a tuttodanza app on a
        // PANEL_CARD_DETAIL screen gets PanelCalendarDetailViewModelFactory, not the tuttodanza
        // factory.
        if (mModuleType == Type.PANEL_CARD_DETAIL) {
            return new PanelCalendarDetailViewModelFactory(resourceManager, themeManager, viewModelConfigurationManager);
        }

        // For aip, sarnico and ntfi, MORE_MENU_DETAIL yields the more-menu calendar factory and
        // CARD_DETAIL yields the plain calendar one.
        if ("aip".equals(application.getCode()) || "sarnico".equals(application.getCode()) || "ntfi".equals(application.getCode())) {
            if (mModuleType == Type.MORE_MENU_DETAIL) {
                return new MoreMenuCalendarDetailViewModelFactory(resourceManager, themeManager, viewModelConfigurationManager);
            }

            return new CalendarDetailViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        // Checked before the more-menu test, so tuttodanza gets its own factory for both
        // CARD_DETAIL and MORE_MENU_DETAIL.
        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardDetailViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        // Every other code, null included, lands here: MORE_MENU_DETAIL gets the more-menu card
        // factory and CARD_DETAIL the default card factory.
        if (mModuleType == Type.MORE_MENU_DETAIL) {
            return new MoreMenuCardDetailViewModelFactory(resourceManager, themeManager, viewModelConfigurationManager);
        }

        return new CardDetailViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
    }
}
