/*
 * Notified by CardDetailInteractor.share once a share request completes.
 */
package com.obverel.showtime.vipercomponent.detail;

public interface CardDetailInteractorShareCallback {

    void onShareFinished();
}
