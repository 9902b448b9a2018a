/*
 * Dagger component that lasts as long as one activity. MainActivity builds it in onCreate from the
 * application component and a MainActivityModule holding the activity, then injects itself.
 * Bindings marked ActivityScope are created once per component, so each activity instance gets its
 * own copies of whatever is scoped that way. Besides the two injection targets it declares only
 * provision methods, which are all that a component depending on it can see.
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
import com.obverel.showtime.vipercomponent.review.reviewinteractor.ReviewFacebookShareManager;
import com.obverel.wordpress.service.WordPressContentManager;

import dagger.Component;

/**
 * Activity graph. Component dependencies are not transitive, so it re-exposes every application
 * provision and every MainActivityModule binding for the fragment components.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = MainActivityModule.class)
public interface MainActivityComponent {

    void inject(MainActivity activity);

    /**
     * Members injection for the main menu view, which is injected from this graph directly.
     */
    void inject(MainMenuViewImpl view);

    // region Application provisions.

    ViewModelConfigurationManager getViewModelConfigurationManager();

    /**
     * Each getter must be satisfiable from ApplicationComponent's own provisions or from
     * MainActivityModule; Dagger reports a missing one at compile time.
     */
    WordPressContentManager getWordPressContentManager();

    HistoryManager getHistoryManager();

    SocialManager getSocialManager();

    SeasonManager getSeasonManager();

    AnalyticsManager getAnalyticsManager();

    NewsManager getNewsManager();

    ChatManager getChatManager();

    ContentManager getContentManager();

    BookingManager getBookingManager();

    OrderManager getOrderManager();

    LocationManager getLocationManager();

    ResourceManager getResourceManager();

    MoreMenuConfig getMoreMenuConfig();

    WishListManager getWishListManager();

    ThemeManager getThemeManager();

    CacheStore getCacheStore();

    ContentStore getContentStore();

    CustomerStore getCustomerStore();

    CustomerWebService getCustomerWebService();

    /**
     * Provides the class itself, not an instance.
     */
    Class<? extends JobService> getCustomNotificationService();

    LocationStore getLocationStore();

    RegionTransitionManager getRegionTransitionManager();

    /**
     * Like the notification service above, this is a Class object rather than an instance.
     */
    Class<? extends SeasonAlarmReceiver> getSeasonAlarmReceiver();

    SeasonStore getSeasonStore();

    SettingStore getSettingStore();

    FeedbackStore getFeedbackStore();

    MetaData getMetaData();

    ChatStore getChatStore();

    TimedReviewStore getTimedReviewStore();

    TimedSurveyStore getTimedSurveyStore();

    /**
     * Fully qualified because the bare name Application in this package means the app's own
     * Application class, which MainActivity casts getApplication() to.
     */
    com.obverel.juice.model.Application getApplication();

    // endregion

    // region MainActivityModule bindings.

    CustomerManager getCustomerManager();

    /**
     * These bindings come from MainActivityModule, which is built around the activity instance, so
     * they belong to one activity's lifetime.
     */
    ShareManager getShareManager();

    ModuleComponentFinder getModuleComponentFinder();

    /**
     * Exposed as the interface type; MainActivity itself casts it to ModuleManagerImpl for tabs
     * and back handling.
     */
    ModuleManager getModuleManager();

    /**
     * Also injected into MainActivity, which passes it both the launch intent and every new
     * intent.
     */
    IntentConsumer getIntentConsumer();

    /**
     * These provider interfaces are all implemented by MainActivity. A fragment depending on them
     * needs no reference to the activity class.
     */
    ActivityActionProvider getActivityActionProvider();

    DialogProvider getDialogProvider();

    PermissionProvider getPermissionProvider();

    PictureProvider getPictureProvider();

    ProfileUpdateProvider getProfileUpdateProvider();

    ReviewFacebookShareManager getReviewFacebookShareManager();

    /**
     * MainActivity registers both receivers in onResume and unregisters them in onPause.
     */
    ForegroundBroadcastReceiver getForegroundBroadcastReceiver();

    LocationProviderChangeReceiver getLocationProviderChangeReceiver();

    AdvertisingBuilder getAdvertisingBuilder();

    CalendarListBuilder getCalendarListBuilder();

    CardDetailBuilder getCardDetailBuilder();

    CardListBuilder getCardListBuilder();

    ChatBuilder getChatBuilder();

    CompanyListBuilder getCompanyListBuilder();

    InTheatreListBuilder getInTheatreListBuilder();

    ListMapBuilder getListMapBuilder();

    MainMenuBuilder getMainMenuBuilder();

    MoreMenuItemListBuilder getMoreMenuItemListBuilder();

    NewsListBuilder getNewsListBuilder();

    PanelCalendarDetailBuilder getPanelCalendarDetailBuilder();

    PushPopUpBuilder getPushPopUpBuilder();

    PurchaseWebBuilder getPurchaseWebBuilder();

    RecentListBuilder getRecentListBuilder();

    ReviewBuilder getReviewBuilder();

    SeasonBuilder getSeasonBuilder();

    SurveyBuilder getSurveyBuilder();

    TimedActionBuilder getTimedActionBuilder();

    TosPopUpBuilder getTosPopUpBuilder();

    WishListBuilder getWishListBuilder();

    // endregion
}
