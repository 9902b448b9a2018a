/*
 * Makes the main menu presenter and view fragments with fixed tags. It calls their constructors
 * and attaches the caller's bundle as fragment arguments.
 */
package com.obverel.showtime.module.mainmenu.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.menu.mainmenupresenter.MainMenuPresenterImpl;
import com.obverel.showtime.vipercomponent.menu.mainmenuview.MainMenuViewImpl;

public class MainMenuBuilderImpl implements MainMenuBuilder {

    @Override
    public String getPresenterTag() {
        return "MainMenuPresenter";
    }

    @Override
    public String getViewTag() {
        return "MainMenuView";
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        Fragment presenter = new MainMenuPresenterImpl();
        // The bundle itself is attached, not a copy. Later changes the caller makes to it show up
        // in the fragment's arguments.
        presenter.setArguments(args);
        return presenter;
    }

    @Override
    public Fragment buildView(Bundle args) {
        Fragment view = new MainMenuViewImpl();
        view.setArguments(args);
        return view;
    }
}
