/*
 * Profile editing form whose inputs are described by three parallel arrays: addFields sets them up
 * when the activity is created, and send collects their texts with getTexts and passes them to
 * UserPresenter.updateProfile.
 */
package com.obverel.showtime.vipercomponent.user.userview;

import android.os.Bundle;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.vipercomponent.login.loginview.BaseFormView;
import com.obverel.showtime.vipercomponent.user.UserPresenter;

/**
 * Profile form, pre-filled from the arguments "firstName" and "lastName".
 */
public class UpdateProfileView extends BaseFormView {

    public static final String TAG = UpdateProfileView.class.getSimpleName();

    /**
     * KEYS, FIELDS and LAYOUTS are passed together and matched by position, so they must keep the
     * same length and order; index 1 pairs "lastName", "LastName" and the last-name layout.
     */
    private static final String[] KEYS = {"firstName", "lastName"};
    private static final String[] FIELDS = {"FirstName", "LastName"};
    private static final int[] LAYOUTS = {R.id.first_name_text_layout, R.id.last_name_text_layout};

    public UpdateProfileView() {
        super(R.layout.fragment_update_profile, R.string.updateProfile_toolbarTitle);
    }

    public static UpdateProfileView newInstance(Bundle args) {
        UpdateProfileView view = new UpdateProfileView();
        view.setArguments(args);
        return view;
    }

    @Override
    protected void inject() {
        ((Application) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is passed on as received, and it is null on first creation.
        addFields(FIELDS, LAYOUTS, KEYS, savedInstanceState);
    }

    @Override
    protected void send() {
        ((UserPresenter) ((MainActivity) getActivity()).getPresenter(UserPresenter.TAG)).updateProfile(getTexts(FIELDS, KEYS));
    }
}
