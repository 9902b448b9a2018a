/*
 * Builds the card-detail view model from the presenter model and the screen's extras, plus the
 * wish-list, login and location-permission states that the caller passes in.
 */
package com.obverel.showtime.vipercomponent.detail;

import android.os.Bundle;

import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;

public interface CardDetailViewModelFactory {

    CardDetailViewModel create(CardDetailPresenterModel model, Bundle extras, boolean isWishListed,
                               boolean isCustomerLogged, boolean isLocationPermissionGranted);
}
