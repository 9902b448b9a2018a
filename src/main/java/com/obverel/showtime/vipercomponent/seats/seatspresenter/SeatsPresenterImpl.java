/*
 * Runs the booking steps as a retained fragment with no view, whose fields carry the state from
 * screen to screen. onActivityCreated loads the item and fetches its place groups once. showPlaces
 * picks a group and shows a seat map for numbered groups or a count picker for the rest.
 * selectPlaces and selectPlace record the choice, bookPlaces builds the summary and buyBooking
 * hands everything to the purchase module. Each screen is opened with this presenter's TAG, and
 * each render finds its view by tag and does nothing when the view is missing. The calls depend on
 * this order: showPlaces needs mPlaceGroups, and bookPlaces and buyBooking need mPlaceGroup.
 */
package com.obverel.showtime.vipercomponent.seats.seatspresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obverel.juice.model.Item;
import com.obverel.juice.model.Place;
import com.obverel.juice.model.PlaceGroup;
import com.obverel.juice.service.booking.BookingManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.seats.SeatsBookingSummaryView;
import com.obverel.showtime.vipercomponent.seats.SeatsPlaceGroupListView;
import com.obverel.showtime.vipercomponent.seats.SeatsPresenter;
import com.obverel.showtime.vipercomponent.seats.SeatsView;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsBookingSummaryViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsPlaceGroupListViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.SeatsViewImpl;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.BookingSummaryViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.PlaceGroupsViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatStatusViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionMapViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionPickerViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Native booking of a performance (args "itemId" = item pk, "dateInMillis"): its place groups,
 * then the places of one group (count or seats), then their summary, then the payment.
 */
public class SeatsPresenterImpl extends Fragment implements SeatsPresenter {

    /**
     * Refreshed on every onActivityCreated.
     */
    private MainActivityComponent mComponent;
    /**
     * Loaded from the local store together with the first fetch of the groups.
     */
    private Item mItem;
    /**
     * Null until a fetch succeeds; onActivityCreated fetches while it is null, so a failed fetch
     * is tried again when the activity is next created.
     */
    private List<PlaceGroup> mPlaceGroups;
    /**
     * Set by showPlaces; if no group id matches, it keeps its previous value.
     */
    private PlaceGroup mPlaceGroup;
    /**
     * The count picked for a group without numbered places; showPlaces resets it to 0.
     */
    private int mCount;
    /**
     * Places picked on the map, at most one entry per place id; cleared whenever a group is
     * opened.
     */
    private final ArrayList<Place> mSelectedPlaces = new ArrayList<>();

    public static SeatsPresenterImpl newInstance(Bundle args) {
        SeatsPresenterImpl presenter = new SeatsPresenterImpl();
        // Keeps the instance and its fields across activity recreation, which is why the fetch
        // below is guarded.
        presenter.setRetainInstance(true);
        presenter.setArguments(new Bundle(args));
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mComponent = ((MainActivity) getActivity()).getComponent();
        // Skips the fetch when the groups are already held, for example after a recreation.
        if (mPlaceGroups == null) {
            // ARG_ITEM_ID holds the item's primary key, which is looked up in the local store.
            mItem = Item.PIVOT.queryForId(getArguments().getInt(Constants.ARG_ITEM_ID));
            mComponent.getDialogProvider().showProgressDialog();
            mComponent.getBookingManager().fetchPlaceGroups(mItem.getPk(), getDate(), new Callback() {
                @Override
                public void onFetchPlaceGroupsFinished(List<PlaceGroup> placeGroups, BookingManager.ResultCode result, String message) {
                    if (finished(result)) {
                        mPlaceGroups = placeGroups;
                        renderPlaceGroups();
                    }
                }
            });
        }
    }

    private void renderPlaceGroups() {
        Object view = mComponent.getModuleComponentFinder().getView(SeatsPlaceGroupListViewImpl.class.getSimpleName());
        // The instanceof test rejects both a missing view (null) and a view of another type.
        if (!(view instanceof SeatsPlaceGroupListView)) {
            return;
        }
        List<CardViewModel> cards = new ArrayList<>();
        for (PlaceGroup placeGroup : mPlaceGroups) {
            CardViewModel card = new CardViewModel();
            card.setId(placeGroup.getId());
            card.setMainTitle(placeGroup.getName());
            card.setSecondaryTitle(getString(R.string.seats_price, placeGroup.getPrice()));
            card.setImageUrl(placeGroup.getImageUrl());
            cards.add(card);
        }
        Date date = getDate();
        // The day is classified as TODAY if the date falls today, TOMORROW if the same time one
        // day earlier falls today, and DATE otherwise; for example, a Tuesday 20:00 performance
        // seen on a Monday shifts back to Monday 20:00, so it is TOMORROW.
        PlaceGroupsViewModel.DateType dateType = DateUtils.isToday(date.getTime()) ? PlaceGroupsViewModel.DateType.TODAY
                : DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS) ? PlaceGroupsViewModel.DateType.TOMORROW
                : PlaceGroupsViewModel.DateType.DATE;
        ((SeatsPlaceGroupListView) view).renderViewModel(new PlaceGroupsViewModel(mItem.getTranslatedTitle(), dateType,
                DateFormat.getMediumDateFormat(getContext()).format(date), DateFormat.getTimeFormat(getContext()).format(date),
                cards, R.string.seats_placeGroups_empty));
    }

    @Override
    public void showPlaces(String id, String title, String imageUrl) {
        // Every group is checked and the last match wins.
        for (PlaceGroup placeGroup : mPlaceGroups) {
            if (placeGroup.getId().equals(id)) {
                mPlaceGroup = placeGroup;
            }
        }
        // Both kinds of selection are reset so that a newly opened group starts empty.
        mCount = 0;
        mSelectedPlaces.clear();
        // The view opens first; the map is rendered in the fetch callback and the picker in a
        // posted task.
        mComponent.getModuleManager().showModuleView(ModuleView.SEATS, ViewAnimation.RIGHT_TO_LEFT, presenterArgs());
        if (mPlaceGroup.isNumbered()) {
            mComponent.getDialogProvider().showProgressDialog();
            mComponent.getBookingManager().fetchPlaces(mPlaceGroup, new Callback() {
                @Override
                public void onFetchPlacesFinished(PlaceGroup placeGroup, List<Place> places, BookingManager.ResultCode result, String message) {
                    if (finished(result)) {
                        renderMap(places);
                    }
                }
            });
        } else {
            // The setting caps the choices, and a null setting means no cap: with 12 available and
            // a cap of 8 the picker offers "1" to "8", and with 3 available it offers "1" to "3".
            Integer max = mComponent.getSettingStore().getValue(SettingStore.Key.SEATS_MAX_AVAILABLE_NOT_NUMBERED_TICKETS, Integer.class);
            String[] titles = new String[max == null ? mPlaceGroup.getAvailable() : Math.min(max, mPlaceGroup.getAvailable())];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = String.valueOf(i + 1);
            }
            SeatsSelectionPickerViewModel viewModel = new SeatsSelectionPickerViewModel(mPlaceGroup.getName(),
                    getString(R.string.seats_places_priceInfo, mPlaceGroup.getPrice()), titles);
            // The view is added by the transaction queued above; render once it has run.
            new Handler(Looper.getMainLooper()).post(() -> {
                SeatsView view = (SeatsView) mComponent.getModuleComponentFinder().getView(SeatsViewImpl.TAG);
                if (view != null) {
                    view.renderViewModel(viewModel);
                }
            });
        }
    }

    private void renderMap(List<Place> places) {
        SeatsView view = (SeatsView) mComponent.getModuleComponentFinder().getView(SeatsViewImpl.TAG);
        if (view == null) {
            return;
        }
        // The legend is built only when the setting is explicitly true; null or false gives an
        // empty list.
        List<SeatStatusViewModel> legend = Boolean.TRUE.equals(mComponent.getSettingStore()
                .getValue(SettingStore.Key.SEAT_STATUS_LEGEND, Boolean.class))
                ? Arrays.asList(new SeatStatusViewModel("seats_places_status_freeColor", R.string.seats_status_free),
                new SeatStatusViewModel("seats_places_status_selectedColor", R.string.seats_status_selected),
                new SeatStatusViewModel("seats_places_status_takenColor", R.string.seats_status_taken))
                : Collections.emptyList();
        // Jackson serialises the places to a JSON string for the map view; a serialisation failure
        // is rethrown unchecked.
        try {
            view.renderViewModel(new SeatsSelectionMapViewModel(mPlaceGroup.getName(), legend, mPlaceGroup.getMap(),
                    new ObjectMapper().writeValueAsString(places)));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void selectPlaces(int count) {
        // Only stored; a count of 0 makes bookPlaces show the "no place selected" alert.
        mCount = count;
    }

    @Override
    public void selectPlace(Place place, boolean selected) {
        // Walks backwards so a removal does not skip the next entry, and removes every entry with
        // the same id; re-adding only when selected means selecting "A5" twice leaves one entry
        // and deselecting removes it.
        for (int i = mSelectedPlaces.size() - 1; i >= 0; i--) {
            if (mSelectedPlaces.get(i).getId().equals(place.getId())) {
                mSelectedPlaces.remove(i);
            }
        }
        if (selected) {
            mSelectedPlaces.add(place);
        }
    }

    @Override
    public void bookPlaces() {
        boolean numbered = mPlaceGroup.isNumbered();
        // For numbered groups the count is the size of the selection, otherwise the picked count.
        int count = numbered ? mSelectedPlaces.size() : mCount;
        if (count == 0) {
            mComponent.getDialogProvider().showAlertDialog(getString(R.string.seats_noPlaceSelected));
            return;
        }
        List<String[]> rows = new ArrayList<>();
        double total = 0;
        // Numbered groups get one row per place at that place's price, summed; other groups get
        // one row for count times the group price, so 3 places at 12.5 total 37.5.
        if (numbered) {
            for (Place place : mSelectedPlaces) {
                rows.add(new String[]{place.getName(), getString(R.string.seats_price, place.getPrice())});
                total += place.getPrice();
            }
        } else {
            total = count * mPlaceGroup.getPrice();
            rows.add(new String[]{getString(R.string.seats_summary_count, count, mPlaceGroup.getName()),
                    getString(R.string.seats_price, total)});
        }
        Date date = getDate();
        // The subtitle is the item title, a line break, then the medium date and the time.
        BookingSummaryViewModel viewModel = new BookingSummaryViewModel(getString(R.string.seats_summary_title),
                mItem.getTranslatedTitle() + "\n" + DateFormat.getMediumDateFormat(getContext()).format(date) + " "
                        + DateFormat.getTimeFormat(getContext()).format(date),
                rows, getString(R.string.seats_summary_total, total));
        mComponent.getModuleManager().showModuleView(ModuleView.BOOKING_SUMMARY, ViewAnimation.RIGHT_TO_LEFT, presenterArgs());
        // Posted, as in showPlaces, so that the summary view can be found after it opens.
        new Handler(Looper.getMainLooper()).post(() -> {
            SeatsBookingSummaryView view = (SeatsBookingSummaryView) mComponent.getModuleComponentFinder()
                    .getView(SeatsBookingSummaryViewImpl.TAG);
            if (view != null) {
                view.renderViewModel(viewModel);
            }
        });
    }

    @Override
    public void buyBooking() {
        Bundle args = new Bundle();
        args.putInt(Constants.ARG_ITEM_ID, mItem.getPk());
        args.putLong(Constants.ARG_DATE_IN_MILLIS, getDate().getTime());
        args.putSerializable("placeGroup", mPlaceGroup);
        // Only numbered groups pass their places; otherwise the list is empty and only the count
        // matters.
        args.putSerializable("places", mPlaceGroup.isNumbered() ? mSelectedPlaces : new ArrayList<Place>());
        args.putInt("count", mPlaceGroup.isNumbered() ? mSelectedPlaces.size() : mCount);
        mComponent.getModuleManager().activateModule(Module.PURCHASE, ViewAnimation.RIGHT_TO_LEFT, args);
    }

    private Bundle presenterArgs() {
        // Carries only this presenter's TAG, which the opened views use to find it.
        Bundle args = new Bundle();
        args.putString(Constants.ARG_MODULE_PRESENTER_TAG, TAG);
        return args;
    }

    private Date getDate() {
        // A missing date argument reads as 0, which is the epoch.
        return new Date(getArguments().getLong(Constants.ARG_DATE_IN_MILLIS));
    }

    /** Dismisses the progress dialog; true for a result to show, else shows the error. */
    private boolean finished(BookingManager.ResultCode result) {
        // A callback can arrive after the fragment has detached; in that case it returns false
        // before touching the dialogs or the resources.
        if (getActivity() == null) {
            return false;
        }
        mComponent.getDialogProvider().dismissProgressDialog();
        // NETWORK_NOT_AVAILABLE gets its own message; every other non-OK code gets the generic
        // error.
        if (result != BookingManager.ResultCode.OK) {
            mComponent.getDialogProvider().showAlertDialog(getString(result == BookingManager.ResultCode.NETWORK_NOT_AVAILABLE
                    ? R.string.common_networkUnavailable : R.string.common_genericError));
        }
        return result == BookingManager.ResultCode.OK;
    }

    /**
     * Empty defaults, so each anonymous callback overrides only the method it expects.
     */
    private abstract static class Callback implements BookingManager.BookingManagerCallback {

        @Override
        public void onFetchPlaceGroupsFinished(List<PlaceGroup> placeGroups, BookingManager.ResultCode result, String message) {
        }

        @Override
        public void onFetchPlacesFinished(PlaceGroup placeGroup, List<Place> places, BookingManager.ResultCode result, String message) {
        }
    }
}
