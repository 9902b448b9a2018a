/*
 * Supplies a ModuleComponentFinder to a Dagger graph by passing 21 module builders to
 * MainActivityModule.provideModuleComponentFinder. The constructor and create only store the
 * module and the builder providers, and nothing is resolved until get() runs. Each get() pulls one
 * builder from every provider in parameter order, hands them to the module method, and rejects a
 * null result. Callers get an instance through create and then call get() whenever the graph needs
 * a finder.
 */
package com.obverel.showtime.app;

import com.obverel.showtime.app.navigation.ModuleComponentFinder;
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
 * Acting as a Factory lets the graph use this object as the Provider of ModuleComponentFinder. It
 * caches no result of its own, so every get() call runs the module method again, and any
 * single-instance behaviour must come from the module method or from whatever wraps this factory.
 */
public final class MainActivityModule_ProvideModuleComponentFinderFactory
    implements Factory<ModuleComponentFinder> {
  /**
   * Receiver of the provideModuleComponentFinder call in get(). It is stored exactly as passed, so
   * a null module only fails once get() runs.
   */
  private final MainActivityModule module;

  /**
   * Each builder provider below feeds exactly one argument of provideModuleComponentFinder. None
   * of them is called before get(), and get() reads them in this field order.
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
   * Its type is PushPopUpBuilder even though the field name is shorter. It supplies the thirteenth
   * argument, between the panel-calendar-detail and purchase-web builders.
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
   * Only stores its arguments, with no null checks and no provider calls, so building the factory
   * has no side effects. A null provider surfaces as a NullPointerException only when get()
   * dereferences it.
   */
  public MainActivityModule_ProvideModuleComponentFinderFactory(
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
    // The order of these assignments has no effect on behaviour; only the argument order inside
    // get() decides which builder lands in which parameter.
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
  public ModuleComponentFinder get() {
    // Java evaluates the 21 provider calls left to right before provideModuleComponentFinder runs.
    // For example, if chatBuilderProvider.get() throws, the four earlier builders have already
    // been obtained and the module method is never reached. checkNotNull then throws a
    // NullPointerException with the message below when the module returns null, so get() never
    // hands out null.
    return Preconditions.checkNotNull(
        module.provideModuleComponentFinder(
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
   * Returns the same object the public constructor would, typed as Factory so callers depend only
   * on that interface. Like the constructor, it neither validates nor calls any provider.
   */
  public static Factory<ModuleComponentFinder> create(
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
    // Arguments are forwarded by position. Because each builder provider has its own parameterized
    // type, a swapped pair would fail to compile rather than miswire the finder.
    return new MainActivityModule_ProvideModuleComponentFinderFactory(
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
