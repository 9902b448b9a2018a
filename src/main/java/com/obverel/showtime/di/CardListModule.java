/*
 * Supplies the interactor and view-model factory for a card list screen as a Dagger module,
 * choosing implementations in two stages. The CardList.Type given to the constructor selects a
 * branch in each provider's switch, and for several types a private helper then picks a variant
 * from the injected Application's code string. The two providers choose independently, so one list
 * type can pair an interactor with a factory from another family; for example, CALENDAR pairs
 * CardListInteractorImpl with CalendarListViewModelFactoryImpl. Both results are fragment scoped,
 * and the module must be instantiated by hand because it carries constructor state.
 */
package com.obverel.showtime.di;

import com.obverel.juice.model.Application;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.showtime.app.FragmentScope;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.list.CardList;
import com.obverel.showtime.vipercomponent.list.CardListInteractor;
import com.obverel.showtime.vipercomponent.list.CardListViewModelFactory;
import com.obverel.showtime.vipercomponent.list.calendarlistviewmodelfactory.CalendarListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.calendarwishlistviewmodelfactory.CalendarWishListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.companylistinteractor.CompanyListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.intheatrelistinteractor.InTheatreListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.intheatrelistviewmodelfactory.InTheatreListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.moremenucalendarlistviewmodelfactory.MoreMenuCalendarListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.moremenucardlistviewmodelfactory.MoreMenuCardListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.newslistinteractor.NewsListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.recentlistinteractor.RecentListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.tuttodanzacardlistinteractor.TuttoDanzaCardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.tuttodanzacardlistviewmodelfactory.TuttoDanzaCardListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.tuttodanzacompanylistviewmodelfactory.TuttoDanzaCompanyListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.tuttodanzanewslistviewmodelfactory.TuttoDanzaNewsListViewModelFactoryImpl;
import com.obverel.showtime.vipercomponent.list.wishlistinteractor.WishListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.wishlistviewmodelfactory.WishListViewModelFactoryImpl;
import com.obverel.wordpress.service.WordPressContentManager;

import dagger.Module;
import dagger.Provides;

/**
 * Concrete implementation of a dagger module which uses the fragment scope
 */

@Module
public class CardListModule {

    /**
     * The list type is fixed at construction and drives both switch statements. A null value would
     * make each switch throw NullPointerException when its provider runs.
     */
    private CardList.Type mCardListType;

    public CardListModule(CardList.Type cardListType) {
        mCardListType = cardListType;
    }

    @FragmentScope
    @Provides
    public CardListInteractor provideInteractor(Application application,
                                                ContentStore contentStore,
                                                ChatManager chatManager,
                                                CustomerManager customerManager,
                                                HistoryManager historyManager,
                                                LocationStore locationStore,
                                                LocationManager locationManager,
                                                MetaData metaData,
                                                ResourceManager resourceManager,
                                                WishListManager wishListManager,
                                                WordPressContentManager wordPressContentManager) {
        // Only CARDS and MORE_MENU_LIST consult the application code, through helpers. COMPANIES
        // passes the Application into its interactor, and the other cases ignore it. Each case
        // takes just the dependencies its implementation needs, so NEWS alone uses the WordPress
        // manager, RECENTS alone the history manager, and IN_THEATRE alone the location store and
        // location manager.
        switch (mCardListType) {
            case CARDS:
                return provideCardListInteractor(application, contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);

            case CALENDAR:
                // CALENDAR uses the default card interactor for every application code; the
                // CALENDAR distinction shows up only in the view-model factory chosen for it
                // below.
                return new CardListInteractorImpl(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);

            case COMPANIES:
                return new CompanyListInteractorImpl(application, contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);

            case MORE_MENU_LIST:
                return provideMoreMenuListInteractor(application, contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);

            case NEWS:
                return new NewsListInteractorImpl(contentStore, chatManager, wordPressContentManager, wishListManager, customerManager, resourceManager, metaData);

            case RECENTS:
                return new RecentListInteractorImpl(contentStore, chatManager, wishListManager, historyManager, customerManager, resourceManager, metaData);

            case WISH_LIST:
                return new WishListInteractorImpl(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);

            case IN_THEATRE:
                return new InTheatreListInteractorImpl(contentStore, locationStore, chatManager, wishListManager, customerManager, locationManager, resourceManager, metaData);
        }

        // Reached only when the type matches none of the cases above, and then handled the same
        // way as CARDS.
        return provideCardListInteractor(application, contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
    }

    /**
     * Returns the tuttodanza interactor when the code equals tuttodanza and the default card
     * interactor otherwise. A null code takes the default because the literal is the receiver of
     * equals.
     */
    private CardListInteractor provideCardListInteractor(Application application, ContentStore contentStore, ChatManager chatManager, WishListManager wishListManager, CustomerManager customerManager, ResourceManager resourceManager, MetaData metaData) {
        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardListInteractorImpl(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
        }

        return new CardListInteractorImpl(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
    }

    /**
     * Makes the same choice as provideCardListInteractor and is reached from the MORE_MENU_LIST
     * case.
     */
    private CardListInteractor provideMoreMenuListInteractor(Application application, ContentStore contentStore, ChatManager chatManager, WishListManager wishListManager, CustomerManager customerManager, ResourceManager resourceManager, MetaData metaData) {
        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardListInteractorImpl(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
        }

        return new CardListInteractorImpl(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
    }

    @FragmentScope
    @Provides
    public CardListViewModelFactory provideViewModelFactory(Application application,
                                                            ResourceManager resourceManager,
                                                            ThemeManager themeManager,
                                                            ViewModelConfigurationManager viewModelConfigurationManager) {
        // Four cases here (CARDS, MORE_MENU_LIST, RECENTS, WISH_LIST) branch on the application
        // code through helpers. CALENDAR, COMPANIES, NEWS and IN_THEATRE each return one fixed
        // factory.
        switch (mCardListType) {
            case CARDS:
                return provideCardListViewModelFactory(application, resourceManager, themeManager, viewModelConfigurationManager);

            case CALENDAR:
                return new CalendarListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);

            case COMPANIES:
                // COMPANIES and NEWS get the tuttodanza-prefixed factories whatever the
                // application code is.
                return new TuttoDanzaCompanyListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);

            case MORE_MENU_LIST:
                return provideMoreMenuListViewModelFactory(application, resourceManager, themeManager, viewModelConfigurationManager);

            case NEWS:
                return new TuttoDanzaNewsListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);

            case RECENTS:
                return provideRecentListViewModelFactory(application, resourceManager, themeManager, viewModelConfigurationManager);

            case WISH_LIST:
                return provideWishListViewModelFactory(application, resourceManager, themeManager, viewModelConfigurationManager);

            case IN_THEATRE:
                return new InTheatreListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        // Fallback for a type outside the listed cases; it gives the same result as the CARDS
        // branch.
        return provideCardListViewModelFactory(application, resourceManager, themeManager, viewModelConfigurationManager);
    }

    private CardListViewModelFactory provideMoreMenuListViewModelFactory(Application application,
                                                                         ResourceManager resourceManager,
                                                                         ThemeManager themeManager,
                                                                         ViewModelConfigurationManager viewModelConfigurationManager) {
        // tuttodanza is tested first. The calendar group here is aip, sarnico and ntfi, without
        // ijf, so an ijf app gets MoreMenuCardListViewModelFactoryImpl for this list.
        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        if ("aip".equals(application.getCode()) || "sarnico".equals(application.getCode()) || "ntfi".equals(application.getCode())) {
            return new MoreMenuCalendarListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        return new MoreMenuCardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
    }

    private CardListViewModelFactory provideRecentListViewModelFactory(Application application,
                                                                       ResourceManager resourceManager,
                                                                       ThemeManager themeManager,
                                                                       ViewModelConfigurationManager viewModelConfigurationManager) {
        // This calendar group adds ijf to the more-menu set. For example, ijf on RECENTS gets
        // CalendarListViewModelFactoryImpl, while on CARDS it falls through to
        // CardListViewModelFactoryImpl.
        if ("aip".equals(application.getCode()) || "sarnico".equals(application.getCode()) || "ijf".equals(application.getCode()) || "ntfi".equals(application.getCode())) {
            return new CalendarListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        return new CardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
    }

    private CardListViewModelFactory provideCardListViewModelFactory(Application application,
                                                                     ResourceManager resourceManager,
                                                                     ThemeManager themeManager,
                                                                     ViewModelConfigurationManager viewModelConfigurationManager) {
        // Only aip gets the calendar factory for CARDS. sarnico and ntfi use calendar factories on
        // RECENTS and WISH_LIST but get the default CardListViewModelFactoryImpl here.
        if ("aip".equals(application.getCode())) {
            return new CalendarListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        return new CardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
    }

    private CardListViewModelFactory provideWishListViewModelFactory(Application application,
                                                                     ResourceManager resourceManager,
                                                                     ThemeManager themeManager,
                                                                     ViewModelConfigurationManager viewModelConfigurationManager) {
        // Uses the same four-code group as provideRecentListViewModelFactory but maps it to the
        // calendar wish-list factory. tuttodanza gets the same card-list factory it gets on CARDS,
        // RECENTS and MORE_MENU_LIST, and any other code, null included, gets
        // WishListViewModelFactoryImpl.
        if ("aip".equals(application.getCode()) || "sarnico".equals(application.getCode()) || "ijf".equals(application.getCode()) || "ntfi".equals(application.getCode())) {
            return new CalendarWishListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        if ("tuttodanza".equals(application.getCode())) {
            return new TuttoDanzaCardListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
        }

        return new WishListViewModelFactoryImpl(resourceManager, themeManager, viewModelConfigurationManager);
    }
}
