/*
 * Card detail factory that adds side-by-side links. It builds the ordinary view model through
 * CardDetailViewModelFactoryImpl, then, when the presenter model is a
 * TuttoDanzaCardDetailPresenterModel, adds the theatre as the left link and the company as the
 * right link. Any other presenter model gets the base result unchanged.
 */
package com.obverel.showtime.vipercomponent.detail.tuttodanzacarddetailviewmodelfactory;

import android.os.Bundle;

import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.TuttoDanzaCardDetailPresenterModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailLeftLinkViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailRightLinkViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailview.model.CardDetailViewModel;
import com.obverel.showtime.vipercomponent.detail.carddetailviewmodelfactory.CardDetailViewModelFactoryImpl;

/**
 * Adds the theatre (left) and company (right) links.
 */
public class TuttoDanzaCardDetailViewModelFactoryImpl extends CardDetailViewModelFactoryImpl {

    public TuttoDanzaCardDetailViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
            ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    public CardDetailViewModel create(CardDetailPresenterModel model, Bundle arguments, boolean isWishListed,
                                      boolean isCustomerLogged, boolean isLocationPermissionGranted) {
        CardDetailViewModel viewModel = super.create(model, arguments, isWishListed, isCustomerLogged,
                isLocationPermissionGranted);
        // The instanceof test lets this factory accept plain presenter models as well. The
        // subclass model comes from TuttoDanzaCardDetailInteractorImpl.
        if (model instanceof TuttoDanzaCardDetailPresenterModel) {
            TuttoDanzaCardDetailPresenterModel tuttoDanzaModel = (TuttoDanzaCardDetailPresenterModel) model;
            // Each side is added only when its id is non-null, so a detail can show one, both or
            // neither link. Both rows pass card type 0 and carry no image or group title.
            if (tuttoDanzaModel.getTheatreId() != null) {
                viewModel.setLeftLinkViewModel(new CardDetailLeftLinkViewModel(tuttoDanzaModel.getTheatreId(),
                        0, tuttoDanzaModel.getTheatreTitle(), tuttoDanzaModel.getTheatreSubtitle()));
            }
            if (tuttoDanzaModel.getCompanyId() != null) {
                viewModel.setRightLinkViewModel(new CardDetailRightLinkViewModel(tuttoDanzaModel.getCompanyId(),
                        0, tuttoDanzaModel.getCompanyTitle(), tuttoDanzaModel.getCompanySubtitle()));
            }
        }
        return viewModel;
    }
}
