/*
 * Runs the card lookup off the main thread and hands the result to the callback on the main
 * thread, as AsyncTask does. A non-zero card type selects the first item of that type; otherwise
 * the model id selects an item by id. In both cases the customer and the campaign setting are
 * loaded. Any exception becomes the result's error instead of reaching the caller.
 */
package com.obverel.showtime.vipercomponent.popup.popupinteractortask;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obverel.juice.model.Item;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractorCallback;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;

/**
 * Loads the pop-up card, by model id or as the first card of a type, with the customer and the
 * campaign add-on setting.
 */
public class FetchContentTask extends AsyncTask<Void, Void, FetchContentResult<PopUpPresenterModel>> {

    /**
     * The public constructors set exactly one lookup key: the id with type 0, or the type with a
     * null id.
     */
    private final String mCardModelId;
    private final int mCardType;
    private final SettingStore mSettingStore;
    private final CustomerManager mCustomerManager;
    private final PopUpInteractorCallback mCallback;

    public FetchContentTask(String cardModelId, SettingStore settingStore, CustomerManager customerManager,
                            PopUpInteractorCallback callback) {
        this(cardModelId, 0, settingStore, customerManager, callback);
    }

    public FetchContentTask(int cardType, SettingStore settingStore, CustomerManager customerManager,
                            PopUpInteractorCallback callback) {
        this(null, cardType, settingStore, customerManager, callback);
    }

    private FetchContentTask(String cardModelId, int cardType, SettingStore settingStore,
                             CustomerManager customerManager, PopUpInteractorCallback callback) {
        mCardModelId = cardModelId;
        mCardType = cardType;
        mSettingStore = settingStore;
        mCustomerManager = customerManager;
        mCallback = callback;
    }

    @Override
    protected FetchContentResult<PopUpPresenterModel> doInBackground(Void... params) {
        try {
            Item item;
            // The type takes precedence over the id; a type query with no match leaves item null.
            if (mCardType != 0) {
                item = Item.PIVOT.getQueryBuilder().where().eq("ZTYPE", mCardType).queryForFirst();
            } else {
                // A null or empty id skips the query and leaves item null.
                item = TextUtils.isEmpty(mCardModelId) ? null : Item.PIVOT.queryForId(Items.getId(mCardModelId));
            }
            // A missing setting counts as false, since only Boolean.TRUE passes.
            boolean campaign = Boolean.TRUE.equals(
                    mSettingStore.getValue(SettingStore.Key.ADD_ON_CAMPAIGN_ENABLED, Boolean.class));
            // With no item, the model still carries the customer and the campaign flag, with a
            // null id and type 0. A type lookup stores its null model id even when an item is
            // found.
            PopUpPresenterModel model = item == null
                    ? new PopUpPresenterModel(null, 0, mCustomerManager.loadCustomer(), null, null, null, null, campaign)
                    : new PopUpPresenterModel(mCardModelId, item.getType(), mCustomerManager.loadCustomer(),
                    item.getTranslatedTitle(), item.getTranslatedSubtitle(), item.getImages(),
                    item.getTranslatedHtml(), campaign);
            return new FetchContentResult<>(model, null);
        } catch (Exception e) {
            return new FetchContentResult<>(null, e);
        }
    }

    @Override
    protected void onPostExecute(FetchContentResult<PopUpPresenterModel> result) {
        mCallback.onFetchContentFinished(result);
    }
}
