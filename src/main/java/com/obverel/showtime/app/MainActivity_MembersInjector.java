/*
 * Fills the dependency fields of a MainActivity from javax.inject providers for Dagger. The 43
 * providers are captured once at construction, and each injectMembers call pulls one value from
 * every provider and writes it straight into the matching activity field. The static create
 * factory only forwards to the constructor, with the same parameter order. The static injectM
 * methods each set a single field from a single provider, for callers that need one member rather
 * than all of them. The injector keeps no state beyond its final provider references, so one
 * instance can fill any number of activities.
 */
package com.obverel.showtime.app;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.content.ContentManager;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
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
import com.obverel.showtime.module.purchaseweb.builder.PurchaseWebBuilder;
import com.obverel.showtime.module.recentlist.builder.RecentListBuilder;
import com.obverel.showtime.module.review.ReviewBuilder;
import com.obverel.showtime.module.season.builder.SeasonBuilder;
import com.obverel.showtime.module.survey.SurveyBuilder;
import com.obverel.showtime.module.timedaction.TimedActionBuilder;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilder;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.service.location.LocationProviderChangeReceiver;
import com.obverel.showtime.service.news.NewsManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.store.CacheStore;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.FeedbackStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.store.TimedReviewStore;
import com.obverel.showtime.store.TimedSurveyStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector so a component can hand it an already constructed
 * MainActivity. The writes are direct field assignments, so every target field of MainActivity
 * must be visible from this package, which means none of them may be private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept here, not resolved values, so building the injector creates nothing and
   * get() is put off until injection. ForegroundBroadcastReceiver has no import, so Java resolves
   * it to this same package.
   */
  private final Provider<ForegroundBroadcastReceiver> mForegroundBroadcastReceiverProvider;

  private final Provider<LocationProviderChangeReceiver> mLocationProviderChangeReceiverProvider;

  /**
   * ModuleManager and ModuleComponentFinder come from the app's navigation package; like every
   * provider field here the reference is final and cannot be repointed after construction.
   */
  private final Provider<ModuleManager> mModuleManagerProvider;

  private final Provider<ModuleComponentFinder> mModuleComponentFinderProvider;

  /**
   * Store providers run from here to mTimedSurveyStoreProvider and mix two packages: ContentStore
   * and LocationStore come from com.obverel.juice.store, and the others from
   * com.obverel.showtime.store.
   */
  private final Provider<ChatStore> mChatStoreProvider;

  private final Provider<ContentStore> mContentStoreProvider;

  /**
   * Named for a content cache but typed as the general CacheStore; it feeds
   * MainActivity.mContentCacheStore, so renaming either side means changing the constructor,
   * create, injectMembers and injectMContentCacheStore together.
   */
  private final Provider<CacheStore> mContentCacheStoreProvider;

  private final Provider<FeedbackStore> mFeedbackStoreProvider;

  private final Provider<LocationStore> mLocationStoreProvider;

  private final Provider<SettingStore> mSettingStoreProvider;

  private final Provider<TimedReviewStore> mTimedReviewStoreProvider;

  private final Provider<TimedSurveyStore> mTimedSurveyStoreProvider;

  /**
   * Manager providers run from here to mWishListManagerProvider; all come from
   * com.obverel.juice.service packages except NewsManager and ThemeManager, which come from
   * com.obverel.showtime.service.
   */
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<CustomerManager> mCustomerManagerProvider;

  private final Provider<HistoryManager> mHistoryManagerProvider;

  private final Provider<LocationManager> mLocationManagerProvider;

  private final Provider<MetaData> mMetaDataProvider;

  private final Provider<NewsManager> mNewsManagerProvider;

  private final Provider<SeasonManager> mSeasonManagerProvider;

  private final Provider<ShareManager> mShareManagerProvider;

  private final Provider<ThemeManager> mThemeManagerProvider;

  private final Provider<WishListManager> mWishListManagerProvider;

  /**
   * Builder providers run from here to mTimedActionBuilderProvider; all come from
   * com.obverel.showtime.module packages except CardListBuilder, which comes from
   * com.obverel.showtime.common.builder.
   */
  private final Provider<AdvertisingBuilder> mAdvertisingBuilderProvider;

  private final Provider<CardDetailBuilder> mCardDetailBuilderProvider;

  private final Provider<CompanyListBuilder> mCompanyListBuilderProvider;

  private final Provider<CalendarListBuilder> mCalendarListBuilderProvider;

  private final Provider<ChatBuilder> mChatBuilderProvider;

  private final Provider<ListMapBuilder> mListMapBuilderProvider;

  private final Provider<MainMenuBuilder> mMainMenuBuilderProvider;

  private final Provider<MoreMenuItemListBuilder> mMoreMenuItemListBuilderProvider;

  private final Provider<RecentListBuilder> mRecentListBuilderProvider;

  private final Provider<CardListBuilder> mCardListBuilderProvider;

  private final Provider<SeasonBuilder> mSeasonBuilderProvider;

  private final Provider<SurveyBuilder> mSurveyBuilderProvider;

  private final Provider<WishListBuilder> mWishListBuilderProvider;

  private final Provider<InTheatreListBuilder> mInTheatreListBuilderProvider;

  private final Provider<NewsListBuilder> mNewsListBuilderProvider;

  private final Provider<PurchaseWebBuilder> mPurchaseWebBuilderProvider;

  private final Provider<ReviewBuilder> mReviewBuilderProvider;

  private final Provider<TosPopUpBuilder> mTosPopUpBuilderProvider;

  private final Provider<TimedActionBuilder> mTimedActionBuilderProvider;

  /**
   * IntentConsumer has no import either, so it also resolves to this package; it is the last field
   * written by injectMembers.
   */
  private final Provider<IntentConsumer> mIntentConsumerProvider;

  /**
   * The parameter order is the contract shared with create and with whatever builds this injector.
   * Every parameter has a distinct type argument, so swapping two arguments fails to compile
   * instead of silently crossing wires. No argument is checked for null: a null provider is stored
   * as is and fails only when injectMembers reaches its get() call, after the fields before it
   * have already been written.
   */
  public MainActivity_MembersInjector(
      Provider<ForegroundBroadcastReceiver> mForegroundBroadcastReceiverProvider,
      Provider<LocationProviderChangeReceiver> mLocationProviderChangeReceiverProvider,
      Provider<ModuleManager> mModuleManagerProvider,
      Provider<ModuleComponentFinder> mModuleComponentFinderProvider,
      Provider<ChatStore> mChatStoreProvider,
      Provider<ContentStore> mContentStoreProvider,
      Provider<CacheStore> mContentCacheStoreProvider,
      Provider<FeedbackStore> mFeedbackStoreProvider,
      Provider<LocationStore> mLocationStoreProvider,
      Provider<SettingStore> mSettingStoreProvider,
      Provider<TimedReviewStore> mTimedReviewStoreProvider,
      Provider<TimedSurveyStore> mTimedSurveyStoreProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<CustomerManager> mCustomerManagerProvider,
      Provider<HistoryManager> mHistoryManagerProvider,
      Provider<LocationManager> mLocationManagerProvider,
      Provider<MetaData> mMetaDataProvider,
      Provider<NewsManager> mNewsManagerProvider,
      Provider<SeasonManager> mSeasonManagerProvider,
      Provider<ShareManager> mShareManagerProvider,
      Provider<ThemeManager> mThemeManagerProvider,
      Provider<WishListManager> mWishListManagerProvider,
      Provider<AdvertisingBuilder> mAdvertisingBuilderProvider,
      Provider<CardDetailBuilder> mCardDetailBuilderProvider,
      Provider<CompanyListBuilder> mCompanyListBuilderProvider,
      Provider<CalendarListBuilder> mCalendarListBuilderProvider,
      Provider<ChatBuilder> mChatBuilderProvider,
      Provider<ListMapBuilder> mListMapBuilderProvider,
      Provider<MainMenuBuilder> mMainMenuBuilderProvider,
      Provider<MoreMenuItemListBuilder> mMoreMenuItemListBuilderProvider,
      Provider<RecentListBuilder> mRecentListBuilderProvider,
      Provider<CardListBuilder> mCardListBuilderProvider,
      Provider<SeasonBuilder> mSeasonBuilderProvider,
      Provider<SurveyBuilder> mSurveyBuilderProvider,
      Provider<WishListBuilder> mWishListBuilderProvider,
      Provider<InTheatreListBuilder> mInTheatreListBuilderProvider,
      Provider<NewsListBuilder> mNewsListBuilderProvider,
      Provider<PurchaseWebBuilder> mPurchaseWebBuilderProvider,
      Provider<ReviewBuilder> mReviewBuilderProvider,
      Provider<TosPopUpBuilder> mTosPopUpBuilderProvider,
      Provider<TimedActionBuilder> mTimedActionBuilderProvider,
      Provider<IntentConsumer> mIntentConsumerProvider) {
    // Each assignment only stores the reference and calls no provider, so constructing the
    // injector obtains no dependency.
    this.mForegroundBroadcastReceiverProvider = mForegroundBroadcastReceiverProvider;
    this.mLocationProviderChangeReceiverProvider = mLocationProviderChangeReceiverProvider;
    this.mModuleManagerProvider = mModuleManagerProvider;
    this.mModuleComponentFinderProvider = mModuleComponentFinderProvider;
    this.mChatStoreProvider = mChatStoreProvider;
    this.mContentStoreProvider = mContentStoreProvider;
    this.mContentCacheStoreProvider = mContentCacheStoreProvider;
    this.mFeedbackStoreProvider = mFeedbackStoreProvider;
    this.mLocationStoreProvider = mLocationStoreProvider;
    this.mSettingStoreProvider = mSettingStoreProvider;
    this.mTimedReviewStoreProvider = mTimedReviewStoreProvider;
    this.mTimedSurveyStoreProvider = mTimedSurveyStoreProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mContentManagerProvider = mContentManagerProvider;
    this.mCustomerManagerProvider = mCustomerManagerProvider;
    this.mHistoryManagerProvider = mHistoryManagerProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.mMetaDataProvider = mMetaDataProvider;
    this.mNewsManagerProvider = mNewsManagerProvider;
    this.mSeasonManagerProvider = mSeasonManagerProvider;
    this.mShareManagerProvider = mShareManagerProvider;
    this.mThemeManagerProvider = mThemeManagerProvider;
    this.mWishListManagerProvider = mWishListManagerProvider;
    this.mAdvertisingBuilderProvider = mAdvertisingBuilderProvider;
    this.mCardDetailBuilderProvider = mCardDetailBuilderProvider;
    this.mCompanyListBuilderProvider = mCompanyListBuilderProvider;
    this.mCalendarListBuilderProvider = mCalendarListBuilderProvider;
    this.mChatBuilderProvider = mChatBuilderProvider;
    this.mListMapBuilderProvider = mListMapBuilderProvider;
    this.mMainMenuBuilderProvider = mMainMenuBuilderProvider;
    this.mMoreMenuItemListBuilderProvider = mMoreMenuItemListBuilderProvider;
    this.mRecentListBuilderProvider = mRecentListBuilderProvider;
    this.mCardListBuilderProvider = mCardListBuilderProvider;
    this.mSeasonBuilderProvider = mSeasonBuilderProvider;
    this.mSurveyBuilderProvider = mSurveyBuilderProvider;
    this.mWishListBuilderProvider = mWishListBuilderProvider;
    this.mInTheatreListBuilderProvider = mInTheatreListBuilderProvider;
    this.mNewsListBuilderProvider = mNewsListBuilderProvider;
    this.mPurchaseWebBuilderProvider = mPurchaseWebBuilderProvider;
    this.mReviewBuilderProvider = mReviewBuilderProvider;
    this.mTosPopUpBuilderProvider = mTosPopUpBuilderProvider;
    this.mTimedActionBuilderProvider = mTimedActionBuilderProvider;
    // Once this runs, the injector's own state is fixed, since all 43 references are final; how
    // get() behaves across threads depends on each provider.
    this.mIntentConsumerProvider = mIntentConsumerProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list and order, returned as the
   * MembersInjector interface so callers depend only on injectMembers. It adds no checks or
   * caching, and each call builds a new injector.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ForegroundBroadcastReceiver> mForegroundBroadcastReceiverProvider,
      Provider<LocationProviderChangeReceiver> mLocationProviderChangeReceiverProvider,
      Provider<ModuleManager> mModuleManagerProvider,
      Provider<ModuleComponentFinder> mModuleComponentFinderProvider,
      Provider<ChatStore> mChatStoreProvider,
      Provider<ContentStore> mContentStoreProvider,
      Provider<CacheStore> mContentCacheStoreProvider,
      Provider<FeedbackStore> mFeedbackStoreProvider,
      Provider<LocationStore> mLocationStoreProvider,
      Provider<SettingStore> mSettingStoreProvider,
      Provider<TimedReviewStore> mTimedReviewStoreProvider,
      Provider<TimedSurveyStore> mTimedSurveyStoreProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<CustomerManager> mCustomerManagerProvider,
      Provider<HistoryManager> mHistoryManagerProvider,
      Provider<LocationManager> mLocationManagerProvider,
      Provider<MetaData> mMetaDataProvider,
      Provider<NewsManager> mNewsManagerProvider,
      Provider<SeasonManager> mSeasonManagerProvider,
      Provider<ShareManager> mShareManagerProvider,
      Provider<ThemeManager> mThemeManagerProvider,
      Provider<WishListManager> mWishListManagerProvider,
      Provider<AdvertisingBuilder> mAdvertisingBuilderProvider,
      Provider<CardDetailBuilder> mCardDetailBuilderProvider,
      Provider<CompanyListBuilder> mCompanyListBuilderProvider,
      Provider<CalendarListBuilder> mCalendarListBuilderProvider,
      Provider<ChatBuilder> mChatBuilderProvider,
      Provider<ListMapBuilder> mListMapBuilderProvider,
      Provider<MainMenuBuilder> mMainMenuBuilderProvider,
      Provider<MoreMenuItemListBuilder> mMoreMenuItemListBuilderProvider,
      Provider<RecentListBuilder> mRecentListBuilderProvider,
      Provider<CardListBuilder> mCardListBuilderProvider,
      Provider<SeasonBuilder> mSeasonBuilderProvider,
      Provider<SurveyBuilder> mSurveyBuilderProvider,
      Provider<WishListBuilder> mWishListBuilderProvider,
      Provider<InTheatreListBuilder> mInTheatreListBuilderProvider,
      Provider<NewsListBuilder> mNewsListBuilderProvider,
      Provider<PurchaseWebBuilder> mPurchaseWebBuilderProvider,
      Provider<ReviewBuilder> mReviewBuilderProvider,
      Provider<TosPopUpBuilder> mTosPopUpBuilderProvider,
      Provider<TimedActionBuilder> mTimedActionBuilderProvider,
      Provider<IntentConsumer> mIntentConsumerProvider) {
    // Arguments are passed by position, so a new dependency has to be added at the same position
    // in the fields, the constructor, this call and injectMembers.
    return new MainActivity_MembersInjector(mForegroundBroadcastReceiverProvider, mLocationProviderChangeReceiverProvider, mModuleManagerProvider, mModuleComponentFinderProvider, mChatStoreProvider, mContentStoreProvider, mContentCacheStoreProvider, mFeedbackStoreProvider, mLocationStoreProvider, mSettingStoreProvider, mTimedReviewStoreProvider, mTimedSurveyStoreProvider, mAnalyticsManagerProvider, mContentManagerProvider, mCustomerManagerProvider, mHistoryManagerProvider, mLocationManagerProvider, mMetaDataProvider, mNewsManagerProvider, mSeasonManagerProvider, mShareManagerProvider, mThemeManagerProvider, mWishListManagerProvider, mAdvertisingBuilderProvider, mCardDetailBuilderProvider, mCompanyListBuilderProvider, mCalendarListBuilderProvider, mChatBuilderProvider, mListMapBuilderProvider, mMainMenuBuilderProvider, mMoreMenuItemListBuilderProvider, mRecentListBuilderProvider, mCardListBuilderProvider, mSeasonBuilderProvider, mSurveyBuilderProvider, mWishListBuilderProvider, mInTheatreListBuilderProvider, mNewsListBuilderProvider, mPurchaseWebBuilderProvider, mReviewBuilderProvider, mTosPopUpBuilderProvider, mTimedActionBuilderProvider, mIntentConsumerProvider);
  }

  /**
   * Writes all 43 fields in declaration order and calls get() once on each provider per call.
   * Whether two calls receive the same instance is decided by how each provider is bound, not
   * here. Calling this twice on one activity overwrites every field with newly obtained values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null activity before any provider is touched, so a null argument never causes a
    // get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these writes is also the order of the get() calls. If one provider throws, the
    // fields above it are already set and the ones below keep their earlier values, leaving the
    // activity partly injected. For example, if mChatStoreProvider.get() throws, only the four
    // fields from mForegroundBroadcastReceiver to mModuleComponentFinder have been assigned.
    instance.mForegroundBroadcastReceiver = mForegroundBroadcastReceiverProvider.get();
    instance.mLocationProviderChangeReceiver = mLocationProviderChangeReceiverProvider.get();
    instance.mModuleManager = mModuleManagerProvider.get();
    instance.mModuleComponentFinder = mModuleComponentFinderProvider.get();
    instance.mChatStore = mChatStoreProvider.get();
    instance.mContentStore = mContentStoreProvider.get();
    instance.mContentCacheStore = mContentCacheStoreProvider.get();
    instance.mFeedbackStore = mFeedbackStoreProvider.get();
    instance.mLocationStore = mLocationStoreProvider.get();
    instance.mSettingStore = mSettingStoreProvider.get();
    instance.mTimedReviewStore = mTimedReviewStoreProvider.get();
    instance.mTimedSurveyStore = mTimedSurveyStoreProvider.get();
    // The manager fields start here, so by this point all twelve receiver, navigation and store
    // fields are in place.
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
    instance.mContentManager = mContentManagerProvider.get();
    instance.mCustomerManager = mCustomerManagerProvider.get();
    instance.mHistoryManager = mHistoryManagerProvider.get();
    instance.mLocationManager = mLocationManagerProvider.get();
    instance.mMetaData = mMetaDataProvider.get();
    instance.mNewsManager = mNewsManagerProvider.get();
    instance.mSeasonManager = mSeasonManagerProvider.get();
    instance.mShareManager = mShareManagerProvider.get();
    instance.mThemeManager = mThemeManagerProvider.get();
    instance.mWishListManager = mWishListManagerProvider.get();
    // The builder fields start here, after every store and manager field has been assigned.
    instance.mAdvertisingBuilder = mAdvertisingBuilderProvider.get();
    instance.mCardDetailBuilder = mCardDetailBuilderProvider.get();
    instance.mCompanyListBuilder = mCompanyListBuilderProvider.get();
    instance.mCalendarListBuilder = mCalendarListBuilderProvider.get();
    instance.mChatBuilder = mChatBuilderProvider.get();
    instance.mListMapBuilder = mListMapBuilderProvider.get();
    instance.mMainMenuBuilder = mMainMenuBuilderProvider.get();
    instance.mMoreMenuItemListBuilder = mMoreMenuItemListBuilderProvider.get();
    instance.mRecentListBuilder = mRecentListBuilderProvider.get();
    instance.mCardListBuilder = mCardListBuilderProvider.get();
    instance.mSeasonBuilder = mSeasonBuilderProvider.get();
    instance.mSurveyBuilder = mSurveyBuilderProvider.get();
    instance.mWishListBuilder = mWishListBuilderProvider.get();
    instance.mInTheatreListBuilder = mInTheatreListBuilderProvider.get();
    instance.mNewsListBuilder = mNewsListBuilderProvider.get();
    instance.mPurchaseWebBuilder = mPurchaseWebBuilderProvider.get();
    instance.mReviewBuilder = mReviewBuilderProvider.get();
    instance.mTosPopUpBuilder = mTosPopUpBuilderProvider.get();
    instance.mTimedActionBuilder = mTimedActionBuilderProvider.get();
    // Last write. When this returns, all 43 fields have been assigned, so MainActivity code that
    // reads them must run after injection.
    instance.mIntentConsumer = mIntentConsumerProvider.get();
  }

  /**
   * Sets one field from one provider without needing an injector instance. Unlike injectMembers it
   * has no explicit null check. Java evaluates the right-hand get() before it checks the target
   * reference, so a null activity still triggers one get() call and then a NullPointerException.
   */
  public static void injectMForegroundBroadcastReceiver(MainActivity instance,
      Provider<ForegroundBroadcastReceiver> mForegroundBroadcastReceiverProvider) {
    instance.mForegroundBroadcastReceiver = mForegroundBroadcastReceiverProvider.get();
  }

  /**
   * Like each injectM method, this calls get() once per invocation. Calling it as well as
   * injectMembers on the same activity requests the provider twice, and the later write wins.
   */
  public static void injectMLocationProviderChangeReceiver(MainActivity instance,
      Provider<LocationProviderChangeReceiver> mLocationProviderChangeReceiverProvider) {
    instance.mLocationProviderChangeReceiver = mLocationProviderChangeReceiverProvider.get();
  }

  /**
   * Touches only mModuleManager and leaves mModuleComponentFinder alone, so setting up navigation
   * fully takes this call and injectMModuleComponentFinder.
   */
  public static void injectMModuleManager(MainActivity instance,
      Provider<ModuleManager> mModuleManagerProvider) {
    instance.mModuleManager = mModuleManagerProvider.get();
  }

  public static void injectMModuleComponentFinder(MainActivity instance,
      Provider<ModuleComponentFinder> mModuleComponentFinderProvider) {
    instance.mModuleComponentFinder = mModuleComponentFinderProvider.get();
  }

  /**
   * The store setters from here to injectMTimedSurveyStore share this shape. Each target field
   * must be assignable from its provider's type argument, so changing a field's declared type in
   * MainActivity means changing the type here too.
   */
  public static void injectMChatStore(MainActivity instance,
      Provider<ChatStore> mChatStoreProvider) {
    instance.mChatStore = mChatStoreProvider.get();
  }

  public static void injectMContentStore(MainActivity instance,
      Provider<ContentStore> mContentStoreProvider) {
    instance.mContentStore = mContentStoreProvider.get();
  }

  /**
   * The method name follows the field mContentCacheStore, not the CacheStore type it takes.
   */
  public static void injectMContentCacheStore(MainActivity instance,
      Provider<CacheStore> mContentCacheStoreProvider) {
    instance.mContentCacheStore = mContentCacheStoreProvider.get();
  }

  public static void injectMFeedbackStore(MainActivity instance,
      Provider<FeedbackStore> mFeedbackStoreProvider) {
    instance.mFeedbackStore = mFeedbackStoreProvider.get();
  }

  /**
   * Takes the LocationStore from the juice store package; it is a separate field from the
   * LocationManager set by injectMLocationManager, and each needs its own call.
   */
  public static void injectMLocationStore(MainActivity instance,
      Provider<LocationStore> mLocationStoreProvider) {
    instance.mLocationStore = mLocationStoreProvider.get();
  }

  public static void injectMSettingStore(MainActivity instance,
      Provider<SettingStore> mSettingStoreProvider) {
    instance.mSettingStore = mSettingStoreProvider.get();
  }

  public static void injectMTimedReviewStore(MainActivity instance,
      Provider<TimedReviewStore> mTimedReviewStoreProvider) {
    instance.mTimedReviewStore = mTimedReviewStoreProvider.get();
  }

  public static void injectMTimedSurveyStore(MainActivity instance,
      Provider<TimedSurveyStore> mTimedSurveyStoreProvider) {
    instance.mTimedSurveyStore = mTimedSurveyStoreProvider.get();
  }

  /**
   * The manager setters from here to injectMWishListManager each write a different field and read
   * nothing from the activity, so they may be called in any order.
   */
  public static void injectMAnalyticsManager(MainActivity instance,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    instance.mAnalyticsManager = mAnalyticsManagerProvider.get();
  }

  public static void injectMContentManager(MainActivity instance,
      Provider<ContentManager> mContentManagerProvider) {
    instance.mContentManager = mContentManagerProvider.get();
  }

  public static void injectMCustomerManager(MainActivity instance,
      Provider<CustomerManager> mCustomerManagerProvider) {
    instance.mCustomerManager = mCustomerManagerProvider.get();
  }

  public static void injectMHistoryManager(MainActivity instance,
      Provider<HistoryManager> mHistoryManagerProvider) {
    instance.mHistoryManager = mHistoryManagerProvider.get();
  }

  public static void injectMLocationManager(MainActivity instance,
      Provider<LocationManager> mLocationManagerProvider) {
    instance.mLocationManager = mLocationManagerProvider.get();
  }

  /**
   * Takes a Provider<MetaData> rather than a MetaData value, so the caller controls when the value
   * is obtained: exactly one get() per call.
   */
  public static void injectMMetaData(MainActivity instance,
      Provider<MetaData> mMetaDataProvider) {
    instance.mMetaData = mMetaDataProvider.get();
  }

  public static void injectMNewsManager(MainActivity instance,
      Provider<NewsManager> mNewsManagerProvider) {
    instance.mNewsManager = mNewsManagerProvider.get();
  }

  public static void injectMSeasonManager(MainActivity instance,
      Provider<SeasonManager> mSeasonManagerProvider) {
    instance.mSeasonManager = mSeasonManagerProvider.get();
  }

  public static void injectMShareManager(MainActivity instance,
      Provider<ShareManager> mShareManagerProvider) {
    instance.mShareManager = mShareManagerProvider.get();
  }

  public static void injectMThemeManager(MainActivity instance,
      Provider<ThemeManager> mThemeManagerProvider) {
    instance.mThemeManager = mThemeManagerProvider.get();
  }

  public static void injectMWishListManager(MainActivity instance,
      Provider<WishListManager> mWishListManagerProvider) {
    instance.mWishListManager = mWishListManagerProvider.get();
  }

  /**
   * The builder setters start here; each sets only its own builder field and leaves every other
   * field as it was.
   */
  public static void injectMAdvertisingBuilder(MainActivity instance,
      Provider<AdvertisingBuilder> mAdvertisingBuilderProvider) {
    instance.mAdvertisingBuilder = mAdvertisingBuilderProvider.get();
  }

  public static void injectMCardDetailBuilder(MainActivity instance,
      Provider<CardDetailBuilder> mCardDetailBuilderProvider) {
    instance.mCardDetailBuilder = mCardDetailBuilderProvider.get();
  }

  public static void injectMCompanyListBuilder(MainActivity instance,
      Provider<CompanyListBuilder> mCompanyListBuilderProvider) {
    instance.mCompanyListBuilder = mCompanyListBuilderProvider.get();
  }

  public static void injectMCalendarListBuilder(MainActivity instance,
      Provider<CalendarListBuilder> mCalendarListBuilderProvider) {
    instance.mCalendarListBuilder = mCalendarListBuilderProvider.get();
  }

  public static void injectMChatBuilder(MainActivity instance,
      Provider<ChatBuilder> mChatBuilderProvider) {
    instance.mChatBuilder = mChatBuilderProvider.get();
  }

  public static void injectMListMapBuilder(MainActivity instance,
      Provider<ListMapBuilder> mListMapBuilderProvider) {
    instance.mListMapBuilder = mListMapBuilderProvider.get();
  }

  public static void injectMMainMenuBuilder(MainActivity instance,
      Provider<MainMenuBuilder> mMainMenuBuilderProvider) {
    instance.mMainMenuBuilder = mMainMenuBuilderProvider.get();
  }

  public static void injectMMoreMenuItemListBuilder(MainActivity instance,
      Provider<MoreMenuItemListBuilder> mMoreMenuItemListBuilderProvider) {
    instance.mMoreMenuItemListBuilder = mMoreMenuItemListBuilderProvider.get();
  }

  public static void injectMRecentListBuilder(MainActivity instance,
      Provider<RecentListBuilder> mRecentListBuilderProvider) {
    instance.mRecentListBuilder = mRecentListBuilderProvider.get();
  }

  /**
   * CardListBuilder is the one builder taken from the common builder package rather than a module
   * package; apart from that it is handled like the rest.
   */
  public static void injectMCardListBuilder(MainActivity instance,
      Provider<CardListBuilder> mCardListBuilderProvider) {
    instance.mCardListBuilder = mCardListBuilderProvider.get();
  }

  public static void injectMSeasonBuilder(MainActivity instance,
      Provider<SeasonBuilder> mSeasonBuilderProvider) {
    instance.mSeasonBuilder = mSeasonBuilderProvider.get();
  }

  public static void injectMSurveyBuilder(MainActivity instance,
      Provider<SurveyBuilder> mSurveyBuilderProvider) {
    instance.mSurveyBuilder = mSurveyBuilderProvider.get();
  }

  public static void injectMWishListBuilder(MainActivity instance,
      Provider<WishListBuilder> mWishListBuilderProvider) {
    instance.mWishListBuilder = mWishListBuilderProvider.get();
  }

  /**
   * The target field mInTheatreListBuilder must match the name MainActivity declares exactly,
   * because the assignment is resolved by field name when compiling.
   */
  public static void injectMInTheatreListBuilder(MainActivity instance,
      Provider<InTheatreListBuilder> mInTheatreListBuilderProvider) {
    instance.mInTheatreListBuilder = mInTheatreListBuilderProvider.get();
  }

  public static void injectMNewsListBuilder(MainActivity instance,
      Provider<NewsListBuilder> mNewsListBuilderProvider) {
    instance.mNewsListBuilder = mNewsListBuilderProvider.get();
  }

  public static void injectMPurchaseWebBuilder(MainActivity instance,
      Provider<PurchaseWebBuilder> mPurchaseWebBuilderProvider) {
    instance.mPurchaseWebBuilder = mPurchaseWebBuilderProvider.get();
  }

  public static void injectMReviewBuilder(MainActivity instance,
      Provider<ReviewBuilder> mReviewBuilderProvider) {
    instance.mReviewBuilder = mReviewBuilderProvider.get();
  }

  /**
   * If get() throws here, the field keeps whatever value it had before, because the assignment
   * never completes.
   */
  public static void injectMTosPopUpBuilder(MainActivity instance,
      Provider<TosPopUpBuilder> mTosPopUpBuilderProvider) {
    instance.mTosPopUpBuilder = mTosPopUpBuilderProvider.get();
  }

  public static void injectMTimedActionBuilder(MainActivity instance,
      Provider<TimedActionBuilder> mTimedActionBuilderProvider) {
    instance.mTimedActionBuilder = mTimedActionBuilderProvider.get();
  }

  /**
   * Sets the field that injectMembers writes last; called alone after injectMembers, it replaces
   * only the intent consumer and leaves the other 42 fields untouched.
   */
  public static void injectMIntentConsumer(MainActivity instance,
      Provider<IntentConsumer> mIntentConsumerProvider) {
    instance.mIntentConsumer = mIntentConsumerProvider.get();
  }
}
