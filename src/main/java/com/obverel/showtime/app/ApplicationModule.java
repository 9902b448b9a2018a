/*
 * A Dagger module that constructs the app's services and stores on one stored Context. Every
 * instance provider is @Singleton, so the component builds each one once and hands the same object
 * to all dependants. For example, SeasonManager, ChatManager and OrderManager share one
 * CustomerStore, and LocationManager and RegionTransitionManager share one LocationStore.
 * Providers with parameters get them from other bindings of this module. The two unscoped
 * providers return class literals that name which JobService and which SeasonAlarmReceiver
 * subclass to use.
 */
package com.obverel.showtime.app;

import android.content.Context;

import com.firebase.jobdispatcher.JobService;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.analytics.AnalyticsManagerImpl;
import com.obverel.juice.service.booking.BookingManager;
import com.obverel.juice.service.booking.BookingManagerImpl;
import com.obverel.juice.service.content.ContentManager;
import com.obverel.juice.service.content.ContentManagerImpl;
import com.obverel.juice.service.customer.CustomerWebService;
import com.obverel.juice.service.history.HistoryManager;
import com.obverel.juice.service.history.HistoryManagerImpl;
import com.obverel.juice.service.location.LocationManager;
import com.obverel.juice.service.location.LocationManagerImpl;
import com.obverel.juice.service.location.RegionTransitionManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.metadata.MetaDataImpl;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.juice.service.order.OrderManagerImpl;
import com.obverel.juice.service.season.SeasonAlarmReceiver;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.season.SeasonManagerImpl;
import com.obverel.juice.service.social.SocialManager;
import com.obverel.juice.service.social.SocialManagerImpl;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.service.wishlist.WishListManagerImpl;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.ContentStoreImpl;
import com.obverel.juice.store.CustomerStore;
import com.obverel.juice.store.CustomerStoreImpl;
import com.obverel.juice.store.LocationStore;
import com.obverel.juice.store.LocationStoreImpl;
import com.obverel.juice.store.SeasonStore;
import com.obverel.juice.store.SeasonStoreImpl;
import com.obverel.showtime.module.moremenu.MoreMenuConfig;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.chat.ChatManagerImpl;
import com.obverel.showtime.service.customer.CustomNotificationService;
import com.obverel.showtime.service.location.RegionTransitionManagerImpl;
import com.obverel.showtime.service.news.NewsManager;
import com.obverel.showtime.service.news.NewsManagerImpl;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.resource.ResourceManagerImpl;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.theme.ThemeManagerImpl;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManagerImpl;
import com.obverel.showtime.store.CacheStore;
import com.obverel.showtime.store.CacheStoreImpl;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.ChatStoreImpl;
import com.obverel.showtime.store.FeedbackStore;
import com.obverel.showtime.store.FeedbackStoreImpl;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.store.SettingStoreImpl;
import com.obverel.showtime.store.TimedActionStoreImpl;
import com.obverel.showtime.store.TimedReviewStore;
import com.obverel.showtime.store.TimedSurveyStore;
import com.obverel.wordpress.service.WordPressContentManager;
import com.obverel.wordpress.service.WordPressContentManagerImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/** The app-wide singletons, each built on the application context. */
@Module
public class ApplicationModule {

    /**
     * Holds the application passed to the constructor; giving it rather than an activity keeps
     * these long-lived singletons tied to no activity.
     */
    private final Context mContext;

    /**
     * Unqualified, Application resolves to this package's type because android.app.Application is
     * not imported. It must extend Context to be stored here.
     */
    public ApplicationModule(Application application) {
        mContext = application;
    }

    @Singleton @Provides
    public ViewModelConfigurationManager provideViewModelConfigurationManager() {
        return new ViewModelConfigurationManagerImpl(mContext);
    }

    @Singleton @Provides
    public WordPressContentManager provideWordPressContentManager() {
        return new WordPressContentManagerImpl(mContext);
    }

    @Singleton @Provides
    public HistoryManager provideHistoryManager() {
        return new HistoryManagerImpl(mContext);
    }

    @Singleton @Provides
    public SocialManager provideSocialManager() {
        return new SocialManagerImpl(mContext);
    }

    /**
     * The receiver class tells SeasonManagerImpl which concrete SeasonAlarmReceiver its alarm
     * intents target; it comes from provideSeasonAlarmReceiver below.
     */
    @Singleton @Provides
    public SeasonManager provideSeasonManager(SeasonStore seasonStore, CustomerStore customerStore,
                                              Class<? extends SeasonAlarmReceiver> seasonAlarmReceiver) {
        return new SeasonManagerImpl(mContext, seasonStore, customerStore, seasonAlarmReceiver);
    }

    @Singleton @Provides
    public AnalyticsManager provideAnalyticsManager() {
        return new AnalyticsManagerImpl(mContext);
    }

    @Singleton @Provides
    public NewsManager provideNewsManager() {
        return new NewsManagerImpl(mContext);
    }

    /**
     * Receives the same CustomerStore and ChatStore singletons as every other dependant.
     */
    @Singleton @Provides
    public ChatManager provideChatManager(CustomerStore customerStore, ChatStore chatStore) {
        return new ChatManagerImpl(mContext, customerStore, chatStore);
    }

    @Singleton @Provides
    public ContentManager provideContentManager() {
        return new ContentManagerImpl(mContext);
    }

    @Singleton @Provides
    public BookingManager provideBookingManager() {
        return new BookingManagerImpl(mContext);
    }

    @Singleton @Provides
    public OrderManager provideOrderManager(CustomerStore customerStore) {
        return new OrderManagerImpl(mContext, customerStore);
    }

    /**
     * RegionTransitionManager is itself built from the same LocationStore singleton that is passed
     * in here alongside it.
     */
    @Singleton @Provides
    public LocationManager provideLocationManager(RegionTransitionManager regionTransitionManager,
                                                  LocationStore locationStore) {
        return new LocationManagerImpl(mContext, regionTransitionManager, locationStore);
    }

    @Singleton @Provides
    public ResourceManager provideResourceManager() {
        return new ResourceManagerImpl(mContext);
    }

    /**
     * MoreMenuConfig is bound as its concrete class, not an interface, and is built with the
     * shared SettingStore.
     */
    @Singleton @Provides
    public MoreMenuConfig provideMoreMenuConfig(SettingStore settingStore) {
        return new MoreMenuConfig(mContext, settingStore);
    }

    /**
     * WishListManagerImpl keeps its observers in an in-memory Observable, so one instance lets
     * every registered screen see the same change notifications.
     */
    @Singleton @Provides
    public WishListManager provideWishListManager() {
        return new WishListManagerImpl(mContext);
    }

    @Singleton @Provides
    public ThemeManager provideThemeManager() {
        return new ThemeManagerImpl(mContext);
    }

    @Singleton @Provides
    public CacheStore provideCacheStore() {
        return new CacheStoreImpl(mContext);
    }

    /**
     * ContentStoreImpl and CustomerStoreImpl both call ContentDatabase.init in their constructors,
     * before any of their queries run.
     */
    @Singleton @Provides
    public ContentStore provideContentStore() {
        return new ContentStoreImpl(mContext);
    }

    @Singleton @Provides
    public CustomerStore provideCustomerStore() {
        return new CustomerStoreImpl(mContext);
    }

    /**
     * CustomerWebService is provided as its concrete class, with no interface binding.
     */
    @Singleton @Provides
    public CustomerWebService provideCustomerWebService() {
        return new CustomerWebService(mContext);
    }

    /**
     * Unscoped because a class literal is a constant. It binds JobService to
     * CustomNotificationService.
     */
    @Provides
    public Class<? extends JobService> provideCustomNotificationService() {
        return CustomNotificationService.class;
    }

    @Singleton @Provides
    public LocationStore provideLocationStore() {
        return new LocationStoreImpl(mContext);
    }

    /**
     * Also needs AnalyticsManager, which provideAnalyticsManager builds once.
     */
    @Singleton @Provides
    public RegionTransitionManager provideRegionTransitionManager(LocationStore locationStore,
                                                                  AnalyticsManager analyticsManager) {
        return new RegionTransitionManagerImpl(mContext, locationStore, analyticsManager);
    }

    /**
     * Fully qualified because the simple name SeasonAlarmReceiver already refers to the imported
     * abstract base. The subclass named here is the one that SeasonManagerImpl's alarm intents
     * start.
     */
    @Provides
    public Class<? extends SeasonAlarmReceiver> provideSeasonAlarmReceiver() {
        return com.obverel.showtime.service.season.SeasonAlarmReceiver.class;
    }

    @Singleton @Provides
    public SeasonStore provideSeasonStore() {
        return new SeasonStoreImpl(mContext);
    }

    @Singleton @Provides
    public SettingStore provideSettingStore() {
        return new SettingStoreImpl(mContext);
    }

    @Singleton @Provides
    public FeedbackStore provideFeedbackStore() {
        return new FeedbackStoreImpl(mContext);
    }

    @Singleton @Provides
    public MetaData provideMetaData() {
        return new MetaDataImpl(mContext);
    }

    @Singleton @Provides
    public ChatStore provideChatStore() {
        return new ChatStoreImpl(mContext);
    }

    /**
     * One implementation backs both timed stores, told apart only by the name string. Each
     * provider is its own singleton, so the two are separate objects.
     */
    @Singleton @Provides
    public TimedReviewStore provideTimedReviewStore() {
        return new TimedActionStoreImpl(mContext, "timedReview");
    }

    @Singleton @Provides
    public TimedSurveyStore provideTimedSurveyStore() {
        return new TimedActionStoreImpl(mContext, "timedSurvey");
    }

    @Singleton @Provides
    public com.obverel.juice.model.Application provideApplication(ContentStore contentStore) {
        return contentStore.loadApplication();
    }
}
