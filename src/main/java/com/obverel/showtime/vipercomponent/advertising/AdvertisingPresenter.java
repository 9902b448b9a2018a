package com.obverel.showtime.vipercomponent.advertising;

public interface AdvertisingPresenter {

    String TAG = "AdvertisingPresenter";

    /** Opens the sponsor's web page. */
    void showSponsorPage();

    void close();
}
