/*
 * Assembles the app's shared managers and stores from one ApplicationModule and hands them out
 * through getters and inject methods. A caller goes through builder(), supplies the module and
 * calls build(). The constructor only wraps each module factory in a provider and runs none of
 * them, so every object is created on first demand. The first get() on a DoubleCheck-wrapped
 * provider runs its factory and pulls in any providers that factory names; later calls return the
 * stored object. The inject methods hand these providers, not instances, to per-type members
 * injectors that fill fields on views, adapters, services and receivers, so an injection can also
 * be what first creates a manager. Each build() yields a component with its own providers, so
 * memoization is per component.
 */
package com.obverel.showtime.app;

import com.firebase.jobdispatcher.JobService;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.booking.BookingManager;
import com.obverel.juice.service.content.ContentManager;
import com.obverel.juice.service.customer.CustomerWebService;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.location.RegionTransitionManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.juice.service.season.SeasonAlarmReceiver;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.social.SocialManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.CustomerStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.juice.store.SeasonStore;
import com.obverel.showtime.common.view.ChoosePictureView;
import com.obverel.showtime.common.view.ChoosePictureView_MembersInjector;
import com.obverel.showtime.common.view.GalleryView;
import com.obverel.showtime.common.view.GalleryView_MembersInjector;
import com.obverel.showtime.common.view.card.CardAdapter;
import com.obverel.showtime.common.view.card.CardAdapter_MembersInjector;
import com.obverel.showtime.common.view.card.DefaultCardWithoutImageAdapter;
import com.obverel.showtime.common.view.card.DefaultCardWithoutImageAdapter_MembersInjector;
import com.obverel.showtime.common.view.infobar.InfoBarView;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView_MembersInjector;
import com.obverel.showtime.common.widget.carousel.BaseCarouselViewAdapter;
import com.obverel.showtime.common.widget.carousel.BaseCarouselViewAdapter_MembersInjector;
import com.obverel.showtime.common.widget.carousel.CarouselWidgetView;
import com.obverel.showtime.common.widget.carousel.CarouselWidgetView_MembersInjector;
import com.obverel.showtime.common.widget.date.DateWidgetView;
import com.obverel.showtime.common.widget.date.DateWidgetView_MembersInjector;
import com.obverel.showtime.common.widget.expandable.ExpandableWidgetView;
import com.obverel.showtime.common.widget.expandable.ExpandableWidgetView_MembersInjector;
import com.obverel.showtime.common.widget.fieldlist.FieldListSelectView;
import com.obverel.showtime.common.widget.fieldlist.FieldListSelectView_MembersInjector;
import com.obverel.showtime.common.widget.fieldlist.FieldListTextView;
import com.obverel.showtime.common.widget.fieldlist.FieldListTextView_MembersInjector;
import com.obverel.showtime.common.widget.form.FormWidgetView;
import com.obverel.showtime.module.map.view.MapViewImpl;
import com.obverel.showtime.module.map.view.MapViewImpl_MembersInjector;
import com.obverel.showtime.module.moremenu.MoreMenuConfig;
import com.obverel.showtime.module.moremenu.view.MoreMenuListAdapter;
import com.obverel.showtime.module.moremenu.view.MoreMenuListAdapter_MembersInjector;
import com.obverel.showtime.module.moremenu.view.MoreMenuViewImpl;
import com.obverel.showtime.module.moremenu.view.MoreMenuViewImpl_MembersInjector;
import com.obverel.showtime.module.purchase.view.PurchaseReceiptViewImpl;
import com.obverel.showtime.module.purchase.view.PurchaseReceiptViewImpl_MembersInjector;
import com.obverel.showtime.module.purchase.view.PurchaseViewImpl;
import com.obverel.showtime.module.purchase.view.PurchaseViewImpl_MembersInjector;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.customer.CustomNotificationService;
import com.obverel.showtime.service.customer.PushMessageService;
import com.obverel.showtime.service.customer.PushMessageService_MembersInjector;
import com.obverel.showtime.service.location.RegionEntranceReceiver;
import com.obverel.showtime.service.news.NewsManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.season.SeasonAlarmBootReceiver;
import com.obverel.showtime.service.season.SeasonAlarmBootReceiver_MembersInjector;
import com.obverel.showtime.service.season.SeasonAlarmReceiver_MembersInjector;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.store.CacheStore;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.FeedbackStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.store.TimedReviewStore;
import com.obverel.showtime.store.TimedSurveyStore;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingViewImpl;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingWebViewImpl;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingWebViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewAdapter;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewAdapter;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewAdapter_MembersInjector;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.detail.carddetailview.BaseCardDetailTitleAreaView;
import com.obverel.showtime.vipercomponent.detail.carddetailview.BaseCardDetailTitleAreaView_MembersInjector;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailPagerAdapter;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailPagerAdapter_MembersInjector;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailViewImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailWebView;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailWebView_MembersInjector;
import com.obverel.showtime.vipercomponent.list.cardlistview.CardListViewImpl;
import com.obverel.showtime.vipercomponent.list.cardlistview.CardListViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.list.cardlistview.GroupWidgetView;
import com.obverel.showtime.vipercomponent.list.cardlistview.GroupWidgetView_MembersInjector;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceAdapter;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceAdapter_MembersInjector;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceViewImpl;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapInfoWindowAdapter;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapInfoWindowAdapter_MembersInjector;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapViewImpl;
import com.obverel.showtime.vipercomponent.listmap.listmapview.WhitakerListMapInfoWindowAdapter;
import com.obverel.showtime.vipercomponent.listmap.listmapview.WhitakerListMapInfoWindowAdapter_MembersInjector;
import com.obverel.showtime.vipercomponent.login.loginview.EmailConfirmationView;
import com.obverel.showtime.vipercomponent.login.loginview.EmailConfirmationView_MembersInjector;
import com.obverel.showtime.vipercomponent.login.loginview.LoginViewImpl;
import com.obverel.showtime.vipercomponent.login.loginview.LoginViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.login.loginview.PasswordChangeView;
import com.obverel.showtime.vipercomponent.login.loginview.PasswordChangeView_MembersInjector;
import com.obverel.showtime.vipercomponent.login.loginview.RegistrationView;
import com.obverel.showtime.vipercomponent.login.loginview.RegistrationView_MembersInjector;
import com.obverel.showtime.vipercomponent.login.loginview.ValidationView;
import com.obverel.showtime.vipercomponent.login.loginview.ValidationView_MembersInjector;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuItemView;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuItemView_MembersInjector;
import com.obverel.showtime.vipercomponent.popup.popupview.PushPopUpViewImpl;
import com.obverel.showtime.vipercomponent.popup.popupview.PushPopUpViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.popup.popupview.TosPopUpViewImpl;
import com.obverel.showtime.vipercomponent.popup.popupview.TosPopUpViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.PurchaseWebViewImpl;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.PurchaseWebViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.review.reviewview.NegativeReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.NegativeReviewViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.review.reviewview.PositiveReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.PositiveReviewViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.review.reviewview.ReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.ReviewViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonChoiceViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonChoiceViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonListViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonListViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsBookingSummaryViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsBookingSummaryViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsPlaceGroupListViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsPlaceGroupListViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsSelectionView;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsSelectionView_MembersInjector;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.survey.surveyview.SurveyViewImpl;
import com.obverel.showtime.vipercomponent.survey.surveyview.SurveyViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.timedaction.timedactionview.TimedActionViewImpl;
import com.obverel.showtime.vipercomponent.timedaction.timedactionview.TimedActionViewImpl_MembersInjector;
import com.obverel.showtime.vipercomponent.user.userview.CropPictureView;
import com.obverel.showtime.vipercomponent.user.userview.CropPictureView_MembersInjector;
import com.obverel.showtime.vipercomponent.user.userview.UpdateProfileView;
import com.obverel.showtime.vipercomponent.user.userview.UpdateProfileView_MembersInjector;
import com.obverel.wordpress.service.WordPressContentManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Hand-written in the generated style (no dagger-compiler): singletons are built once, lazily. */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Read only by getViewModelConfigurationManager(); no other factory or injector in this
   * component depends on it, so it is built only when that getter is first called.
   */
  private final Provider<ViewModelConfigurationManager> viewModelConfigurationManagerProvider;

  private final Provider<WordPressContentManager> wordPressContentManagerProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<SocialManager> socialManagerProvider;

  /**
   * Shared by the RegionTransitionManager factory and by the injectors for MoreMenuViewImpl,
   * SurveyViewImpl, LoginViewImpl, CardDetailViewImpl, PushMessageService, ChatListViewImpl,
   * ChatDetailViewImpl and the showtime SeasonAlarmReceiver. All of them receive the one memoized
   * AnalyticsManager of this component.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Besides its getter, only the PushMessageService injector reads this provider.
   */
  private final Provider<NewsManager> newsManagerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  /**
   * Besides its getter, read by the PasswordChangeView and TosPopUpViewImpl injectors, which pass
   * it in different argument positions.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<WishListManager> wishListManagerProvider;

  /**
   * Passed to the large majority of inject methods below, so the first view injection creates
   * ThemeManager if no getter call has done so already.
   */
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  private final Provider<ContentStore> contentStoreProvider;

  /**
   * A dependency of the OrderManager, SeasonManager and ChatManager factories; within one
   * component all three are built around the same CustomerStore object.
   */
  private final Provider<CustomerStore> customerStoreProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<CustomerWebService> customerWebServiceProvider;

  /**
   * Holds a Class object rather than an instance, and is filled by a plain method reference with
   * no DoubleCheck, so every get() calls the module method again.
   */
  private final Provider<Class<? extends JobService>> customNotificationServiceProvider;

  /**
   * Read by both the RegionTransitionManager and LocationManager factories, which therefore share
   * one LocationStore.
   */
  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<RegionTransitionManager> regionTransitionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The wildcard bound is the imported juice SeasonAlarmReceiver, not the showtime class of the
   * same simple name used in inject() below. Like the notification service provider, it is not
   * memoized.
   */
  private final Provider<Class<? extends SeasonAlarmReceiver>> seasonAlarmReceiverProvider;

  private final Provider<SeasonStore> seasonStoreProvider;

  private final Provider<SeasonManager> seasonManagerProvider;

  /**
   * Feeds the MoreMenuConfig factory as well as getSettingStore().
   */
  private final Provider<SettingStore> settingStoreProvider;

  private final Provider<MoreMenuConfig> moreMenuConfigProvider;

  private final Provider<FeedbackStore> feedbackStoreProvider;

  private final Provider<MetaData> metaDataProvider;

  private final Provider<ChatStore> chatStoreProvider;

  private final Provider<ChatManager> chatManagerProvider;

  private final Provider<TimedReviewStore> timedReviewStoreProvider;

  private final Provider<TimedSurveyStore> timedSurveyStoreProvider;

  /**
   * Written fully qualified so this Application type is the juice model class. Its factory depends
   * on ContentStore.
   */
  private final Provider<com.obverel.juice.model.Application> applicationProvider;

  /**
   * No module method is called here, so a module factory that throws fails on the first get() of
   * its provider, not during build(). Each field that a later lambda reads by name is assigned on
   * an earlier line, because a final field must be definitely assigned before a lambda in the
   * constructor reads it. New lines must keep that order or the class will not compile.
   */
  private DaggerApplicationComponent(ApplicationModule module) {
    // DoubleCheck.provider memoizes: the lambda runs once, under a lock, on the first get(), and
    // later calls from any thread return the stored object.
    this.viewModelConfigurationManagerProvider = DoubleCheck.provider(() -> module.provideViewModelConfigurationManager());
    this.wordPressContentManagerProvider = DoubleCheck.provider(() -> module.provideWordPressContentManager());
    this.historyManagerProvider = DoubleCheck.provider(() -> module.provideHistoryManager());
    this.socialManagerProvider = DoubleCheck.provider(() -> module.provideSocialManager());
    this.analyticsManagerProvider = DoubleCheck.provider(() -> module.provideAnalyticsManager());
    this.newsManagerProvider = DoubleCheck.provider(() -> module.provideNewsManager());
    this.contentManagerProvider = DoubleCheck.provider(() -> module.provideContentManager());
    this.bookingManagerProvider = DoubleCheck.provider(() -> module.provideBookingManager());
    this.resourceManagerProvider = DoubleCheck.provider(() -> module.provideResourceManager());
    this.wishListManagerProvider = DoubleCheck.provider(() -> module.provideWishListManager());
    this.themeManagerProvider = DoubleCheck.provider(() -> module.provideThemeManager());
    this.cacheStoreProvider = DoubleCheck.provider(() -> module.provideCacheStore());
    this.contentStoreProvider = DoubleCheck.provider(() -> module.provideContentStore());
    this.customerStoreProvider = DoubleCheck.provider(() -> module.provideCustomerStore());
    // customerStoreProvider.get() sits inside the lambda, so CustomerStore is built or reused only
    // when OrderManager is first requested, not when this line runs.
    this.orderManagerProvider = DoubleCheck.provider(() -> module.provideOrderManager(customerStoreProvider.get()));
    this.customerWebServiceProvider = DoubleCheck.provider(() -> module.provideCustomerWebService());
    // Unwrapped method reference: each getCustomNotificationService() call reaches
    // module.provideCustomNotificationService() again instead of reusing an earlier result.
    this.customNotificationServiceProvider = module::provideCustomNotificationService;
    this.locationStoreProvider = DoubleCheck.provider(() -> module.provideLocationStore());
    // Arguments evaluate left to right. Suppose nothing has been built yet: the first get() calls
    // provideLocationStore(), then provideAnalyticsManager(), then
    // provideRegionTransitionManager(store, analytics). A later getLocationStore() or
    // getAnalyticsManager() returns those same two objects.
    this.regionTransitionManagerProvider = DoubleCheck.provider(() -> module.provideRegionTransitionManager(locationStoreProvider.get(), analyticsManagerProvider.get()));
    // Suppose nothing has been built yet: the first get() triggers four module calls in this
    // order, provideLocationStore, provideAnalyticsManager, provideRegionTransitionManager, then
    // provideLocationManager. By the time locationStoreProvider.get() runs as the second argument,
    // it returns the store already made for RegionTransitionManager.
    this.locationManagerProvider = DoubleCheck.provider(() -> module.provideLocationManager(regionTransitionManagerProvider.get(), locationStoreProvider.get()));
    // Not memoized, but SeasonManager reads it only once, when SeasonManager is first built, so it
    // keeps whatever Class that call returned.
    this.seasonAlarmReceiverProvider = module::provideSeasonAlarmReceiver;
    this.seasonStoreProvider = DoubleCheck.provider(() -> module.provideSeasonStore());
    // Arguments evaluate as SeasonStore, then CustomerStore (shared with OrderManager and
    // ChatManager), then the receiver class. After that SeasonManager is stored, so later results
    // of provideSeasonAlarmReceiver() never reach it.
    this.seasonManagerProvider = DoubleCheck.provider(() -> module.provideSeasonManager(seasonStoreProvider.get(), customerStoreProvider.get(), seasonAlarmReceiverProvider.get()));
    this.settingStoreProvider = DoubleCheck.provider(() -> module.provideSettingStore());
    // MoreMenuConfig is built from the memoized SettingStore, so the menu config and
    // getSettingStore() see the same store.
    this.moreMenuConfigProvider = DoubleCheck.provider(() -> module.provideMoreMenuConfig(settingStoreProvider.get()));
    this.feedbackStoreProvider = DoubleCheck.provider(() -> module.provideFeedbackStore());
    this.metaDataProvider = DoubleCheck.provider(() -> module.provideMetaData());
    this.chatStoreProvider = DoubleCheck.provider(() -> module.provideChatStore());
    // ChatManager receives the same CustomerStore as OrderManager and SeasonManager, plus the
    // memoized ChatStore that getChatStore() also returns.
    this.chatManagerProvider = DoubleCheck.provider(() -> module.provideChatManager(customerStoreProvider.get(), chatStoreProvider.get()));
    this.timedReviewStoreProvider = DoubleCheck.provider(() -> module.provideTimedReviewStore());
    this.timedSurveyStoreProvider = DoubleCheck.provider(() -> module.provideTimedSurveyStore());
    // Building the Application first builds or reuses ContentStore, so getContentStore() and this
    // Application refer to one store.
    this.applicationProvider = DoubleCheck.provider(() -> module.provideApplication(contentStoreProvider.get()));
  }

  /**
   * The Builder constructor is private, so this is the only way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ViewModelConfigurationManager getViewModelConfigurationManager() {
    return viewModelConfigurationManagerProvider.get();
  }

  @Override
  public WordPressContentManager getWordPressContentManager() {
    return wordPressContentManagerProvider.get();
  }

  @Override
  public HistoryManager getHistoryManager() {
    return historyManagerProvider.get();
  }

  @Override
  public SocialManager getSocialManager() {
    return socialManagerProvider.get();
  }

  @Override
  public SeasonManager getSeasonManager() {
    // The first call may also create SeasonStore and CustomerStore and query the receiver class,
    // as traced in the constructor.
    return seasonManagerProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public NewsManager getNewsManager() {
    return newsManagerProvider.get();
  }

  @Override
  public ChatManager getChatManager() {
    // The first call may also create CustomerStore and ChatStore before provideChatManager runs.
    return chatManagerProvider.get();
  }

  @Override
  public ContentManager getContentManager() {
    return contentManagerProvider.get();
  }

  @Override
  public BookingManager getBookingManager() {
    return bookingManagerProvider.get();
  }

  @Override
  public OrderManager getOrderManager() {
    // The first call may also create CustomerStore, which OrderManager shares with the chat and
    // season managers.
    return orderManagerProvider.get();
  }

  @Override
  public LocationManager getLocationManager() {
    // The first call can run up to four module factories, since LocationManager depends on
    // RegionTransitionManager, which depends on LocationStore and AnalyticsManager.
    return locationManagerProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return resourceManagerProvider.get();
  }

  @Override
  public MoreMenuConfig getMoreMenuConfig() {
    return moreMenuConfigProvider.get();
  }

  @Override
  public WishListManager getWishListManager() {
    return wishListManagerProvider.get();
  }

  @Override
  public ThemeManager getThemeManager() {
    return themeManagerProvider.get();
  }

  @Override
  public CacheStore getCacheStore() {
    return cacheStoreProvider.get();
  }

  @Override
  public ContentStore getContentStore() {
    return contentStoreProvider.get();
  }

  @Override
  public CustomerStore getCustomerStore() {
    return customerStoreProvider.get();
  }

  @Override
  public CustomerWebService getCustomerWebService() {
    return customerWebServiceProvider.get();
  }

  @Override
  public Class<? extends JobService> getCustomNotificationService() {
    // Returns a Class, not a service instance, and asks the module afresh on every call.
    return customNotificationServiceProvider.get();
  }

  @Override
  public LocationStore getLocationStore() {
    return locationStoreProvider.get();
  }

  @Override
  public RegionTransitionManager getRegionTransitionManager() {
    return regionTransitionManagerProvider.get();
  }

  @Override
  public Class<? extends SeasonAlarmReceiver> getSeasonAlarmReceiver() {
    // Not memoized, so repeated calls each go back to the module.
    return seasonAlarmReceiverProvider.get();
  }

  @Override
  public SeasonStore getSeasonStore() {
    return seasonStoreProvider.get();
  }

  @Override
  public SettingStore getSettingStore() {
    return settingStoreProvider.get();
  }

  @Override
  public FeedbackStore getFeedbackStore() {
    return feedbackStoreProvider.get();
  }

  @Override
  public MetaData getMetaData() {
    return metaDataProvider.get();
  }

  @Override
  public ChatStore getChatStore() {
    return chatStoreProvider.get();
  }

  @Override
  public TimedReviewStore getTimedReviewStore() {
    return timedReviewStoreProvider.get();
  }

  @Override
  public TimedSurveyStore getTimedSurveyStore() {
    return timedSurveyStoreProvider.get();
  }

  @Override
  public com.obverel.juice.model.Application getApplication() {
    // The first call builds or reuses ContentStore before provideApplication runs.
    return applicationProvider.get();
  }

  @Override
  public void inject(BaseCarouselViewAdapter view) {
    // A new members injector is created on each call and given the provider itself, so it calls
    // get() while setting the target's fields. The same pattern, with different provider sets,
    // repeats in the inject methods below.
    BaseCarouselViewAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CarouselWidgetView view) {
    CarouselWidgetView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(DateWidgetView view) {
    DateWidgetView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ExpandableWidgetView view) {
    ExpandableWidgetView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(FieldListSelectView view) {
    FieldListSelectView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(FieldListTextView view) {
    FieldListTextView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(FormWidgetView view) {
  }

  @Override
  public void inject(CardAdapter view) {
    CardAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(DefaultCardWithoutImageAdapter view) {
    DefaultCardWithoutImageAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ChoosePictureView view) {
    ChoosePictureView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(GalleryView view) {
    GalleryView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(InfoBarView view) {
  }

  @Override
  public void inject(PrivacyPolicyView view) {
    PrivacyPolicyView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(GroupWidgetView view) {
    GroupWidgetView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(RegistrationView view) {
    RegistrationView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ValidationView view) {
    ValidationView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PasswordChangeView view) {
    // Arguments are positional and must match the injector's create parameters; here ThemeManager
    // comes first and ResourceManager second.
    PasswordChangeView_MembersInjector.create(themeManagerProvider, resourceManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(EmailConfirmationView view) {
    EmailConfirmationView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(MapViewImpl view) {
    MapViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(MoreMenuViewImpl view) {
    // Besides theming, this view receives the shared AnalyticsManager.
    MoreMenuViewImpl_MembersInjector.create(themeManagerProvider, analyticsManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(MoreMenuListAdapter view) {
    MoreMenuListAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PushPopUpViewImpl pushPopUpView) {
    PushPopUpViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(pushPopUpView);
  }

  @Override
  public void inject(TosPopUpViewImpl view) {
    // ResourceManager comes first here, the reverse of PasswordChangeView, because each injector's
    // create defines its own parameter order.
    TosPopUpViewImpl_MembersInjector.create(resourceManagerProvider, themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PurchaseViewImpl view) {
    PurchaseViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PurchaseReceiptViewImpl view) {
    PurchaseReceiptViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ReviewViewImpl view) {
    ReviewViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PositiveReviewViewImpl view) {
    PositiveReviewViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(NegativeReviewViewImpl view) {
    NegativeReviewViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(SurveyViewImpl view) {
    // Theme first, analytics second, matching SurveyViewImpl_MembersInjector.create.
    SurveyViewImpl_MembersInjector.create(themeManagerProvider, analyticsManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(LoginViewImpl view) {
    LoginViewImpl_MembersInjector.create(themeManagerProvider, analyticsManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(UpdateProfileView view) {
    UpdateProfileView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CropPictureView view) {
    CropPictureView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CardDetailViewImpl view) {
    // Besides theming, the card detail view receives the shared AnalyticsManager.
    CardDetailViewImpl_MembersInjector.create(themeManagerProvider, analyticsManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(BaseCardDetailTitleAreaView view) {
    BaseCardDetailTitleAreaView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CardDetailWebView view) {
    CardDetailWebView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CardDetailPagerAdapter view) {
    CardDetailPagerAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ListMapViewImpl view) {
    // Goes through MapViewImpl_MembersInjector, so only the members that injector sets are filled
    // on the ListMapViewImpl.
    MapViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ListMapChoiceViewImpl view) {
    ListMapChoiceViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ListMapChoiceAdapter view) {
    ListMapChoiceAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ListMapInfoWindowAdapter view) {
    ListMapInfoWindowAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(WhitakerListMapInfoWindowAdapter view) {
    WhitakerListMapInfoWindowAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CardListViewImpl view) {
    CardListViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(MainMenuItemView view) {
    MainMenuItemView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(SeasonChoiceViewImpl view) {
    SeasonChoiceViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(SeasonListViewImpl view) {
    SeasonListViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(AdvertisingViewImpl view) {
    AdvertisingViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(AdvertisingWebViewImpl view) {
    AdvertisingWebViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(TimedActionViewImpl view) {
    TimedActionViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PushMessageService service) {
    // Supplies NewsManager and AnalyticsManager and no ThemeManager. Injecting this service can
    // therefore be what first creates NewsManager.
    PushMessageService_MembersInjector.create(newsManagerProvider, analyticsManagerProvider).injectMembers(service);
  }

  @Override
  public void inject(ChatListViewImpl view) {
    // Only AnalyticsManager is passed; this view gets no ThemeManager from this component.
    ChatListViewImpl_MembersInjector.create(analyticsManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ChatDetailViewImpl view) {
    // Analytics first, theme second, matching ChatDetailViewImpl_MembersInjector.create.
    ChatDetailViewImpl_MembersInjector.create(analyticsManagerProvider, themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ChatListViewAdapter view) {
    ChatListViewAdapter_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(ChatDetailViewAdapter view) {
  }

  @Override
  public void inject(SeatsViewImpl view) {
    SeatsViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(SeatsSelectionView view) {
    SeatsSelectionView_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(SeatsBookingSummaryViewImpl view) {
    SeatsBookingSummaryViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(SeatsPlaceGroupListViewImpl view) {
    SeatsPlaceGroupListViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(PurchaseWebViewImpl view) {
    PurchaseWebViewImpl_MembersInjector.create(themeManagerProvider).injectMembers(view);
  }

  @Override
  public void inject(CustomNotificationService customNotification) {
  }

  @Override
  public void inject(SeasonAlarmBootReceiver seasonAlarmBootReceiver) {
    // Handing over seasonManagerProvider means injection can trigger the whole SeasonManager chain
    // (SeasonStore, CustomerStore, receiver class) if nothing built it earlier.
    SeasonAlarmBootReceiver_MembersInjector.create(seasonManagerProvider).injectMembers(seasonAlarmBootReceiver);
  }

  /**
   * The parameter is the showtime SeasonAlarmReceiver, written fully qualified because the simple
   * name is imported from the juice package. It receives only AnalyticsManager.
   */
  @Override
  public void inject(com.obverel.showtime.service.season.SeasonAlarmReceiver seasonAlarmReceiver) {
    SeasonAlarmReceiver_MembersInjector.create(analyticsManagerProvider).injectMembers(seasonAlarmReceiver);
  }

  @Override
  public void inject(RegionEntranceReceiver regionEntranceReceiver) {
  }

  /**
   * Holds the one required module. build() may be called more than once, and each call creates a
   * new component with fresh memos over the same module.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called; build() rejects that state.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException with the given message on null, so
      // a null module fails at this setter rather than at build(). Calling the setter twice keeps
      // the last module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule, "applicationModule");
      return this;
    }

    public ApplicationComponent build() {
      // Catches a builder whose setter was never called; the message carries the module's
      // canonical class name.
      Preconditions.checkNotNull(applicationModule, ApplicationModule.class.getCanonicalName() + " must be set");
      // Construction only wires providers, so this returns at once without running any module
      // factory.
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
