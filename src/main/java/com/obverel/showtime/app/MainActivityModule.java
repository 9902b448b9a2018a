/*
 * Supplies MainActivity's object graph through Dagger @Provides methods, each marked
 * @ActivityScope so that a component built from this module creates one instance per binding and
 * reuses it. Several bindings hand out the activity itself under the interfaces it implements. The
 * others build customer, sharing, broadcast-receiver and screen-builder objects around the
 * activity. The module manager is created lazily and cached in a field, so the ModuleManager and
 * ModuleComponentFinder bindings return one shared object. The IntentConsumer binding reads that
 * same field directly, so it depends on the finder having been resolved before its body runs.
 */
package com.obverel.showtime.app;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.CustomerManagerImpl;
import com.obverel.juice.service.customer.CustomerWebService;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.sharing.ShareManager;
import com.obverel.juice.service.sharing.ShareManagerImpl;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.CustomerStoreImpl;
import com.obverel.juice.store.LocationStore;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ModuleManagerImpl;
import com.obverel.showtime.common.builder.CardListBuilder;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.PermissionProvider;
import com.obverel.showtime.common.misc.PictureProvider;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.module.advertising.AdvertisingBuilder;
import com.obverel.showtime.module.advertising.AdvertisingBuilderImpl;
import com.obverel.showtime.module.calendarlist.CalendarListBuilder;
import com.obverel.showtime.module.calendarlist.CalendarListBuilderImpl;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilder;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilderImpl;
import com.obverel.showtime.module.cardlist.builder.CardListBuilderImpl;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.chat.ChatBuilderImpl;
import com.obverel.showtime.module.companylist.CompanyListBuilder;
import com.obverel.showtime.module.companylist.CompanyListBuilderImpl;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilderImpl;
import com.obverel.showtime.module.listmap.builder.ListMapBuilder;
import com.obverel.showtime.module.listmap.builder.ListMapBuilderImpl;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilder;
import com.obverel.showtime.module.mainmenu.builder.MainMenuBuilderImpl;
import com.obverel.showtime.module.moremenuitemlist.builder.MoreMenuItemListBuilder;
import com.obverel.showtime.module.moremenuitemlist.builder.MoreMenuItemListBuilderImpl;
import com.obverel.showtime.module.newslist.builder.NewsListBuilder;
import com.obverel.showtime.module.newslist.builder.NewsListBuilderImpl;
import com.obverel.showtime.module.panelcalendardetail.builder.PanelCalendarDetailBuilder;
import com.obverel.showtime.module.panelcalendardetail.builder.PanelCalendarDetailBuilderImpl;
import com.obverel.showtime.module.purchaseweb.builder.PurchaseWebBuilder;
import com.obverel.showtime.module.purchaseweb.builder.PurchaseWebBuilderImpl;
import com.obverel.showtime.module.pushpopup.builder.PushPopUpBuilder;
import com.obverel.showtime.module.pushpopup.builder.PushPopUpBuilderImpl;
import com.obverel.showtime.module.recentlist.builder.RecentListBuilder;
import com.obverel.showtime.module.recentlist.builder.RecentListBuilderImpl;
import com.obverel.showtime.module.review.ReviewBuilder;
import com.obverel.showtime.module.review.ReviewBuilderImpl;
import com.obverel.showtime.module.season.builder.SeasonBuilder;
import com.obverel.showtime.module.season.builder.SeasonBuilderImpl;
import com.obverel.showtime.module.survey.SurveyBuilder;
import com.obverel.showtime.module.survey.SurveyBuilderImpl;
import com.obverel.showtime.module.timedaction.TimedActionBuilder;
import com.obverel.showtime.module.timedaction.TimedActionBuilderImpl;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilder;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilderImpl;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.module.wishlist.builder.WishListBuilderImpl;
import com.obverel.showtime.service.location.LocationProviderChangeReceiver;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.review.reviewinteractor.ReviewFacebookShareManager;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity given at construction, and every binding that needs a context or activity
 * callbacks uses that activity, so each MainActivity instance needs its own module; the module
 * also owns the lazily built module manager shared by three bindings.
 */
@Module
public class MainActivityModule {

    private MainActivity mActivity;
    /**
     * Null until checkAndCreateModuleManager first runs; from then on it is the single
     * ModuleManagerImpl returned as both ModuleManager and ModuleComponentFinder and passed to
     * IntentConsumer.
     */
    private ModuleManagerImpl mModuleManager;

    /**
     * Stores only the activity and builds nothing, so every object below is created on first
     * request from the component.
     */
    public MainActivityModule(MainActivity activity) {
        mActivity = activity;
    }

    /**
     * Builds the intent consumer from the injected services plus the activity and the cached
     * module manager; the ModuleComponentFinder parameter is what brings that manager into
     * existence.
     */
    @ActivityScope
    @Provides
    public IntentConsumer provideIntentConsumer(MetaData metaData,
                                         CustomerManager customerManager,
                                         ModuleComponentFinder moduleComponentFinder,
                                         LocationStore locationStore,
                                         ContentStore contentStore,
                                         AnalyticsManager analyticsManager) {
        // mModuleManager is read from the field, not taken as a parameter; it is non-null here
        // because resolving the moduleComponentFinder argument goes through
        // provideModuleComponentFinder, which calls checkAndCreateModuleManager before this body
        // executes.
        return new IntentConsumer(mActivity, metaData, customerManager, moduleComponentFinder,
                mModuleManager, locationStore, contentStore, analyticsManager);
    }

    /**
     * Returns the activity itself, so callers of this interface talk straight back to
     * MainActivity; the four bindings that follow do the same for dialog, permission, picture and
     * profile-update requests.
     */
    @ActivityScope
    @Provides
    public ActivityActionProvider provideActivityActionProvider() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    public DialogProvider provideDialogProvider() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    public PermissionProvider providePermissionProvider() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    public PictureProvider providePictureProvider() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    public ProfileUpdateProvider provideProfileUpdateProvider() {
        return mActivity;
    }

    /**
     * Combines the graph's web service and content store with a CustomerStoreImpl created here on
     * the activity; that store is built only inside this method, so this manager is the only
     * holder this module gives it to.
     */
    @ActivityScope
    @Provides
    public CustomerManager provideCustomerManager(ContentStore contentStore, CustomerWebService customerWebService) {
        return new CustomerManagerImpl(mActivity, customerWebService,
                new CustomerStoreImpl(mActivity), contentStore);
    }

    /**
     * Only constructs the receiver; because of the scope, every injection point in the component
     * gets this same instance.
     */
    @ActivityScope
    @Provides
    public ForegroundBroadcastReceiver provideForegroundBroadcastReceiver() {
        return new ForegroundBroadcastReceiver();
    }

    /**
     * Same pattern as the foreground receiver: one LocationProviderChangeReceiver per component,
     * created on first request.
     */
    @ActivityScope
    @Provides
    public LocationProviderChangeReceiver provideLocationProviderChangeReceiver() {
        return new LocationProviderChangeReceiver();
    }

    /**
     * Takes the same 21 builders as provideModuleManager and defers to
     * checkAndCreateModuleManager, so whichever of the two bindings is requested first creates the
     * manager and the other receives that same object.
     */
    @ActivityScope
    @Provides
    public ModuleComponentFinder provideModuleComponentFinder(AdvertisingBuilder advertisingBuilder,
                                          CalendarListBuilder calendarListBuilder,
                                          CardDetailBuilder cardDetailBuilder,
                                          CardListBuilder cardListBuilder,
                                          ChatBuilder chatBuilder,
                                          CompanyListBuilder companyListBuilder,
                                          InTheatreListBuilder inTheatreListBuilder,
                                          ListMapBuilder listMapBuilder,
                                          MainMenuBuilder mainMenuBuilder,
                                          MoreMenuItemListBuilder moreMenuItemListBuilder,
                                          NewsListBuilder newsListBuilder,
                                          PanelCalendarDetailBuilder panelCalendarDetailBuilder,
                                          PushPopUpBuilder pushPopUpBuilder,
                                          PurchaseWebBuilder purchaseWebBuilder,
                                          RecentListBuilder recentListBuilder,
                                          ReviewBuilder reviewBuilder,
                                          SeasonBuilder seasonBuilder,
                                          SurveyBuilder surveyBuilder,
                                          TimedActionBuilder timedActionBuilder,
                                          TosPopUpBuilder tosPopUpBuilder,
                                          WishListBuilder wishListBuilder) {
        return checkAndCreateModuleManager(advertisingBuilder,
                calendarListBuilder, cardDetailBuilder, cardListBuilder, chatBuilder,
                companyListBuilder, inTheatreListBuilder, listMapBuilder, mainMenuBuilder,
                moreMenuItemListBuilder, newsListBuilder, panelCalendarDetailBuilder,
                pushPopUpBuilder, purchaseWebBuilder, recentListBuilder, reviewBuilder,
                seasonBuilder, surveyBuilder, timedActionBuilder, tosPopUpBuilder,
                wishListBuilder);
    }

    /**
     * Returns the cached ModuleManagerImpl typed as ModuleManager; in a component where the finder
     * was already built, this call only hands back the existing instance.
     */
    @ActivityScope
    @Provides
    public ModuleManager provideModuleManager(AdvertisingBuilder advertisingBuilder,
                                              CalendarListBuilder calendarListBuilder,
                                              CardDetailBuilder cardDetailBuilder,
                                              CardListBuilder cardListBuilder,
                                              ChatBuilder chatBuilder,
                                              CompanyListBuilder companyListBuilder,
                                              InTheatreListBuilder inTheatreListBuilder,
                                              ListMapBuilder listMapBuilder,
                                              MainMenuBuilder mainMenuBuilder,
                                              MoreMenuItemListBuilder moreMenuItemListBuilder,
                                              NewsListBuilder newsListBuilder,
                                              PanelCalendarDetailBuilder panelCalendarDetailBuilder,
                                              PushPopUpBuilder pushPopUpBuilder,
                                              PurchaseWebBuilder purchaseWebBuilder,
                                              RecentListBuilder recentListBuilder,
                                              ReviewBuilder reviewBuilder,
                                              SeasonBuilder seasonBuilder,
                                              SurveyBuilder surveyBuilder,
                                              TimedActionBuilder timedActionBuilder,
                                              TosPopUpBuilder tosPopUpBuilder,
                                              WishListBuilder wishListBuilder) {
        return checkAndCreateModuleManager(advertisingBuilder,
                calendarListBuilder, cardDetailBuilder, cardListBuilder, chatBuilder,
                companyListBuilder, inTheatreListBuilder, listMapBuilder, mainMenuBuilder,
                moreMenuItemListBuilder, newsListBuilder, panelCalendarDetailBuilder,
                pushPopUpBuilder, purchaseWebBuilder, recentListBuilder, reviewBuilder,
                seasonBuilder, surveyBuilder, timedActionBuilder, tosPopUpBuilder,
                wishListBuilder);
    }

    /**
     * Lazily creates and caches the ModuleManagerImpl. On the first call it wires the activity and
     * all 21 builders into the new manager; on later calls it returns the cached object and
     * ignores its arguments. Within one component that loses nothing, because each builder binding
     * is scoped and so both callers pass the same builder instances. Example: the finder is
     * requested first, which creates the manager; a later request for ModuleManager skips the
     * constructor and returns that same reference.
     */
    private ModuleManagerImpl checkAndCreateModuleManager(AdvertisingBuilder advertisingBuilder,
                                              CalendarListBuilder calendarListBuilder,
                                              CardDetailBuilder cardDetailBuilder,
                                              CardListBuilder cardListBuilder,
                                              ChatBuilder chatBuilder,
                                              CompanyListBuilder companyListBuilder,
                                              InTheatreListBuilder inTheatreListBuilder,
                                              ListMapBuilder listMapBuilder,
                                              MainMenuBuilder mainMenuBuilder,
                                              MoreMenuItemListBuilder moreMenuItemListBuilder,
                                              NewsListBuilder newsListBuilder,
                                              PanelCalendarDetailBuilder panelCalendarDetailBuilder,
                                              PushPopUpBuilder pushPopUpBuilder,
                                              PurchaseWebBuilder purchaseWebBuilder,
                                              RecentListBuilder recentListBuilder,
                                              ReviewBuilder reviewBuilder,
                                              SeasonBuilder seasonBuilder,
                                              SurveyBuilder surveyBuilder,
                                              TimedActionBuilder timedActionBuilder,
                                              TosPopUpBuilder tosPopUpBuilder,
                                              WishListBuilder wishListBuilder) {
        // The null check is the only guard, so the builders from the first call are the ones the
        // manager keeps for the life of this module.
        if (mModuleManager == null) {
            mModuleManager = new ModuleManagerImpl(mActivity, advertisingBuilder,
                    calendarListBuilder, cardDetailBuilder, cardListBuilder, chatBuilder,
                    companyListBuilder, inTheatreListBuilder, listMapBuilder, mainMenuBuilder,
                    moreMenuItemListBuilder, newsListBuilder, panelCalendarDetailBuilder,
                    pushPopUpBuilder, purchaseWebBuilder, recentListBuilder, reviewBuilder,
                    seasonBuilder, surveyBuilder, timedActionBuilder, tosPopUpBuilder,
                    wishListBuilder);
        }
        // Returning the field, not a local, is what lets provideIntentConsumer later read the same
        // instance through mModuleManager.
        return mModuleManager;
    }

    /**
     * Created once per component on the activity.
     */
    @ActivityScope
    @Provides
    public ReviewFacebookShareManager provideReviewFacebookShareManager() {
        return new ReviewFacebookShareManager(mActivity);
    }

    /**
     * The generic ShareManager is likewise bound to the activity and is a separate object from the
     * review share manager above.
     */
    @ActivityScope
    @Provides
    public ShareManager provideShareManager() {
        return new ShareManagerImpl(mActivity);
    }

    /**
     * This is the only builder here that needs a dependency: the SettingStore comes from the
     * graph, and the builder is created once per component.
     */
    @ActivityScope
    @Provides
    public AdvertisingBuilder provideAdvertisingBuilder(SettingStore settingStore) {
        return new AdvertisingBuilderImpl(settingStore);
    }

    /**
     * The remaining builders take no arguments; each is created on first request, reused within
     * the component, and handed to checkAndCreateModuleManager.
     */
    @ActivityScope
    @Provides
    public CalendarListBuilder provideCalendarListBuilder() {
        return new CalendarListBuilderImpl();
    }

    @ActivityScope
    @Provides
    public CardDetailBuilder provideCardDetailBuilder() {
        return new CardDetailBuilderImpl();
    }

    @ActivityScope
    @Provides
    public CardListBuilder provideCardListBuilder() {
        return new CardListBuilderImpl();
    }

    @ActivityScope
    @Provides
    public ChatBuilder provideChatBuilder() {
        return new ChatBuilderImpl();
    }

    @ActivityScope
    @Provides
    public CompanyListBuilder provideCompanyListBuilder() {
        return new CompanyListBuilderImpl();
    }

    @ActivityScope
    @Provides
    public ListMapBuilder provideListMapBuilder() {
        return new ListMapBuilderImpl();
    }

    @ActivityScope
    @Provides
    public InTheatreListBuilder provideInTheatreListBuilder() {
        return new InTheatreListBuilderImpl();
    }

    @ActivityScope
    @Provides
    public MainMenuBuilder provideMainMenuBuilder() {
        return new MainMenuBuilderImpl();
    }

    @ActivityScope
    @Provides
    public MoreMenuItemListBuilder provideMoreMenuItemListBuilder() {
        return new MoreMenuItemListBuilderImpl();
    }

    @ActivityScope
    @Provides
    public NewsListBuilder provideNewsListBuilder() {
        return new NewsListBuilderImpl();
    }

    /**
     * Dagger keys the binding on the return type, PanelCalendarDetailBuilder, so the method name
     * has no effect on what gets injected.
     */
    @ActivityScope
    @Provides
    public PanelCalendarDetailBuilder providePanelCardDetailBuilder() {
        return new PanelCalendarDetailBuilderImpl();
    }

    @ActivityScope
    @Provides
    public PushPopUpBuilder providePopUpBuilder() {
        return new PushPopUpBuilderImpl();
    }

    @ActivityScope
    @Provides
    public PurchaseWebBuilder providePurchaseBuilder() {
        return new PurchaseWebBuilderImpl();
    }

    @ActivityScope
    @Provides
    public RecentListBuilder provideRecentListBuilder() {
        return new RecentListBuilderImpl();
    }

    @ActivityScope
    @Provides
    public ReviewBuilder provideReviewBuilder() {
        return new ReviewBuilderImpl();
    }

    @ActivityScope
    @Provides
    public SeasonBuilder provideSeasonBuilder() {
        return new SeasonBuilderImpl();
    }

    @ActivityScope
    @Provides
    public SurveyBuilder provideSurveyBuilder() {
        return new SurveyBuilderImpl();
    }

    /**
     * As above, the TimedActionBuilder return type decides the binding, whatever the method name
     * says.
     */
    @ActivityScope
    @Provides
    public TimedActionBuilder provideTimedReviewBuilder() {
        return new TimedActionBuilderImpl();
    }

    @ActivityScope
    @Provides
    public TosPopUpBuilder provideTosPopUpBuilder() {
        return new TosPopUpBuilderImpl();
    }

    /**
     * Last of the 21 builders that both module-manager bindings require; removing any of these
     * providers leaves those bindings unsatisfiable.
     */
    @ActivityScope
    @Provides
    public WishListBuilder provideWishListBuilder() {
        return new WishListBuilderImpl();
    }

}
