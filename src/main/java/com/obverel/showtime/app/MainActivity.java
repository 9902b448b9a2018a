/*
 * Builds the activity's dependency graph in onCreate. On a fresh start it waits for content
 * preparation, then opens the main menu, a due review or survey prompt, the navigation the launch
 * intent asks for, advertising and region monitoring. Modules navigate through the router
 * interfaces, which turn requests into ModuleManager activations with Bundles built by args and
 * detailArgs. Permission and picture requests park their callbacks in fields and complete them in
 * onRequestPermissionsResult and onActivityResult. Receivers live only between onResume and
 * onPause, so broadcasts are handled only in the foreground.
 */
package com.obverel.showtime.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.LocationRegion;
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
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ModuleManagerImpl;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.R;
import com.obverel.showtime.common.builder.CardListBuilder;
import com.obverel.showtime.common.misc.ContentSupplier;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.PermissionProvider;
import com.obverel.showtime.common.misc.PictureProvider;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Files;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.common.widget.alert.model.AlertDialogData;
import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.module.advertising.AdvertisingBuilder;
import com.obverel.showtime.module.calendarlist.CalendarListBuilder;
import com.obverel.showtime.module.carddetail.builder.CardDetailBuilder;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.companylist.CompanyListBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.listmap.builder.ListMapBuilder;
import com.obverel.showtime.module.map.presenter.MapPresenter;
import com.obverel.showtime.module.map.router.MapRouter;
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
import com.obverel.showtime.vipercomponent.detail.CardDetailRouter;
import com.obverel.showtime.vipercomponent.menu.MainMenuRouter;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebRouter;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;


/**
 * The one activity: hosts the main menu and the module screens, and is the router, dialog,
 * permission and picture provider the modules are given.
 */
public class MainActivity extends AppCompatActivity implements ActivityActionProvider, DialogProvider,
        PermissionProvider, PictureProvider, ProfileUpdateProvider, DialogHandler.OperationListener,
        MainMenuRouter, CardDetailRouter, MapRouter, PurchaseWebRouter {

    /**
     * Permission requests take codes 8300 to 8399 (see requestPermission), so they never collide
     * with the two picture codes.
     */
    private static final int REQUEST_PERMISSION = 8300;
    private static final int REQUEST_TAKE_PICTURE = 8201;
    private static final int REQUEST_CHOOSE_PICTURE = 8202;

    /**
     * Filled by mComponent.inject in onCreate; none of these can be used before that call.
     */
    @Inject ForegroundBroadcastReceiver mForegroundBroadcastReceiver;
    @Inject LocationProviderChangeReceiver mLocationProviderChangeReceiver;
    @Inject ModuleManager mModuleManager;
    @Inject ModuleComponentFinder mModuleComponentFinder;
    @Inject ChatStore mChatStore;
    @Inject ContentStore mContentStore;
    @Inject CacheStore mContentCacheStore;
    @Inject FeedbackStore mFeedbackStore;
    @Inject LocationStore mLocationStore;
    @Inject SettingStore mSettingStore;
    @Inject TimedReviewStore mTimedReviewStore;
    @Inject TimedSurveyStore mTimedSurveyStore;
    @Inject AnalyticsManager mAnalyticsManager;
    @Inject ContentManager mContentManager;
    @Inject CustomerManager mCustomerManager;
    @Inject HistoryManager mHistoryManager;
    @Inject LocationManager mLocationManager;
    @Inject MetaData mMetaData;
    @Inject NewsManager mNewsManager;
    @Inject SeasonManager mSeasonManager;
    @Inject ShareManager mShareManager;
    @Inject ThemeManager mThemeManager;
    @Inject WishListManager mWishListManager;
    @Inject AdvertisingBuilder mAdvertisingBuilder;
    @Inject CardDetailBuilder mCardDetailBuilder;
    @Inject CompanyListBuilder mCompanyListBuilder;
    @Inject CalendarListBuilder mCalendarListBuilder;
    @Inject ChatBuilder mChatBuilder;
    @Inject ListMapBuilder mListMapBuilder;
    @Inject MainMenuBuilder mMainMenuBuilder;
    @Inject MoreMenuItemListBuilder mMoreMenuItemListBuilder;
    @Inject RecentListBuilder mRecentListBuilder;
    @Inject CardListBuilder mCardListBuilder;
    @Inject SeasonBuilder mSeasonBuilder;
    @Inject SurveyBuilder mSurveyBuilder;
    @Inject WishListBuilder mWishListBuilder;
    @Inject InTheatreListBuilder mInTheatreListBuilder;
    @Inject NewsListBuilder mNewsListBuilder;
    @Inject PurchaseWebBuilder mPurchaseWebBuilder;
    @Inject ReviewBuilder mReviewBuilder;
    @Inject TosPopUpBuilder mTosPopUpBuilder;
    @Inject TimedActionBuilder mTimedActionBuilder;
    @Inject IntentConsumer mIntentConsumer;

    /**
     * Built in onCreate and handed out by getComponent; null until then.
     */
    private MainActivityComponent mComponent;
    private DialogHandler mDialogHandler;
    /**
     * Pending permission callbacks keyed by request code. requestPermission adds an entry, and
     * onRequestPermissionsResult removes it just before invoking it.
     */
    private final SparseArray<PermissionCallback> mPermissionCallbacks = new SparseArray<>();
    /**
     * Counts every request made; only its value modulo 100 picks the code.
     */
    private int mPermissionRequests;
    /**
     * Holds the single pending picture request. A second takePicture or choosePicture before the
     * result arrives replaces the first callback, which then never fires.
     */
    private PictureCallback mPictureCallback;
    /**
     * The camera app writes to this URI. It is read back in onActivityResult instead of taking the
     * image from the result data.
     */
    private Uri mPictureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The graph is built and injected before super.onCreate. That way the injected fields and
        // getComponent are ready when super.onCreate re-creates saved fragments.
        mComponent = DaggerMainActivityComponent.builder()
                .applicationComponent(((Application) getApplication()).getComponent())
                .mainActivityModule(new MainActivityModule(this))
                .build();
        mComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDialogHandler = new DialogHandler(this, this);
        // Runs only on a fresh start. After a recreation the module screens return from saved
        // state, so content preparation, intent handling and the start-up modules are skipped.
        if (savedInstanceState == null) {
            // Everything inside waits for content preparation. The callback's success flag is not
            // consulted, so the same sequence runs either way.
            mContentManager.prepareContent(success -> {
                mModuleManager.activateModule(Module.MAIN_MENU, ViewAnimation.NONE, null);
                showDueTimedAction();
                // The launch intent is handled after the main menu and any timed prompt have been
                // activated; advertising is activated after it.
                mIntentConsumer.consume(getIntent());
                if (mAdvertisingBuilder.isAdvertisingEnabled()) {
                    mModuleManager.activateModule(Module.ADVERTISING, ViewAnimation.NONE, null);
                }
                startRegionMonitoring();
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent rather than the one that first
        // started the activity.
        setIntent(intent);
        mIntentConsumer.consume(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moduleManager().showTopScreen(); // screens restored after a recreation come back all visible
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregisterReceiver calls in onPause. Unregistering a receiver that is
        // not registered throws, so the two must stay balanced.
        mForegroundBroadcastReceiver.register(this);
        mLocationProviderChangeReceiver.register(this);
        // Checked on every resume, so a push that arrived while the activity was in the background
        // is shown now.
        showPendingNews();
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mForegroundBroadcastReceiver);
        unregisterReceiver(mLocationProviderChangeReceiver);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PICTURE || requestCode == REQUEST_CHOOSE_PICTURE) {
            // Trace: a cancelled or failed result gives null. A camera success gives the file URI
            // set by takePicture. A gallery success gives the URI in the result data.
            Uri picture = resultCode != RESULT_OK ? null
                    : requestCode == REQUEST_TAKE_PICTURE ? mPictureUri : data.getData();
            // The callback is cleared before it runs, so it may start a new picture request
            // without that request being wiped afterwards.
            PictureCallback callback = mPictureCallback;
            mPictureCallback = null;
            if (callback != null) { // none after the activity was recreated meanwhile
                callback.onPictureResult(picture);
            }
        } else {
            // Any other request code belongs to the customer manager's own flows.
            mCustomerManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's result counts. An empty result, as from an interrupted
        // request, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == MapRouter.ACCESS_FINE_LOCATION_REQUEST_CODE) {
            // rationale separates the two kinds of denial. True means the user declined but can be
            // asked again; false after a denial means the system will not show the prompt again.
            boolean rationale = !granted && permissions.length > 0
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
            // Both the standalone map presenter and the list-map presenter are told. A tag with no
            // live presenter, or with a presenter of another type, is skipped.
            for (String tag : new String[]{MapPresenter.TAG, mListMapBuilder.getPresenterTag()}) {
                Object presenter = getPresenter(tag);
                if (presenter instanceof MapPresenter) {
                    if (granted) {
                        ((MapPresenter) presenter).onPermissionGranted();
                    } else if (rationale) {
                        ((MapPresenter) presenter).onPermissionNotGranted();
                    } else {
                        ((MapPresenter) presenter).onPermissionNeverGranted();
                    }
                }
            }
        } else if (mPermissionCallbacks.get(requestCode) != null) {
            // Removed before invoking, so the code slot is free to reuse once the counter wraps.
            PermissionCallback callback = mPermissionCallbacks.get(requestCode);
            mPermissionCallbacks.remove(requestCode);
            callback.onPermissionResult(granted);
        }
    }

    @Override
    public void onBackPressed() {
        // Open modules get the first chance to consume back. Otherwise goBack pops a module or
        // falls back to the default behaviour.
        if (!moduleManager().dispatchBackPressed()) {
            goBack();
        }
    }

    public MainActivityComponent getComponent() {
        return mComponent;
    }

    /**
     * onRequestPermissionsResult uses this to reach the live map presenters by tag.
     */
    public Object getPresenter(String tag) {
        return mModuleComponentFinder.getPresenter(tag);
    }

    public Object getView(String tag) {
        return mModuleComponentFinder.getView(tag);
    }

    /** A location, Bluetooth or push broadcast while in the foreground (ForegroundBroadcastReceiver). */
    void onForegroundBroadcast(Intent intent) {
        // A location-provider or Bluetooth change restarts region monitoring only when fine
        // location is already granted, so this broadcast never raises a permission prompt. The
        // open screens are refreshed either way.
        if (NewsManager.ACTION_NEWS_RECEIVED.equals(intent.getAction())) {
            showPendingNews();
        } else {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startRegionMonitoring();
            }
            updateProfile();
        }
    }

    /** The review prompt when due, else the survey prompt when the campaign add-on is on and it is due. */
    private void showDueTimedAction() {
        // The review prompt takes priority over the survey prompt. The survey needs the campaign
        // setting to be exactly Boolean.TRUE, so a missing (null) setting counts as off. At most
        // one prompt opens.
        Module module = mTimedActionBuilder.isDue(mTimedReviewStore) ? Module.TIMED_REVIEW
                : Boolean.TRUE.equals(mSettingStore.getValue(SettingStore.Key.ADD_ON_CAMPAIGN_ENABLED, Boolean.class))
                && mTimedActionBuilder.isDue(mTimedSurveyStore) ? Module.TIMED_SURVEY : null;
        if (module != null) {
            Bundle args = new Bundle();
            args.putSerializable(Constants.ARG_MODULE_TYPE, module);
            mModuleManager.activateModule(module, ViewAnimation.BOTTOM_UP, args);
        }
    }

    /** Shows the push message not shown yet in its pop-up. */
    private void showPendingNews() {
        // The pending news is cleared before the pop-up is activated. A later call, on the next
        // resume or news broadcast, then finds nothing and does not show the message again.
        Bundle news = mNewsManager.loadPendingNews();
        if (news == null) {
            return;
        }
        mNewsManager.clearPendingNews();
        Bundle args = new Bundle();
        args.putString("popUpMessage", news.getString(Constants.Notification.EXTRA_MESSAGE));
        args.putString("popUpImageUrl", news.getString(Constants.Notification.EXTRA_IMAGE_URL));
        args.putString("campaignName", news.getString(Constants.Notification.EXTRA_NAME));
        int itemPk = news.getInt(Constants.Notification.EXTRA_ITEM_PK);
        // getInt yields 0 when the key is absent, so only a positive key links the pop-up to an
        // item.
        if (itemPk > 0) {
            args.putString("popUpModelId", Items.createModelId(Item.class, itemPk));
        }
        mModuleManager.activateModule(Module.PUSH_POPUP, ViewAnimation.BOTTOM_UP, args);
    }

    /** Monitors the content's beacon and geofence regions when the beacon add-on is on. */
    private void startRegionMonitoring() {
        // A missing setting counts as off, the same as false.
        if (!Boolean.TRUE.equals(mSettingStore.getValue(SettingStore.Key.ADD_ON_BEACON_ENABLED, Boolean.class))) {
            return;
        }
        // When the permission is already held, this callback runs at once. Otherwise it runs from
        // onRequestPermissionsResult.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, granted -> {
            if (granted) {
                List<LocationRegion> regions = mLocationStore.loadAll();
                mLocationManager.startMonitoring(regions.toArray(new LocationRegion[0]), this);
            }
        });
    }

    /**
     * The calls routed through this need the implementation class. A ModuleManager binding of any
     * other class would throw ClassCastException here.
     */
    private ModuleManagerImpl moduleManager() {
        return (ModuleManagerImpl) mModuleManager;
    }

    /**
     * Builds a Bundle with one int entry, which the router methods then add to.
     */
    private static Bundle args(String key, int value) {
        Bundle args = new Bundle();
        args.putInt(key, value);
        return args;
    }

    /**
     * Shared with IntentConsumer, so a deep-linked card and a card opened in-app receive the same
     * arguments.
     */
    static Bundle detailArgs(String modelId, CardDetailModule.Type type) {
        Bundle args = new Bundle();
        args.putString(Constants.ARG_MODEL_ID, modelId);
        args.putSerializable(Constants.ARG_MODULE_TYPE, type);
        return args;
    }

    // region ActivityActionProvider

    @Override
    public void goBack() {
        // Calls super.onBackPressed, not this.onBackPressed. The default back behaviour then runs
        // when no module is left to pop, without looping through dispatchBackPressed again.
        if (!moduleManager().goBack()) {
            super.onBackPressed();
        }
    }

    // endregion

    // region DialogProvider

    @Override
    public void showDialog(DialogHandler.Operation operation, DialogHandler.Type type) {
        mDialogHandler.showDialog(operation, type);
    }

    @Override
    public void showAlertDialog(AlertDialogData alertDialogData, Bundle extras) {
        mDialogHandler.showAlertDialog(alertDialogData, extras);
    }

    @Override
    public void showAlertDialog(String message) {
        mDialogHandler.showAlertDialog(message);
    }

    @Override
    public void showProgressDialog() {
        mDialogHandler.showProgressDialog();
    }

    @Override
    public void showProgressDialogImmediate() {
        mDialogHandler.showProgressDialogImmediate();
    }

    @Override
    public void dismissProgressDialog() {
        mDialogHandler.dismissProgressDialog();
    }

    @Override
    public void onDialogOperation(DialogHandler.Operation operation, Bundle extras) {
        // Only LOGIN is acted on, the operation showLoginNeededAlertDialog opens its dialog with;
        // any other operation is ignored.
        if (operation == DialogHandler.Operation.LOGIN) {
            mModuleManager.activateModule(Module.LOGIN, ViewAnimation.BOTTOM_UP, extras);
        }
    }

    // endregion

    // region PermissionProvider

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(String permission, PermissionCallback callback) {
        // A permission already granted is answered synchronously, without a system request.
        if (hasPermission(permission)) {
            callback.onPermissionResult(true);
            return;
        }
        // The counter's value modulo 100 is added to the base, so codes cycle from 8300 to 8399.
        // For example, counter 150 gives 8300 + 50 = 8350. A request still pending 100 requests
        // later shares its code, and its callback is replaced.
        int requestCode = REQUEST_PERMISSION + mPermissionRequests++ % 100;
        mPermissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    // endregion

    // region PictureProvider

    @Override
    public void takePicture(PictureCallback callback) {
        try {
            // If creating the file fails, null is reported straight away and no camera app is
            // started.
            File file = Files.createTempImageFile(getCacheDir());
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws IllegalArgumentException.
            mPictureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            callback.onPictureResult(null);
            return;
        }
        // Stored only once the target URI exists, so a failed file creation leaves any earlier
        // pending callback in place.
        mPictureCallback = callback;
        // The write-permission flag lets the camera app write to the content URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, mPictureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    @Override
    public void choosePicture(PictureCallback callback) {
        mPictureCallback = callback;
        // The chosen image comes back as the result data's URI.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CHOOSE_PICTURE);
    }

    // endregion

    // region ProfileUpdateProvider

    /** Refreshes every open screen that reloads its content (more menu, user area, lists). */
    @Override
    public void updateProfile() {
        // Only top-level fragments of this activity's fragment manager are visited; nested child
        // fragments are not.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentSupplier) {
                ((ContentSupplier) fragment).updateContent();
            }
        }
    }

    // endregion

    // region MainMenuRouter

    @Override
    public void showItemGroupListMap() {
        // The three list-map tabs share one module and differ only in the item type argument.
        moduleManager().activateTab(Module.LIST_MAP, args(Constants.ARG_ITEM_TYPE, Constants.ITEM_TYPE_ITEM_GROUP_LIST_MAP));
    }

    @Override
    public void showCalendarListMap() {
        moduleManager().activateTab(Module.LIST_MAP, args(Constants.ARG_ITEM_TYPE, Constants.ITEM_TYPE_CALENDAR_LIST_MAP));
    }

    @Override
    public void showPoiListMap() {
        moduleManager().activateTab(Module.LIST_MAP, args(Constants.ARG_ITEM_TYPE, Constants.ITEM_TYPE_POI_LIST_MAP));
    }

    @Override
    public void showCalendarList(int itemId) {
        moduleManager().activateTab(Module.CALENDAR_LIST, args(Constants.ARG_ITEM_ID, itemId));
    }

    @Override
    public void showRecentList() {
        moduleManager().activateTab(Module.RECENT_LIST, null);
    }

    @Override
    public void showMoreMenu() {
        moduleManager().activateTab(Module.MORE_MENU, null);
    }

    @Override
    public void showNewsList() {
        moduleManager().activateTab(Module.NEWS_LIST, null);
    }

    @Override
    public void showCompanyList() {
        moduleManager().activateTab(Module.COMPANY_LIST, null);
    }

    @Override
    public void showList(int itemId) {
        moduleManager().activateTab(Module.SHOW_LIST, args(Constants.ARG_ITEM_ID, itemId));
    }

    // endregion

    // region CardDetailRouter

    @Override
    public void showGallery(Bundle params) {
        mModuleManager.showModuleView(ModuleView.CARD_DETAIL_GALLERY, ViewAnimation.BOTTOM_UP, params);
    }

    @Override
    public void showWebPage(Bundle params) {
        mModuleManager.showModuleView(ModuleView.CARD_DETAIL_WEB_PAGE, ViewAnimation.RIGHT_TO_LEFT, params);
    }

    @Override
    public void showPlaceGroups(int showLocation, Date date) {
        // The date travels as epoch milliseconds because the Bundle stores it as a long.
        Bundle args = args(Constants.ARG_ITEM_ID, showLocation);
        args.putLong(Constants.ARG_DATE_IN_MILLIS, date.getTime());
        mModuleManager.activateModule(Module.SEATS, ViewAnimation.RIGHT_TO_LEFT, args);
    }

    @Override
    public void showPurchasePage(int purchaseItemId, String ticketUrl) {
        Bundle args = args(Constants.ARG_ITEM_ID, purchaseItemId);
        args.putString(Constants.ARG_TICKET_URL, ticketUrl);
        mModuleManager.activateModule(Module.PURCHASE_WEB, ViewAnimation.BOTTOM_UP, args);
    }

    @Override
    public void showLoginNeededAlertDialog(String signInRequiredMessage) {
        // Opens a confirm dialog carrying the LOGIN operation, which onDialogOperation turns into
        // the LOGIN module.
        mDialogHandler.showDialog(DialogHandler.Operation.LOGIN, DialogHandler.Type.CONFIRM, signInRequiredMessage);
    }

    @Override
    public void showListMapModal(int listItemId) {
        Bundle args = args(Constants.ARG_POI_ID, listItemId);
        args.putBoolean(Constants.ARG_MODAL, true);
        mModuleManager.activateModule(Module.LIST_MAP_MODAL, ViewAnimation.BOTTOM_UP, args);
    }

    @Override
    public void showCardDetail(String id) {
        mModuleManager.activateModule(Module.CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT,
                detailArgs(id, CardDetailModule.Type.CARD_DETAIL));
    }

    @Override
    public void showPanelCalendarDetail(String id) {
        mModuleManager.activateModule(Module.PANEL_CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT,
                detailArgs(id, CardDetailModule.Type.PANEL_CARD_DETAIL));
    }

    @Override
    public void playVideo(String videoUrl) {
        // Hands the URL to whatever app handles ACTION_VIEW for it, rather than playing it inside
        // a module.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
    }

    // endregion

    // region MapRouter

    @Override
    public void showDirections(double latitude, double longitude, String modeParam) {
        // modeParam is appended unchanged. For example, 48.1 and 11.5 with an empty mode give
        // daddr=48.1,11.5.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude + modeParam)));
    }

    @Override
    public void removeMapForPurchase() {
        mModuleManager.deactivateModule(Module.MAP_FOR_PURCHASE, false);
    }

    @Override
    public void askPermission(String permission, int requestCode) {
        // Uses the caller's request code and bypasses mPermissionCallbacks. With
        // ACCESS_FINE_LOCATION_REQUEST_CODE, the result reaches the map presenters in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    // endregion

    // region PurchaseWebRouter

    @Override
    public void dismissPurchasePage() {
        mModuleManager.deactivateModule(Module.PURCHASE_WEB, true);
    }

    // endregion
}
