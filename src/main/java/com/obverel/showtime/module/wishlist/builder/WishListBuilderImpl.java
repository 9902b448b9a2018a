/*
 * A card list module of type WISH_LIST whose presenter tag carries a list item id, so presenters
 * for different lists get different tags.
 */
package com.obverel.showtime.module.wishlist.builder;

import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.module.cardlist.builder.CardListModuleBuilder;
import com.obverel.showtime.vipercomponent.list.CardList;

public class WishListBuilderImpl extends CardListModuleBuilder implements WishListBuilder {

    public WishListBuilderImpl() {
        super("WishList", CardList.Type.WISH_LIST);
    }

    @Override
    public String getPresenterTag() {
        return getPresenterTag(Constants.ITEM_ID_WISH_LIST);
    }

    @Override
    public String getPresenterTag(int itemId) {
        // Plain concatenation, e.g. item id 42 gives "WishListPresenter42"; the no-argument
        // overload feeds Constants.ITEM_ID_WISH_LIST through here.
        return "WishListPresenter" + itemId;
    }
}
