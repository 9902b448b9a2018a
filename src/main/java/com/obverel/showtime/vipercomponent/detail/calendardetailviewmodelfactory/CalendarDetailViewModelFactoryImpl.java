/*
 * Builds card detail view models for calendar details by running the parent factory and then
 * adjusting its result. After the base build it makes the first of the model's dates the default
 * date picker date and clears the bottom widget type. It also clears the performed and disabled
 * titles of the secondary call to action, leaving that action's other fields as the parent set
 * them. addDateWidget is overridden to do nothing, so whenever the parent calls it no date widget
 * is added.
 */
package com.obverel.showtime.vipercomponent.detail.calendardetailviewmodelfactory;

import android.os.Bundle;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailCtaViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailviewmodelfactory.CardDetailViewModelFactoryImpl;

import java.util.Date;
import java.util.List;

public class CalendarDetailViewModelFactoryImpl extends CardDetailViewModelFactoryImpl {

    public CalendarDetailViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager, ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    public CardDetailViewModel create(final CardDetailPresenterModel model,  final Bundle arguments, boolean isWishListed, boolean isCustomerLogged, boolean isLocationPermissionGranted) {
        CardDetailViewModel viewModel = super.create(model, arguments, isWishListed, isCustomerLogged, isLocationPermissionGranted);

        // An empty list leaves the default date as the base build left it; for dates [d1, d2] the
        // default becomes d1.
        List<Date> dates = model.getDates();
        // The default date picker date is the first date of the list
        if(!dates.isEmpty()) {
            viewModel.setDefaultDate(dates.get(0));
        }

        // Set to null after the base build, overriding whatever bottom widget type the parent
        // chose.
        viewModel.setBottomWidgetType(null);

        CardDetailCtaViewModel secondaryCta = viewModel.getSecondaryCta();
        // Only a secondary call to action that exists is changed; with none, nothing happens here.
        if(secondaryCta != null) {
            secondaryCta.setPerformedActionTitle(null);
            secondaryCta.setDisabledActionTitle(null);
        }

        return viewModel;

    }

    @Override
    protected void addDateWidget(CardDetailViewModel viewModel, List<Date> dates) {
        // Calendar details add no date widget
    }
}
