/*
 * Contract for loading the main-menu items; the list of items or an error comes back through the
 * Callback rather than as a return value.
 */
package com.obverel.showtime.vipercomponent.menu;

import com.obverel.juice.model.Item;
import com.obverel.showtime.common.interactor.FetchContentResult;

import java.util.List;

public interface MainMenuInteractor {

    void fetchContent(Callback callback);

    interface Callback {
        void onFetchContentFinished(FetchContentResult<List<Item>> result);
    }
}
