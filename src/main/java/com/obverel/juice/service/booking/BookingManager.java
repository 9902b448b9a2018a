package com.obverel.juice.service.booking;

import com.obverel.juice.model.Place;
import com.obverel.juice.model.PlaceGroup;

import java.util.Date;
import java.util.List;

/** Native seat booking: the place groups of a performance and their places with prices. */
public interface BookingManager {

    enum ResultCode {
        OK, NETWORK_NOT_AVAILABLE, GENERIC_ERROR
    }

    interface BookingManagerCallback {
        void onFetchPlaceGroupsFinished(List<PlaceGroup> placeGroups, ResultCode result, String message);

        void onFetchPlacesFinished(PlaceGroup placeGroup, List<Place> places, ResultCode result, String message);
    }

    /** Place groups of the performance of an item on a date. */
    void fetchPlaceGroups(int itemPk, Date date, BookingManagerCallback callback);

    void fetchPlaces(PlaceGroup placeGroup, BookingManagerCallback callback);
}
