package com.obverel.showtime.app;

import android.content.Intent;
import android.os.Bundle;

import com.obverel.juice.model.Item;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.LocationStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.di.CardDetailModule;

/**
 * Turns the intent MainActivity is started or resumed with (a notification tap) into navigation:
 * a season alarm opens the season, a region notification opens the card, and "module" names any
 * other module to open with the intent's extras.
 * Push messages are shown by MainActivity from the pending news.
 */
public class IntentConsumer {

    public static final String EXTRA_MODULE = "module";

    private final ModuleManager mModuleManager;
    private final ContentStore mContentStore;
    private final AnalyticsManager mAnalyticsManager;

    public IntentConsumer(MainActivity activity, MetaData metaData, CustomerManager customerManager,
                          ModuleComponentFinder moduleComponentFinder, ModuleManager moduleManager,
                          LocationStore locationStore, ContentStore contentStore,
                          AnalyticsManager analyticsManager) {
        mModuleManager = moduleManager;
        mContentStore = contentStore;
        mAnalyticsManager = analyticsManager;
    }

    public void consume(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (extras.getBoolean(Constants.Notification.EXTRA_SHOW_SEASON)) {
            mAnalyticsManager.trackEvent(Analytics.Event.SEASON_ALERT_OPENED);
            mModuleManager.activateModule(Module.SEASON, ViewAnimation.BOTTOM_UP, extras);
        } else if (extras.containsKey(EXTRA_MODULE)) {
            mModuleManager.activateModule(Module.valueOf(extras.getString(EXTRA_MODULE)),
                    ViewAnimation.BOTTOM_UP, extras);
        } else if (extras.containsKey(Constants.Notification.EXTRA_ITEM_PK)
                && !extras.containsKey(Constants.Notification.EXTRA_MESSAGE)) {
            showItem(extras.getInt(Constants.Notification.EXTRA_ITEM_PK));
        }
    }

    /** Opens the card of an item, as a panel card when it sits under a panel calendar. */
    private void showItem(int pk) {
        Item item = mContentStore.loadItem(pk, LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        if (item == null) {
            return;
        }
        boolean panel = Items.getAncestorType(item) == Constants.ITEM_TYPE_CALENDAR_PANEL;
        Bundle args = MainActivity.detailArgs(Items.createModelId(Item.class, pk), panel
                ? CardDetailModule.Type.PANEL_CARD_DETAIL : CardDetailModule.Type.CARD_DETAIL);
        args.putBoolean(Constants.ARG_FROM_DEEP_LINK, true);
        mModuleManager.activateModule(panel ? Module.PANEL_CARD_DETAIL : Module.CARD_DETAIL,
                ViewAnimation.RIGHT_TO_LEFT, args);
    }
}
