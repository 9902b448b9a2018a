/*
 * Form screen that shows the bitmap held by the shared UserPresenter and, on send, asks that
 * presenter to upload it; the bitmap is read from the presenter once, when the activity is
 * created.
 */
package com.obverel.showtime.vipercomponent.user.userview;

import android.os.Bundle;
import android.widget.ImageView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.vipercomponent.login.loginview.BaseFormView;
import com.obverel.showtime.vipercomponent.user.UserPresenter;

/**
 * Shows the centre square of the chosen picture, the part that "save" uploads.
 */
public class CropPictureView extends BaseFormView {

    public static final String TAG = CropPictureView.class.getSimpleName();

    public CropPictureView() {
        super(R.layout.fragment_crop_picture, R.string.cropPicture_toolbarTitle);
    }

    public static CropPictureView newInstance(Bundle args) {
        CropPictureView view = new CropPictureView();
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
        ((ImageView) getView().findViewById(R.id.crop_image)).setImageBitmap(getPresenter().getPicture());
    }

    @Override
    protected void send() {
        getPresenter().uploadPicture();
    }

    private UserPresenter getPresenter() {
        // The presenter is fetched from MainActivity by UserPresenter.TAG on every call rather
        // than kept, and the cast fails if the host is not a MainActivity.
        return (UserPresenter) ((MainActivity) getActivity()).getPresenter(UserPresenter.TAG);
    }
}
