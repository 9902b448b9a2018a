/*
 * Operations the card-detail presenter needs from its data side: asynchronous loading of card
 * content through a callback, item key lookup, login and wish-list state with observers for
 * favourite changes, recording recently seen items, and sharing a card.
 */
package com.obverel.showtime.vipercomponent.detail;

import android.os.Bundle;

import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.vipercomponent.detail.carddetailpresenter.model.CardDetailPresenterModel;

public interface CardDetailInteractor {

    void fetchContent(Bundle itemData, CardDetailInteractorCallback callback);

    int fetchItemPk(String modelId);

    boolean isCustomerLogged();

    boolean isInWishList(String id, String favouriteId);

    boolean toggle(String id, String favouriteId);

    void registerFavouriteObserver(WishListManager.WishListObserver observer);

    void unregisterFavouriteObserver(WishListManager.WishListObserver observer);

    void pushRecent(String modelId);

    void share(CardDetailPresenterModel model, Bundle data, CardDetailInteractorShareCallback callback);
}
