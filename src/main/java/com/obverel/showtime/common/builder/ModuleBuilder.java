package com.obverel.showtime.common.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface ModuleBuilder {

    String getPresenterTag();

    String getViewTag();

    /** A new presenter fragment, or null when the module has none. */
    Fragment buildPresenter(Bundle args);

    Fragment buildView(Bundle args);
}
