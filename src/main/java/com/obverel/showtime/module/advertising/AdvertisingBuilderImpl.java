/*
 * Creates the advertising presenter and view fragments and reports, from the setting store,
 * whether advertising is on. buildPresenter adds the tick seconds setting to the arguments before
 * creating the presenter.
 */
package com.obverel.showtime.module.advertising;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.advertising.AdvertisingPresenter;
import com.obverel.showtime.vipercomponent.advertising.advertisingpresenter.AdvertisingPresenterImpl;
import com.obverel.showtime.vipercomponent.advertising.advertisingview.AdvertisingViewImpl;

public class AdvertisingBuilderImpl implements AdvertisingBuilder {

    private final SettingStore mSettingStore;

    public AdvertisingBuilderImpl(SettingStore settingStore) {
        mSettingStore = settingStore;
    }

    @Override
    public String getPresenterTag() {
        return AdvertisingPresenter.TAG;
    }

    @Override
    public String getViewTag() {
        return AdvertisingViewImpl.TAG;
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        Integer tickSecs = mSettingStore.getValue(SettingStore.Key.ADVERTISING_TICK_SECS, Integer.class);
        // A missing setting becomes 0; for example a stored 5 gives 5 and a null gives 0. The
        // value is written into the caller's Bundle, which must not be null.
        args.putInt(AdvertisingPresenterImpl.ARG_TICK_SECS, tickSecs != null ? tickSecs : 0);
        return AdvertisingPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return AdvertisingViewImpl.newInstance(args);
    }

    @Override
    public boolean isAdvertisingEnabled() {
        // Boolean.TRUE.equals turns a missing or false setting into false without unboxing null.
        return Boolean.TRUE.equals(mSettingStore.getValue(SettingStore.Key.ADVERTISING_ENABLED, Boolean.class));
    }
}
