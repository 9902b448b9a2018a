/*
 * Assembles the main activity's object graph from a MainActivityModule and an
 * ApplicationComponent. The nested Builder must receive both before build() will construct it. The
 * constructor wraps each module binding in a DoubleCheck provider, so a binding is created on its
 * first get(). That same instance is then returned by the matching getter, handed to the finder,
 * manager and intent-consumer factories, and injected into MainActivity and MainMenuViewImpl.
 * Objects owned by the application component are not cached here: the pass-through getters and the
 * injected method references call into it on each request.
 */
package com.obverel.showtime.app;

import com.firebase.jobdispatcher.JobService;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.booking.BookingManager;
import com.obverel.juice.service.content.ContentManager;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.CustomerWebService;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.location.RegionTransitionManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.juice.service.season.SeasonAlarmReceiver;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.social.SocialManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.CustomerStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.juice.store.SeasonStore;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.common.builder.CardListBuilder;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.PermissionProvider;
import com.obverel.showtime.common.misc.PictureProvider;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.module.advertising.AdvertisingBuilder;
import com.obverel.showtime.module.calendarlist.CalendarListBuilder;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilder;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.companylist.CompanyListBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.listmap.builder.ListMapBuilder;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.module.moremenu.MoreMenuConfig;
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
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.location.LocationProviderChangeReceiver;
import com.obverel.showtime.service.news.NewsManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.store.CacheStore;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.FeedbackStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.store.TimedReviewStore;
import com.obverel.showtime.store.TimedSurveyStore;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuViewImpl;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.review.reviewinteractor.ReviewFacebookShareManager;
import com.obverel.wordpress.service.WordPressContentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Hand-written in the generated style: every MainActivityModule binding is built once per component. */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Source of the application-wide objects. It is kept so the pass-through getters and the
   * method-reference providers built in inject can call it later, on each request rather than
   * once.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Like every Provider field below, this is a DoubleCheck wrapper. The module method behind it
   * runs on the first get() only, and later calls from any getter, factory or injector return that
   * first object for as long as this component lives.
   */
  private final Provider<ActivityActionProvider> activityActionProviderProvider;

  private final Provider<DialogProvider> dialogProviderProvider;

  private final Provider<PermissionProvider> permissionProviderProvider;

  private final Provider<PictureProvider> pictureProviderProvider;

  private final Provider<ProfileUpdateProvider> profileUpdateProviderProvider;

  private final Provider<CustomerManager> customerManagerProvider;

  private final Provider<ForegroundBroadcastReceiver> foregroundBroadcastReceiverProvider;

  private final Provider<LocationProviderChangeReceiver> locationProviderChangeReceiverProvider;

  private final Provider<ReviewFacebookShareManager> reviewFacebookShareManagerProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<AdvertisingBuilder> advertisingBuilderProvider;

  private final Provider<CalendarListBuilder> calendarListBuilderProvider;

  private final Provider<CardDetailBuilder> cardDetailBuilderProvider;

  private final Provider<CardListBuilder> cardListBuilderProvider;

  private final Provider<ChatBuilder> chatBuilderProvider;

  private final Provider<CompanyListBuilder> companyListBuilderProvider;

  private final Provider<ListMapBuilder> listMapBuilderProvider;

  private final Provider<InTheatreListBuilder> inTheatreListBuilderProvider;

  private final Provider<MainMenuBuilder> mainMenuBuilderProvider;

  private final Provider<MoreMenuItemListBuilder> moreMenuItemListBuilderProvider;

  private final Provider<NewsListBuilder> newsListBuilderProvider;

  private final Provider<PanelCalendarDetailBuilder> panelCalendarDetailBuilderProvider;

  private final Provider<PushPopUpBuilder> pushPopUpBuilderProvider;

  private final Provider<PurchaseWebBuilder> purchaseWebBuilderProvider;

  private final Provider<RecentListBuilder> recentListBuilderProvider;

  private final Provider<ReviewBuilder> reviewBuilderProvider;

  private final Provider<SeasonBuilder> seasonBuilderProvider;

  private final Provider<SurveyBuilder> surveyBuilderProvider;

  private final Provider<TimedActionBuilder> timedActionBuilderProvider;

  private final Provider<TosPopUpBuilder> tosPopUpBuilderProvider;

  private final Provider<WishListBuilder> wishListBuilderProvider;

  private final Provider<ModuleComponentFinder> moduleComponentFinderProvider;

  private final Provider<ModuleManager> moduleManagerProvider;

  private final Provider<IntentConsumer> intentConsumerProvider;

  /**
   * Private, so the component is only made through Builder, which has already rejected null
   * inputs. Nothing is built here: each lambda captures module and app and runs on first demand. A
   * module method that throws therefore does so at that first get(), not during construction.
   */
  private DaggerMainActivityComponent(MainActivityModule module, ApplicationComponent app) {
    this.applicationComponent = app;
    this.activityActionProviderProvider = DoubleCheck.provider(() -> module.provideActivityActionProvider());
    this.dialogProviderProvider = DoubleCheck.provider(() -> module.provideDialogProvider());
    this.permissionProviderProvider = DoubleCheck.provider(() -> module.providePermissionProvider());
    this.pictureProviderProvider = DoubleCheck.provider(() -> module.providePictureProvider());
    this.profileUpdateProviderProvider = DoubleCheck.provider(() -> module.provideProfileUpdateProvider());
    // The app's ContentStore and CustomerWebService are fetched only when CustomerManager is first
    // requested, not when the component is created.
    this.customerManagerProvider = DoubleCheck.provider(() -> module.provideCustomerManager(app.getContentStore(), app.getCustomerWebService()));
    // The foreground and location-provider receivers are scoped to this component, so injecting
    // more than one activity with it hands them the same receiver objects.
    this.foregroundBroadcastReceiverProvider = DoubleCheck.provider(() -> module.provideForegroundBroadcastReceiver());
    this.locationProviderChangeReceiverProvider = DoubleCheck.provider(() -> module.provideLocationProviderChangeReceiver());
    this.reviewFacebookShareManagerProvider = DoubleCheck.provider(() -> module.provideReviewFacebookShareManager());
    this.shareManagerProvider = DoubleCheck.provider(() -> module.provideShareManager());
    // AdvertisingBuilder is the only builder here whose module method takes an argument. That
    // argument, the app's SettingStore, is read at its first request.
    this.advertisingBuilderProvider = DoubleCheck.provider(() -> module.provideAdvertisingBuilder(app.getSettingStore()));
    this.calendarListBuilderProvider = DoubleCheck.provider(() -> module.provideCalendarListBuilder());
    this.cardDetailBuilderProvider = DoubleCheck.provider(() -> module.provideCardDetailBuilder());
    this.cardListBuilderProvider = DoubleCheck.provider(() -> module.provideCardListBuilder());
    this.chatBuilderProvider = DoubleCheck.provider(() -> module.provideChatBuilder());
    this.companyListBuilderProvider = DoubleCheck.provider(() -> module.provideCompanyListBuilder());
    this.listMapBuilderProvider = DoubleCheck.provider(() -> module.provideListMapBuilder());
    this.inTheatreListBuilderProvider = DoubleCheck.provider(() -> module.provideInTheatreListBuilder());
    this.mainMenuBuilderProvider = DoubleCheck.provider(() -> module.provideMainMenuBuilder());
    this.moreMenuItemListBuilderProvider = DoubleCheck.provider(() -> module.provideMoreMenuItemListBuilder());
    this.newsListBuilderProvider = DoubleCheck.provider(() -> module.provideNewsListBuilder());
    this.panelCalendarDetailBuilderProvider = DoubleCheck.provider(() -> module.providePanelCardDetailBuilder());
    this.pushPopUpBuilderProvider = DoubleCheck.provider(() -> module.providePopUpBuilder());
    this.purchaseWebBuilderProvider = DoubleCheck.provider(() -> module.providePurchaseBuilder());
    this.recentListBuilderProvider = DoubleCheck.provider(() -> module.provideRecentListBuilder());
    this.reviewBuilderProvider = DoubleCheck.provider(() -> module.provideReviewBuilder());
    this.seasonBuilderProvider = DoubleCheck.provider(() -> module.provideSeasonBuilder());
    this.surveyBuilderProvider = DoubleCheck.provider(() -> module.provideSurveyBuilder());
    this.timedActionBuilderProvider = DoubleCheck.provider(() -> module.provideTimedReviewBuilder());
    this.tosPopUpBuilderProvider = DoubleCheck.provider(() -> module.provideTosPopUpBuilder());
    this.wishListBuilderProvider = DoubleCheck.provider(() -> module.provideWishListBuilder());
    // The finder's factory gets the memoized builder providers themselves, not built objects. Any
    // builder it draws is therefore the same instance the getters below return and the one inject
    // hands to MainActivity. These lines must stay after the builder assignments, because Java
    // rejects reading a blank final field before it is assigned.
    this.moduleComponentFinderProvider = DoubleCheck.provider(MainActivityModule_ProvideModuleComponentFinderFactory.create(module, advertisingBuilderProvider, calendarListBuilderProvider, cardDetailBuilderProvider, cardListBuilderProvider, chatBuilderProvider, companyListBuilderProvider, inTheatreListBuilderProvider, listMapBuilderProvider, mainMenuBuilderProvider, moreMenuItemListBuilderProvider, newsListBuilderProvider, panelCalendarDetailBuilderProvider, pushPopUpBuilderProvider, purchaseWebBuilderProvider, recentListBuilderProvider, reviewBuilderProvider, seasonBuilderProvider, surveyBuilderProvider, timedActionBuilderProvider, tosPopUpBuilderProvider, wishListBuilderProvider));
    // The manager receives the same set of builder providers as the finder, so both share one
    // instance of each builder within this component.
    this.moduleManagerProvider = DoubleCheck.provider(MainActivityModule_ProvideModuleManagerFactory.create(module, advertisingBuilderProvider, calendarListBuilderProvider, cardDetailBuilderProvider, cardListBuilderProvider, chatBuilderProvider, companyListBuilderProvider, inTheatreListBuilderProvider, listMapBuilderProvider, mainMenuBuilderProvider, moreMenuItemListBuilderProvider, newsListBuilderProvider, panelCalendarDetailBuilderProvider, pushPopUpBuilderProvider, purchaseWebBuilderProvider, recentListBuilderProvider, reviewBuilderProvider, seasonBuilderProvider, surveyBuilderProvider, timedActionBuilderProvider, tosPopUpBuilderProvider, wishListBuilderProvider));
    // Mixes memoized providers (customer manager, finder) with method references to the
    // application component. The method references call the app getter each time the factory asks,
    // so those values are not cached here. This line needs moduleComponentFinderProvider and
    // customerManagerProvider already assigned above.
    this.intentConsumerProvider = DoubleCheck.provider(MainActivityModule_ProvideIntentConsumerFactory.create(module, app::getMetaData, customerManagerProvider, moduleComponentFinderProvider, app::getLocationStore, app::getContentStore, app::getAnalyticsManager));
  }

  /**
   * Entry point for building the component; callers set mainActivityModule and
   * applicationComponent, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a fresh members injector on each call and fills the activity's fields in one pass. The
   * component-scoped providers give every activity injected by this component the same objects.
   * The applicationComponent method references fetch from the app component at injection time. The
   * argument order follows the injector's create parameters and must be kept in step with them.
   */
  @Override
  public void inject(MainActivity activity) {
    MainActivity_MembersInjector.create(foregroundBroadcastReceiverProvider,
        locationProviderChangeReceiverProvider,
        moduleManagerProvider,
        moduleComponentFinderProvider,
        applicationComponent::getChatStore,
        applicationComponent::getContentStore,
        applicationComponent::getCacheStore,
        applicationComponent::getFeedbackStore,
        applicationComponent::getLocationStore,
        applicationComponent::getSettingStore,
        applicationComponent::getTimedReviewStore,
        applicationComponent::getTimedSurveyStore,
        applicationComponent::getAnalyticsManager,
        applicationComponent::getContentManager,
        customerManagerProvider,
        applicationComponent::getHistoryManager,
        applicationComponent::getLocationManager,
        applicationComponent::getMetaData,
        applicationComponent::getNewsManager,
        applicationComponent::getSeasonManager,
        shareManagerProvider,
        applicationComponent::getThemeManager,
        applicationComponent::getWishListManager,
        advertisingBuilderProvider,
        cardDetailBuilderProvider,
        companyListBuilderProvider,
        calendarListBuilderProvider,
        chatBuilderProvider,
        listMapBuilderProvider,
        mainMenuBuilderProvider,
        moreMenuItemListBuilderProvider,
        recentListBuilderProvider,
        cardListBuilderProvider,
        seasonBuilderProvider,
        surveyBuilderProvider,
        wishListBuilderProvider,
        inTheatreListBuilderProvider,
        newsListBuilderProvider,
        purchaseWebBuilderProvider,
        reviewBuilderProvider,
        tosPopUpBuilderProvider,
        timedActionBuilderProvider,
        intentConsumerProvider).injectMembers(activity);
  }

  /**
   * MainMenuViewImpl receives the same MainMenuBuilder instance as MainActivity, plus the app's
   * ThemeManager and ResourceManager fetched when it is injected.
   */
  @Override
  public void inject(MainMenuViewImpl view) {
    MainMenuViewImpl_MembersInjector.create(mainMenuBuilderProvider,
        applicationComponent::getThemeManager, applicationComponent::getResourceManager).injectMembers(view);
  }

  /**
   * This getter and the ones down to getApplication pass straight through to the application
   * component. The identity and lifetime of what they return are decided there and are not cached
   * in this class.
   */
  @Override
  public ViewModelConfigurationManager getViewModelConfigurationManager() {
    return applicationComponent.getViewModelConfigurationManager();
  }

  @Override
  public WordPressContentManager getWordPressContentManager() {
    return applicationComponent.getWordPressContentManager();
  }

  @Override
  public HistoryManager getHistoryManager() {
    return applicationComponent.getHistoryManager();
  }

  @Override
  public SocialManager getSocialManager() {
    return applicationComponent.getSocialManager();
  }

  @Override
  public SeasonManager getSeasonManager() {
    return applicationComponent.getSeasonManager();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return applicationComponent.getAnalyticsManager();
  }

  @Override
  public NewsManager getNewsManager() {
    return applicationComponent.getNewsManager();
  }

  @Override
  public ChatManager getChatManager() {
    return applicationComponent.getChatManager();
  }

  @Override
  public ContentManager getContentManager() {
    return applicationComponent.getContentManager();
  }

  @Override
  public BookingManager getBookingManager() {
    return applicationComponent.getBookingManager();
  }

  @Override
  public OrderManager getOrderManager() {
    return applicationComponent.getOrderManager();
  }

  @Override
  public LocationManager getLocationManager() {
    return applicationComponent.getLocationManager();
  }

  @Override
  public ResourceManager getResourceManager() {
    return applicationComponent.getResourceManager();
  }

  @Override
  public MoreMenuConfig getMoreMenuConfig() {
    return applicationComponent.getMoreMenuConfig();
  }

  @Override
  public WishListManager getWishListManager() {
    return applicationComponent.getWishListManager();
  }

  @Override
  public ThemeManager getThemeManager() {
    return applicationComponent.getThemeManager();
  }

  @Override
  public CacheStore getCacheStore() {
    return applicationComponent.getCacheStore();
  }

  @Override
  public ContentStore getContentStore() {
    return applicationComponent.getContentStore();
  }

  @Override
  public CustomerStore getCustomerStore() {
    return applicationComponent.getCustomerStore();
  }

  @Override
  public CustomerWebService getCustomerWebService() {
    return applicationComponent.getCustomerWebService();
  }

  /**
   * Returns the JobService subclass chosen by the application component, a type rather than an
   * instance.
   */
  @Override
  public Class<? extends JobService> getCustomNotificationService() {
    return applicationComponent.getCustomNotificationService();
  }

  @Override
  public LocationStore getLocationStore() {
    return applicationComponent.getLocationStore();
  }

  @Override
  public RegionTransitionManager getRegionTransitionManager() {
    return applicationComponent.getRegionTransitionManager();
  }

  /**
   * Like getCustomNotificationService, this yields a class object taken from the application
   * component rather than an instance.
   */
  @Override
  public Class<? extends SeasonAlarmReceiver> getSeasonAlarmReceiver() {
    return applicationComponent.getSeasonAlarmReceiver();
  }

  @Override
  public SeasonStore getSeasonStore() {
    return applicationComponent.getSeasonStore();
  }

  @Override
  public SettingStore getSettingStore() {
    return applicationComponent.getSettingStore();
  }

  @Override
  public FeedbackStore getFeedbackStore() {
    return applicationComponent.getFeedbackStore();
  }

  @Override
  public MetaData getMetaData() {
    return applicationComponent.getMetaData();
  }

  @Override
  public ChatStore getChatStore() {
    return applicationComponent.getChatStore();
  }

  @Override
  public TimedReviewStore getTimedReviewStore() {
    return applicationComponent.getTimedReviewStore();
  }

  @Override
  public TimedSurveyStore getTimedSurveyStore() {
    return applicationComponent.getTimedSurveyStore();
  }

  @Override
  public com.obverel.juice.model.Application getApplication() {
    return applicationComponent.getApplication();
  }

  /**
   * From here on, getters read this component's memoized providers. The first call builds the
   * object through the module, and later calls return that same object.
   */
  @Override
  public CustomerManager getCustomerManager() {
    // The same CustomerManager instance that inject gives MainActivity and whose provider the
    // intent consumer's factory was given.
    return customerManagerProvider.get();
  }

  @Override
  public ShareManager getShareManager() {
    return shareManagerProvider.get();
  }

  @Override
  public ModuleComponentFinder getModuleComponentFinder() {
    // The same finder instance whose provider is passed to the intent consumer factory and to
    // MainActivity's injector.
    return moduleComponentFinderProvider.get();
  }

  @Override
  public ModuleManager getModuleManager() {
    return moduleManagerProvider.get();
  }

  @Override
  public IntentConsumer getIntentConsumer() {
    // Its factory was given the customer-manager and finder providers, so whatever it draws from
    // them is identical to what getCustomerManager and getModuleComponentFinder return.
    return intentConsumerProvider.get();
  }

  @Override
  public ActivityActionProvider getActivityActionProvider() {
    // ActivityActionProvider and the four providers below it are reachable only through these
    // getters, because neither inject method passes them on.
    return activityActionProviderProvider.get();
  }

  @Override
  public DialogProvider getDialogProvider() {
    return dialogProviderProvider.get();
  }

  @Override
  public PermissionProvider getPermissionProvider() {
    return permissionProviderProvider.get();
  }

  @Override
  public PictureProvider getPictureProvider() {
    return pictureProviderProvider.get();
  }

  @Override
  public ProfileUpdateProvider getProfileUpdateProvider() {
    return profileUpdateProviderProvider.get();
  }

  @Override
  public ReviewFacebookShareManager getReviewFacebookShareManager() {
    // Not passed to either inject method, so this getter is the only way it leaves the component.
    return reviewFacebookShareManagerProvider.get();
  }

  @Override
  public ForegroundBroadcastReceiver getForegroundBroadcastReceiver() {
    return foregroundBroadcastReceiverProvider.get();
  }

  @Override
  public LocationProviderChangeReceiver getLocationProviderChangeReceiver() {
    return locationProviderChangeReceiverProvider.get();
  }

  @Override
  public AdvertisingBuilder getAdvertisingBuilder() {
    // The same AdvertisingBuilder whose provider the finder and manager factories received. Its
    // SettingStore was read during that first get().
    return advertisingBuilderProvider.get();
  }

  @Override
  public CalendarListBuilder getCalendarListBuilder() {
    return calendarListBuilderProvider.get();
  }

  @Override
  public CardDetailBuilder getCardDetailBuilder() {
    return cardDetailBuilderProvider.get();
  }

  @Override
  public CardListBuilder getCardListBuilder() {
    return cardListBuilderProvider.get();
  }

  @Override
  public ChatBuilder getChatBuilder() {
    return chatBuilderProvider.get();
  }

  @Override
  public CompanyListBuilder getCompanyListBuilder() {
    return companyListBuilderProvider.get();
  }

  @Override
  public InTheatreListBuilder getInTheatreListBuilder() {
    return inTheatreListBuilderProvider.get();
  }

  @Override
  public ListMapBuilder getListMapBuilder() {
    return listMapBuilderProvider.get();
  }

  @Override
  public MainMenuBuilder getMainMenuBuilder() {
    return mainMenuBuilderProvider.get();
  }

  @Override
  public MoreMenuItemListBuilder getMoreMenuItemListBuilder() {
    return moreMenuItemListBuilderProvider.get();
  }

  @Override
  public NewsListBuilder getNewsListBuilder() {
    return newsListBuilderProvider.get();
  }

  @Override
  public PanelCalendarDetailBuilder getPanelCalendarDetailBuilder() {
    return panelCalendarDetailBuilderProvider.get();
  }

  @Override
  public PushPopUpBuilder getPushPopUpBuilder() {
    return pushPopUpBuilderProvider.get();
  }

  @Override
  public PurchaseWebBuilder getPurchaseWebBuilder() {
    return purchaseWebBuilderProvider.get();
  }

  @Override
  public RecentListBuilder getRecentListBuilder() {
    return recentListBuilderProvider.get();
  }

  @Override
  public ReviewBuilder getReviewBuilder() {
    return reviewBuilderProvider.get();
  }

  @Override
  public SeasonBuilder getSeasonBuilder() {
    return seasonBuilderProvider.get();
  }

  @Override
  public SurveyBuilder getSurveyBuilder() {
    return surveyBuilderProvider.get();
  }

  @Override
  public TimedActionBuilder getTimedActionBuilder() {
    return timedActionBuilderProvider.get();
  }

  @Override
  public TosPopUpBuilder getTosPopUpBuilder() {
    return tosPopUpBuilderProvider.get();
  }

  @Override
  public WishListBuilder getWishListBuilder() {
    return wishListBuilderProvider.get();
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and build() rejects
   * any input left unset.
   */
  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException naming the argument at
      // this call site, instead of failing later in build().
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule, "mainActivityModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent, "applicationComponent");
      return this;
    }

    /**
     * Each call returns a new component with its own set of memoized objects, even when called
     * twice on the same Builder. A missing input fails with a message built from that class's
     * canonical name.
     */
    public MainActivityComponent build() {
      Preconditions.checkNotNull(mainActivityModule, MainActivityModule.class.getCanonicalName() + " must be set");
      Preconditions.checkNotNull(applicationComponent, ApplicationComponent.class.getCanonicalName() + " must be set");
      return new DaggerMainActivityComponent(mainActivityModule, applicationComponent);
    }
  }
}
