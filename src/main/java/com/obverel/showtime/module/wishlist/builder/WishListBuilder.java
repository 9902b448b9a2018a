package com.obverel.showtime.module.wishlist.builder;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface WishListBuilder extends ModuleBuilder {

    /** Presenter tag of the wish list of a list item id (-1: the customer's wish list). */
    String getPresenterTag(int itemId);
}
