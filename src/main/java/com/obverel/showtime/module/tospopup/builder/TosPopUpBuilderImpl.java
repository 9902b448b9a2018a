/*
 * Builds the terms-of-service pop-up from the shared PopUpPresenterImpl and a TOS-specific view;
 * the presenter learns which pop-up it serves only through the "moduleType" entry written into its
 * args.
 */
package com.obverel.showtime.module.tospopup.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.di.PopUpModule;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.PopUpPresenterImpl;
import com.obverel.showtime.vipercomponent.popup.popupview.TosPopUpViewImpl;

public class TosPopUpBuilderImpl implements TosPopUpBuilder {

    @Override
    public String getPresenterTag() {
        return "TosPopUpPresenter";
    }

    @Override
    public String getViewTag() {
        return "TosPopUpView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        // Written into the caller's Bundle itself, so args must not be null, and the bundle still
        // holds the TOS entry afterwards.
        args.putSerializable("moduleType", PopUpModule.Type.TOS);
        return PopUpPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return TosPopUpViewImpl.newInstance(args);
    }
}
