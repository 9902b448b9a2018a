/*
 * Model for the count picker variant, holding an info message and the place titles on offer.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview.model;

public class SeatsSelectionPickerViewModel extends SeatsSelectionViewModel {

    private final String mPlacesInfoMessage;
    private final String[] mPlaceTitles;

    public SeatsSelectionPickerViewModel(String title, String placesInfoMessage, String[] placeTitles) {
        super(title);
        mPlacesInfoMessage = placesInfoMessage;
        mPlaceTitles = placeTitles;
    }

    public String getPlacesInfoMessage() {
        return mPlacesInfoMessage;
    }

    /**
     * True only for an empty title array, for example new String[0]; a null array throws.
     */
    public boolean canShowEmptyText() {
        return mPlaceTitles.length == 0;
    }

    public String[] getPlaceTitles() {
        return mPlaceTitles;
    }
}
