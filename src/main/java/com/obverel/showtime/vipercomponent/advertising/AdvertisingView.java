/*
 * Implemented by the sponsor screen's view; the presenter passes it the sponsor's title and image
 * URL.
 */
package com.obverel.showtime.vipercomponent.advertising;

import com.obverel.showtime.vipercomponent.advertising.advertisingview.model.AdvertisingViewModel;

public interface AdvertisingView {

    void renderViewModel(AdvertisingViewModel viewModel);
}
