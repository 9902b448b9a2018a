/*
 * Supplies a ModuleManager to a Dagger graph by passing 21 module builders to
 * MainActivityModule.provideModuleManager. The set of builders matches the one the finder factory
 * in this package takes, but each factory resolves its own providers. Whether manager and finder
 * share builder instances therefore depends on what those providers return. Construction only
 * records references, and the builders are first requested inside get().
 */
package com.obverel.showtime.app;

import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.common.builder.CardListBuilder;
import com.obverel.showtime.module.advertising.AdvertisingBuilder;
import com.obverel.showtime.module.calendarlist.CalendarListBuilder;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilder;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.companylist.CompanyListBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.listmap.builder.ListMapBuilder;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.module.moremenuitemlist.builder.MoreMenuItemListBuilder;
import com.obverel.showtime.module.newslist.builder.NewsListBuilder;
import com.obverel.showtime.module.panelcalendardetail.builder.PanelCalendarDetailBuilder;
import com.obverel.showtime.module.purchaseweb.builder.PurchaseWebBuilder;
import com.obverel.showtime.module.pushpopup.builder.PushPopUpBuilder;
import com.obverel.showtime.module.recentlist.builder.RecentListBuilder;
import com.obverel.showtime.module.review.ReviewBuilder;
import com.obverel.showtime.module.season.builder.SeasonBuilder;
import com.obverel.showtime.module.survey.SurveyBuilder;
import com.obverel.showtime.module.timedaction.TimedActionBuilder;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilder;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves as the graph's Provider of ModuleManager. Because no result is kept here, two get() calls
 * invoke provideModuleManager twice with freshly requested builders.
 */
public final class MainActivityModule_ProvideModuleManagerFactory
    implements Factory<ModuleManager> {
  /**
   * The module whose provideModuleManager produces the result. It is kept unchecked, so a null
   * module first shows up as a NullPointerException inside get().
   */
  private final MainActivityModule module;

  /**
   * One provider per parameter of provideModuleManager. The fields are listed in the same order
   * that get() passes their values, which keeps the two easy to compare when a builder is added or
   * removed.
   */
  private final Provider<AdvertisingBuilder> advertisingBuilderProvider;

  private final Provider<CalendarListBuilder> calendarListBuilderProvider;

  private final Provider<CardDetailBuilder> cardDetailBuilderProvider;

  private final Provider<CardListBuilder> cardListBuilderProvider;

  private final Provider<ChatBuilder> chatBuilderProvider;

  private final Provider<CompanyListBuilder> companyListBuilderProvider;

  private final Provider<InTheatreListBuilder> inTheatreListBuilderProvider;

  private final Provider<ListMapBuilder> listMapBuilderProvider;

  private final Provider<MainMenuBuilder> mainMenuBuilderProvider;

  private final Provider<MoreMenuItemListBuilder> moreMenuItemListBuilderProvider;

  private final Provider<NewsListBuilder> newsListBuilderProvider;

  private final Provider<PanelCalendarDetailBuilder> panelCalendarDetailBuilderProvider;

  /**
   * Typed for PushPopUpBuilder despite the shorter name. Its builder goes in the thirteenth
   * position, right after the panel-calendar-detail builder.
   */
  private final Provider<PushPopUpBuilder> popUpBuilderProvider;

  private final Provider<PurchaseWebBuilder> purchaseWebBuilderProvider;

  private final Provider<RecentListBuilder> recentListBuilderProvider;

  private final Provider<ReviewBuilder> reviewBuilderProvider;

  private final Provider<SeasonBuilder> seasonBuilderProvider;

  private final Provider<SurveyBuilder> surveyBuilderProvider;

  private final Provider<TimedActionBuilder> timedActionBuilderProvider;

  private final Provider<TosPopUpBuilder> tosPopUpBuilderProvider;

  private final Provider<WishListBuilder> wishListBuilderProvider;

  /**
   * Pure assignment with no validation and no provider calls, so creating this factory resolves
   * nothing and cannot fail on missing builders.
   */
  public MainActivityModule_ProvideModuleManagerFactory(
      MainActivityModule module,
      Provider<AdvertisingBuilder> advertisingBuilderProvider,
      Provider<CalendarListBuilder> calendarListBuilderProvider,
      Provider<CardDetailBuilder> cardDetailBuilderProvider,
      Provider<CardListBuilder> cardListBuilderProvider,
      Provider<ChatBuilder> chatBuilderProvider,
      Provider<CompanyListBuilder> companyListBuilderProvider,
      Provider<InTheatreListBuilder> inTheatreListBuilderProvider,
      Provider<ListMapBuilder> listMapBuilderProvider,
      Provider<MainMenuBuilder> mainMenuBuilderProvider,
      Provider<MoreMenuItemListBuilder> moreMenuItemListBuilderProvider,
      Provider<NewsListBuilder> newsListBuilderProvider,
      Provider<PanelCalendarDetailBuilder> panelCalendarDetailBuilderProvider,
      Provider<PushPopUpBuilder> popUpBuilderProvider,
      Provider<PurchaseWebBuilder> purchaseWebBuilderProvider,
      Provider<RecentListBuilder> recentListBuilderProvider,
      Provider<ReviewBuilder> reviewBuilderProvider,
      Provider<SeasonBuilder> seasonBuilderProvider,
      Provider<SurveyBuilder> surveyBuilderProvider,
      Provider<TimedActionBuilder> timedActionBuilderProvider,
      Provider<TosPopUpBuilder> tosPopUpBuilderProvider,
      Provider<WishListBuilder> wishListBuilderProvider) {
    // The assignment order here is irrelevant to behaviour; what matters is the order of arguments
    // in get().
    this.module = module;
    this.advertisingBuilderProvider = advertisingBuilderProvider;
    this.calendarListBuilderProvider = calendarListBuilderProvider;
    this.cardDetailBuilderProvider = cardDetailBuilderProvider;
    this.cardListBuilderProvider = cardListBuilderProvider;
    this.chatBuilderProvider = chatBuilderProvider;
    this.companyListBuilderProvider = companyListBuilderProvider;
    this.inTheatreListBuilderProvider = inTheatreListBuilderProvider;
    this.listMapBuilderProvider = listMapBuilderProvider;
    this.mainMenuBuilderProvider = mainMenuBuilderProvider;
    this.moreMenuItemListBuilderProvider = moreMenuItemListBuilderProvider;
    this.newsListBuilderProvider = newsListBuilderProvider;
    this.panelCalendarDetailBuilderProvider = panelCalendarDetailBuilderProvider;
    this.popUpBuilderProvider = popUpBuilderProvider;
    this.purchaseWebBuilderProvider = purchaseWebBuilderProvider;
    this.recentListBuilderProvider = recentListBuilderProvider;
    this.reviewBuilderProvider = reviewBuilderProvider;
    this.seasonBuilderProvider = seasonBuilderProvider;
    this.surveyBuilderProvider = surveyBuilderProvider;
    this.timedActionBuilderProvider = timedActionBuilderProvider;
    this.tosPopUpBuilderProvider = tosPopUpBuilderProvider;
    this.wishListBuilderProvider = wishListBuilderProvider;
  }

  @Override
  public ModuleManager get() {
    // All 21 builders are fetched left to right before provideModuleManager is entered. A provider
    // that throws, such as the seventh (inTheatreListBuilderProvider), leaves the six before it
    // already resolved and the remaining fourteen never requested. A null return from the module
    // method is turned into a NullPointerException with the message below, so consumers of get()
    // can rely on a non-null manager.
    return Preconditions.checkNotNull(
        module.provideModuleManager(
            advertisingBuilderProvider.get(),
            calendarListBuilderProvider.get(),
            cardDetailBuilderProvider.get(),
            cardListBuilderProvider.get(),
            chatBuilderProvider.get(),
            companyListBuilderProvider.get(),
            inTheatreListBuilderProvider.get(),
            listMapBuilderProvider.get(),
            mainMenuBuilderProvider.get(),
            moreMenuItemListBuilderProvider.get(),
            newsListBuilderProvider.get(),
            panelCalendarDetailBuilderProvider.get(),
            popUpBuilderProvider.get(),
            purchaseWebBuilderProvider.get(),
            recentListBuilderProvider.get(),
            reviewBuilderProvider.get(),
            seasonBuilderProvider.get(),
            surveyBuilderProvider.get(),
            timedActionBuilderProvider.get(),
            tosPopUpBuilderProvider.get(),
            wishListBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to a new factory, returned as the Factory interface. It behaves exactly like the
   * public constructor and defers all provider calls to get().
   */
  public static Factory<ModuleManager> create(
      MainActivityModule module,
      Provider<AdvertisingBuilder> advertisingBuilderProvider,
      Provider<CalendarListBuilder> calendarListBuilderProvider,
      Provider<CardDetailBuilder> cardDetailBuilderProvider,
      Provider<CardListBuilder> cardListBuilderProvider,
      Provider<ChatBuilder> chatBuilderProvider,
      Provider<CompanyListBuilder> companyListBuilderProvider,
      Provider<InTheatreListBuilder> inTheatreListBuilderProvider,
      Provider<ListMapBuilder> listMapBuilderProvider,
      Provider<MainMenuBuilder> mainMenuBuilderProvider,
      Provider<MoreMenuItemListBuilder> moreMenuItemListBuilderProvider,
      Provider<NewsListBuilder> newsListBuilderProvider,
      Provider<PanelCalendarDetailBuilder> panelCalendarDetailBuilderProvider,
      Provider<PushPopUpBuilder> popUpBuilderProvider,
      Provider<PurchaseWebBuilder> purchaseWebBuilderProvider,
      Provider<RecentListBuilder> recentListBuilderProvider,
      Provider<ReviewBuilder> reviewBuilderProvider,
      Provider<SeasonBuilder> seasonBuilderProvider,
      Provider<SurveyBuilder> surveyBuilderProvider,
      Provider<TimedActionBuilder> timedActionBuilderProvider,
      Provider<TosPopUpBuilder> tosPopUpBuilderProvider,
      Provider<WishListBuilder> wishListBuilderProvider) {
    // Providers are passed by position. Since each has a distinct parameterized type, accidentally
    // swapping two would be a compile error rather than a silent miswiring.
    return new MainActivityModule_ProvideModuleManagerFactory(
        module,
        advertisingBuilderProvider,
        calendarListBuilderProvider,
        cardDetailBuilderProvider,
        cardListBuilderProvider,
        chatBuilderProvider,
        companyListBuilderProvider,
        inTheatreListBuilderProvider,
        listMapBuilderProvider,
        mainMenuBuilderProvider,
        moreMenuItemListBuilderProvider,
        newsListBuilderProvider,
        panelCalendarDetailBuilderProvider,
        popUpBuilderProvider,
        purchaseWebBuilderProvider,
        recentListBuilderProvider,
        reviewBuilderProvider,
        seasonBuilderProvider,
        surveyBuilderProvider,
        timedActionBuilderProvider,
        tosPopUpBuilderProvider,
        wishListBuilderProvider);
  }
}
