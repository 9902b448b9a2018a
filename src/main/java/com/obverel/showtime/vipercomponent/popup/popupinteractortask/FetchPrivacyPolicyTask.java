/*
 * Looks up the first item of the privacy-policy type in the background and delivers it to the
 * callback's privacy-policy method on the main thread.
 */
package com.obverel.showtime.vipercomponent.popup.popupinteractortask;

import android.os.AsyncTask;

import com.obverel.juice.model.Item;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.vipercomponent.popup.PopUpInteractorCallback;

/**
 * Loads the privacy policy card (type 1101) from the content database.
 */
public class FetchPrivacyPolicyTask extends AsyncTask<Void, Void, FetchContentResult<Item>> {

    private final PopUpInteractorCallback mCallback;

    public FetchPrivacyPolicyTask(PopUpInteractorCallback callback) {
        mCallback = callback;
    }

    @Override
    protected FetchContentResult<Item> doInBackground(Void... params) {
        try {
            Item item = Item.PIVOT.getQueryBuilder().where()
                    .eq(Constants.ITEM_COLUMN_TYPE, Constants.ITEM_TYPE_PRIVACY_POLICY).queryForFirst();
            // A missing item is reported as an IllegalStateException, so the result carries either
            // the item or an error, never neither.
            return item != null ? new FetchContentResult<>(item, null)
                    : new FetchContentResult<>(null, new IllegalStateException("No privacy policy"));
        } catch (Exception e) {
            return new FetchContentResult<>(null, e);
        }
    }

    @Override
    protected void onPostExecute(FetchContentResult<Item> result) {
        mCallback.onFetchPrivacyPolicyFinished(result);
    }
}
