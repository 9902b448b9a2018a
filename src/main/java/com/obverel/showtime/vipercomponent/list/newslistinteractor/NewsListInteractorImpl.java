/*
 * Builds the news card list from the first page of posts supplied by the WordPress content
 * manager. load titles the model through the base class's loadTitle for the news item type. It
 * then turns each post into a card with the post's title, excerpt, image and one date. If the
 * fetch throws IOException, the failure is only logged. Because loadPosts itself throws before any
 * card is added, the caller then gets the titled model with no cards.
 */
package com.obverel.showtime.vipercomponent.list.newslistinteractor;

import android.os.Bundle;

import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.metadata.MetaData;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.util.Log;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.vipercomponent.list.cardlistinteractor.CardListInteractorImpl;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardListPresenterModel;
import com.obverel.showtime.vipercomponent.list.cardlistpresenter.model.CardPresenterModel;
import com.obverel.wordpress.model.Post;
import com.obverel.wordpress.service.WordPressContentManager;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

/**
 * The newest posts of the news site; a card's id is the post's link.
 */
public class NewsListInteractorImpl extends CardListInteractorImpl {

    /**
     * The source of the posts; load is its only reader.
     */
    private final WordPressContentManager mWordPressContentManager;

    public NewsListInteractorImpl(ContentStore contentStore, ChatManager chatManager,
                                  WordPressContentManager wordPressContentManager, WishListManager wishListManager,
                                  CustomerManager customerManager, ResourceManager resourceManager, MetaData metaData) {
        super(contentStore, chatManager, wishListManager, customerManager, resourceManager, metaData);
        mWordPressContentManager = wordPressContentManager;
    }

    @Override
    protected CardListPresenterModel load(Bundle args) {
        CardListPresenterModel model = new CardListPresenterModel(loadTitle(Constants.ITEM_TYPE_NEWS));
        try {
            // Only page 1 is requested, so older posts never reach this list.
            for (Post post : mWordPressContentManager.loadPosts(1)) {
                // The fifth card argument is always null for news. new Date treats post.getDate()
                // as milliseconds since the epoch. It is wrapped as a one-item list because the
                // card takes a list of dates.
                model.getCards().add(new CardPresenterModel(post.getLink(), post.getTitle(), post.getExcerpt(),
                        post.getImageUrl(), null, Collections.singletonList(new Date(post.getDate()))));
            }
        } catch (IOException e) {
            // Catching here keeps load from failing, so the model is still returned with its title
            // and an empty card list.
            Log.w(NewsListInteractorImpl.class.getSimpleName(), e, "News not loaded");
        }
        return model;
    }
}
