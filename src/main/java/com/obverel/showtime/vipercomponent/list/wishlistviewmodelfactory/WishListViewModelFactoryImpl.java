/*
 * Wish-list view-model factory. It reports its theme prefix and picks the empty-list text from the
 * model's login flag. The choice is made in a public static helper, so any code holding a model
 * can get the same text.
 */
package com.obverel.showtime.vipercomponent.list.wishlistviewmodelfactory;

import com.obverel.showtime.R;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.service.viewmodel.ViewModelConfigurationManager;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistviewmodelfactory.CardListViewModelFactoryImpl;

public class WishListViewModelFactoryImpl extends CardListViewModelFactoryImpl {

    public WishListViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager,
                                        ViewModelConfigurationManager viewModelConfigurationManager) {
        super(resourceManager, themeManager, viewModelConfigurationManager);
    }

    @Override
    protected String getThemePrefix() {
        return "wishList";
    }

    @Override
    protected int getEmptyTextRes(CardListPresenterModel model) {
        // Delegates to the static helper so this override and outside callers always agree.
        return getWishListEmptyTextRes(model);
    }

    /** Logged out: the wish list needs a login. */
    public static int getWishListEmptyTextRes(CardListPresenterModel model) {
        // Example: the wish-list loader with no customer leaves isCustomerLogged false and no
        // cards, so this returns wishList_loginNeeded rather than wishList_empty.
        return model.isCustomerLogged() ? R.string.wishList_empty : R.string.wishList_loginNeeded;
    }
}
