package com.obverel.showtime.vipercomponent.list;

import android.os.Bundle;

public interface CardListInteractor {

    /** Loads the cards in the background; the callback runs on the main thread. */
    void fetchContent(Bundle args, CardListInteractorCallback callback);
}
