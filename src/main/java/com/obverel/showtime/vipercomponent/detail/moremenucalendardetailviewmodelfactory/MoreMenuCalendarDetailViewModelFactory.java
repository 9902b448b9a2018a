/*
 * Calendar detail factory for pages opened from the more menu. It lets
 * CalendarDetailViewModelFactoryImpl build the whole view model, then clears the favourite id and
 * leaves everything else as the parent produced it.
 */
package com.obverel.showtime.vipercomponent.detail.moremenucalendardetailviewmodelfactory;

import android.os.Bundle;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;
import com.obverel.showtime.vipercomponent.detail.calendardetailviewmodelfactory.CalendarDetailViewModelFactoryImpl;

/**
 * More-menu calendar pages are information pages: they can't be favourited.
 */
public class MoreMenuCalendarDetailViewModelFactory extends CalendarDetailViewModelFactoryImpl {

    public MoreMenuCalendarDetailViewModelFactory(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    public CardDetailViewModel create(CardDetailPresenterModel model, Bundle arguments, boolean isWishListed,
                                      boolean isCustomerLogged, boolean isLocationPermissionGranted) {
        CardDetailViewModel viewModel = super.create(model, arguments, isWishListed, isCustomerLogged,
                isLocationPermissionGranted);
        // This must run after super.create; otherwise the parent's copy of the presenter model's
        // favourite id would be kept.
        viewModel.setFavouriteId(null);
        return viewModel;
    }
}
