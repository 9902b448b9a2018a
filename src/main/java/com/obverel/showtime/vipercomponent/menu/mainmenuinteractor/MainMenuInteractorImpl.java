/*
 * Loads the main-menu items synchronously from the content store. It finds the items of the root
 * type and returns the translated children of the first one. The result goes to the callback on
 * the calling thread.
 */
package com.obverel.showtime.vipercomponent.menu.mainmenuinteractor;

import com.obverel.juice.model.Item;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.descriptor.LoadItemDescriptor;
import com.obverel.showtime.common.interactor.FetchContentResult;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.vipercomponent.menu.MainMenuInteractor;

import java.util.List;

/** The main-menu tabs are the children of the root item. */
public class MainMenuInteractorImpl implements MainMenuInteractor {

    private final ContentStore mContentStore;

    public MainMenuInteractorImpl(ContentStore contentStore) {
        mContentStore = contentStore;
    }

    @Override
    public void fetchContent(Callback callback) {
        LoadItemDescriptor descriptor = new LoadItemDescriptor.Builder().withTranslation().build();
        // Roots are loaded without extra fields because only the first one's primary key is used.
        // With no try block here, an exception from the store leaves fetchContent instead of
        // reaching the callback.
        List<Item> roots = mContentStore.loadItems(Constants.ITEM_TYPE_ROOT, LoadItemDescriptor.NO_ADDITIONAL_FIELDS);
        if (roots.isEmpty()) {
            callback.onFetchContentFinished(new FetchContentResult<>(null, new IllegalStateException("No root item")));
            return;
        }
        callback.onFetchContentFinished(new FetchContentResult<>(
                mContentStore.loadChildren(roots.get(0).getPk(), descriptor), null));
    }
}
