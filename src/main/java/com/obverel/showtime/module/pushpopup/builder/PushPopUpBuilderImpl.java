/*
 * Builds the push pop-up from the shared PopUpPresenterImpl and a push-specific view; the
 * presenter learns that it serves push messages only through the "moduleType" entry written into
 * its args.
 */
package com.obverel.showtime.module.pushpopup.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.di.PopUpModule;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.PopUpPresenterImpl;
import com.obverel.showtime.vipercomponent.popup.popupview.PushPopUpViewImpl;

public class PushPopUpBuilderImpl implements PushPopUpBuilder {

    @Override
    public String getPresenterTag() {
        return "PushPopUpPresenter";
    }

    @Override
    public String getViewTag() {
        return "PushPopUpView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        // Written into the caller's Bundle itself, so args must not be null, and the bundle still
        // holds the PUSH entry afterwards.
        args.putSerializable("moduleType", PopUpModule.Type.PUSH);
        return PopUpPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return PushPopUpViewImpl.newInstance(args);
    }
}
