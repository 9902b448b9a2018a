/*
 * Declares the app-wide Dagger object graph: a singleton-scoped component built from
 * ApplicationModule that also carries every method of the seven juice component interfaces it
 * extends. Its methods come in two kinds. Provision methods hand out managers, stores,
 * configuration objects and two class references. Inject methods fill the @Inject members of
 * views, adapters, services and receivers that were created elsewhere. Dagger generates
 * DaggerApplicationComponent from this interface at compile time, and Application builds one
 * instance in onCreate and returns it from getComponent.
 */
package com.obverel.showtime.app;

import com.firebase.jobdispatcher.JobService;
import com.obverel.juice.app.ContentApplicationComponent;
import com.obverel.juice.app.CustomNotificationApplicationComponent;
import com.obverel.juice.app.CustomerApplicationComponent;
import com.obverel.juice.app.JuiceApplicationComponent;
import com.obverel.juice.app.LocationApplicationComponent;
import com.obverel.juice.app.MetaDataApplicationComponent;
import com.obverel.juice.app.SeasonApplicationComponent;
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
import com.obverel.showtime.common.view.GalleryView;
import com.obverel.showtime.common.view.card.CardAdapter;
import com.obverel.showtime.common.view.card.DefaultCardWithoutImageAdapter;
import com.obverel.showtime.common.view.infobar.InfoBarView;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView;
import com.obverel.showtime.common.widget.carousel.BaseCarouselViewAdapter;
import com.obverel.showtime.common.widget.carousel.CarouselWidgetView;
import com.obverel.showtime.common.widget.date.DateWidgetView;
import com.obverel.showtime.common.widget.expandable.ExpandableWidgetView;
import com.obverel.showtime.common.widget.fieldlist.FieldListSelectView;
import com.obverel.showtime.common.widget.fieldlist.FieldListTextView;
import com.obverel.showtime.common.widget.form.FormWidgetView;
import com.obverel.showtime.module.map.view.MapViewImpl;
import com.obverel.showtime.module.moremenu.MoreMenuConfig;
import com.obverel.showtime.module.moremenu.view.MoreMenuListAdapter;
import com.obverel.showtime.module.moremenu.view.MoreMenuViewImpl;
import com.obverel.showtime.module.purchase.view.PurchaseReceiptViewImpl;
import com.obverel.showtime.module.purchase.view.PurchaseViewImpl;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.customer.CustomNotificationService;
import com.obverel.showtime.service.customer.PushMessageService;
import com.obverel.showtime.service.location.RegionEntranceReceiver;
import com.obverel.showtime.service.news.NewsManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.season.SeasonAlarmBootReceiver;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.store.CacheStore;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.store.FeedbackStore;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.store.TimedReviewStore;
import com.obverel.showtime.store.TimedSurveyStore;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingViewImpl;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingWebViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewAdapter;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatDetailViewImpl;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewAdapter;
import com.obverel.showtime.vipercomponent.chat.chatview.ChatListViewImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailview.BaseCardDetailTitleAreaView;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailPagerAdapter;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailViewImpl;
import com.obverel.showtime.vipercomponent.detail.carddetailview.CardDetailWebView;
import com.obverel.showtime.vipercomponent.list.cardlistview.CardListViewImpl;
import com.obverel.showtime.vipercomponent.list.cardlistview.GroupWidgetView;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceAdapter;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapChoiceViewImpl;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapInfoWindowAdapter;
import com.obverel.showtime.vipercomponent.listmap.listmapview.ListMapViewImpl;
import com.obverel.showtime.vipercomponent.listmap.listmapview.WhitakerListMapInfoWindowAdapter;
import com.obverel.showtime.vipercomponent.login.loginview.EmailConfirmationView;
import com.obverel.showtime.vipercomponent.login.loginview.LoginViewImpl;
import com.obverel.showtime.vipercomponent.login.loginview.PasswordChangeView;
import com.obverel.showtime.vipercomponent.login.loginview.RegistrationView;
import com.obverel.showtime.vipercomponent.login.loginview.ValidationView;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuItemView;
import com.obverel.showtime.vipercomponent.popup.popupview.PushPopUpViewImpl;
import com.obverel.showtime.vipercomponent.popup.popupview.TosPopUpViewImpl;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.PurchaseWebViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.NegativeReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.PositiveReviewViewImpl;
import com.obverel.showtime.vipercomponent.review.reviewview.ReviewViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonChoiceViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonListViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsBookingSummaryViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsPlaceGroupListViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsSelectionView;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsViewImpl;
import com.obverel.showtime.vipercomponent.survey.surveyview.SurveyViewImpl;
import com.obverel.showtime.vipercomponent.timedaction.timedactionview.TimedActionViewImpl;
import com.obverel.showtime.vipercomponent.user.userview.CropPictureView;
import com.obverel.showtime.vipercomponent.user.userview.UpdateProfileView;
import com.obverel.wordpress.service.WordPressContentManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent extends JuiceApplicationComponent, ContentApplicationComponent, CustomerApplicationComponent, CustomNotificationApplicationComponent,
        MetaDataApplicationComponent, LocationApplicationComponent, SeasonApplicationComponent {

    // region Get Managers.

    ViewModelConfigurationManager getViewModelConfigurationManager();

    /**
     * Provision method: Dagger returns the bound object. If that binding is singleton-scoped, each
     * call returns the same object; otherwise each call builds a new one.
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

    /**
     * This is com.obverel.juice.service.location.LocationManager, as the import shows, not the
     * Android framework class with the same simple name.
     */
    LocationManager getLocationManager();

    ResourceManager getResourceManager();

    MoreMenuConfig getMoreMenuConfig();

    WishListManager getWishListManager();

    ThemeManager getThemeManager();

    // endregion

    CacheStore getCacheStore();

    /**
     * The stores come from the same graph as the managers, so when a store's binding is
     * singleton-scoped, callers here and managers that depend on it share one object.
     */
    ContentStore getContentStore();

    CustomerStore getCustomerStore();

    CustomerWebService getCustomerWebService();

    /**
     * Returns a class reference, not an instance: the binding decides which JobService subclass is
     * used.
     */
    Class<? extends JobService> getCustomNotificationService();

    /**
     * Declared as the interface type; LocationStoreImpl in this document implements it, and the
     * binding chooses the concrete class.
     */
    LocationStore getLocationStore();

    RegionTransitionManager getRegionTransitionManager();

    /**
     * Typed against the juice SeasonAlarmReceiver imported at the top. The showtime receiver with
     * the same simple name is written fully qualified in its inject method below.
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
     * Fully qualified because this package's own Application class, the Android application, has
     * the same simple name.
     */
    com.obverel.juice.model.Application getApplication();

    // region Inject Views.

    void inject(BaseCarouselViewAdapter view);

    void inject(CarouselWidgetView view);

    void inject(DateWidgetView view);

    void inject(ExpandableWidgetView view);

    void inject(FieldListSelectView view);

    void inject(FieldListTextView view);

    void inject(FormWidgetView view);

    /**
     * The caller must pass an already-constructed object and call inject before reading any
     * injected field; until then those fields hold their default values.
     */
    void inject(CardAdapter view);

    void inject(DefaultCardWithoutImageAdapter view);

    void inject(ChoosePictureView view);

    void inject(GalleryView view);

    void inject(InfoBarView view);

    void inject(PrivacyPolicyView view);

    void inject(GroupWidgetView view);

    void inject(RegistrationView view);

    void inject(ValidationView view);

    void inject(PasswordChangeView view);

    void inject(EmailConfirmationView view);

    void inject(MapViewImpl view);

    void inject(MoreMenuViewImpl view);

    void inject(MoreMenuListAdapter view);

    /**
     * Only the parameter type matters to Dagger; the differing parameter names have no effect.
     */
    void inject(PushPopUpViewImpl pushPopUpView);

    void inject(TosPopUpViewImpl view);

    void inject(PurchaseViewImpl view);

    void inject(PurchaseReceiptViewImpl view);

    void inject(ReviewViewImpl view);

    void inject(PositiveReviewViewImpl view);

    void inject(NegativeReviewViewImpl view);

    void inject(SurveyViewImpl view);

    void inject(LoginViewImpl view);

    void inject(UpdateProfileView view);

    void inject(CropPictureView view);

    void inject(CardDetailViewImpl view);

    void inject(BaseCardDetailTitleAreaView view);

    void inject(CardDetailWebView view);

    void inject(CardDetailPagerAdapter view);

    void inject(ListMapViewImpl view);

    void inject(ListMapChoiceViewImpl view);

    void inject(ListMapChoiceAdapter view);

    void inject(ListMapInfoWindowAdapter view);

    void inject(WhitakerListMapInfoWindowAdapter view);

    void inject(CardListViewImpl view);

    void inject(MainMenuItemView view);

    void inject(SeasonChoiceViewImpl view);

    void inject(SeasonListViewImpl view);

    void inject(AdvertisingViewImpl view);

    void inject(AdvertisingWebViewImpl view);

    void inject(TimedActionViewImpl view);

    /**
     * Services and broadcast receivers are created by the Android system, not by Dagger, so they
     * also get their dependencies through members injection.
     */
    void inject(PushMessageService service);

    void inject(ChatListViewImpl view);

    void inject(ChatDetailViewImpl view);

    void inject(ChatListViewAdapter view);

    void inject(ChatDetailViewAdapter view);

    void inject(SeatsViewImpl view);

    void inject(SeatsSelectionView view);

    void inject(SeatsBookingSummaryViewImpl view);

    void inject(SeatsPlaceGroupListViewImpl view);

    void inject(PurchaseWebViewImpl view);

    /**
     * Injects a service instance; this is separate from the class reference that
     * getCustomNotificationService returns.
     */
    void inject(CustomNotificationService customNotification);

    void inject(SeasonAlarmBootReceiver seasonAlarmBootReceiver);

    /**
     * Fully qualified because the simple name SeasonAlarmReceiver already refers to the imported
     * juice type, so this overload targets the showtime receiver.
     */
    void inject(com.obverel.showtime.service.season.SeasonAlarmReceiver seasonAlarmReceiver);

    /**
     * Overloads are chosen by exact static parameter type, so each injectable class can appear
     * only once, and a new injectable class needs a new overload here.
     */
    void inject(RegionEntranceReceiver regionEntranceReceiver);

    // endregion
}
