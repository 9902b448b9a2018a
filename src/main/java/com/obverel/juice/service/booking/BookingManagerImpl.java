/*
 * Fetches the place groups of an item's performance on a date, and then the places of one group,
 * through a JsonClient. Each answer arrives on the main thread and is converted to model lists.
 * Its result maps onto BookingManager.ResultCode before it reaches the callback.
 */
package com.obverel.juice.service.booking;

import android.content.Context;

import com.obverel.juice.model.Place;
import com.obverel.juice.model.PlaceGroup;
import com.obverel.juice.service.JsonClient;

import java.util.Date;

public class BookingManagerImpl implements BookingManager {

    private JsonClient mClient;

    public BookingManagerImpl(Context context) {
        mClient = new JsonClient(context);
    }

    @Override
    public void fetchPlaceGroups(int itemPk, Date date, final BookingManagerCallback callback) {
        // The date goes as epoch milliseconds. Example: item 12 at the epoch start requests
        // "placegroups?item=12&date=0".
        mClient.request("GET", "placegroups?item=" + itemPk + "&date=" + date.getTime(), null,
                new JsonClient.AnswerCallback() {
                    @Override
                    public void onAnswer(JsonClient.Answer answer) {
                        // On any failure the list is empty, not null, and results outside the
                        // enum, such as DEFAULT_ERROR, arrive as GENERIC_ERROR.
                        callback.onFetchPlaceGroupsFinished(answer.asList(PlaceGroup.class),
                                answer.code(ResultCode.class), answer.message);
                    }
                });
    }

    @Override
    public void fetchPlaces(final PlaceGroup placeGroup, final BookingManagerCallback callback) {
        mClient.request("GET", "placegroups/" + placeGroup.getId() + "/places", null,
                new JsonClient.AnswerCallback() {
                    @Override
                    public void onAnswer(JsonClient.Answer answer) {
                        // The requested group is passed back unchanged, so a caller with several
                        // fetches in flight can tell which group the places belong to.
                        callback.onFetchPlacesFinished(placeGroup, answer.asList(Place.class),
                                answer.code(ResultCode.class), answer.message);
                    }
                });
    }
}
