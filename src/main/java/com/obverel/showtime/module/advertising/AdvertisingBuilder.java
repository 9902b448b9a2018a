package com.obverel.showtime.module.advertising;

import com.obverel.showtime.common.builder.ModuleBuilder;

public interface AdvertisingBuilder extends ModuleBuilder {

    /** The "advertisingEnabled" setting: whether the sponsor screen is shown at start. */
    boolean isAdvertisingEnabled();
}
