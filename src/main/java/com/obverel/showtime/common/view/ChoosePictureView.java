/*
 * Fragment that offers camera, gallery or cancel and passes the choice to a presenter, which
 * MainActivity looks up by the "pictureListenerTag" argument. All three buttons share one click
 * handler. Theming waits until injection in onActivityCreated. A click goes back before it calls
 * the listener. Destroying the view tells the listener that the choice closed, whether or not a
 * button was pressed.
 */
package com.obverel.showtime.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * Camera, gallery or cancel; the choice goes to the presenter named by "pictureListenerTag".
 */
public class ChoosePictureView extends Fragment {

    public static final String TAG = ChoosePictureView.class.getSimpleName();

    /**
     * Receiver of the choice; onPictureChoiceClosed has an empty default, so a listener only has
     * to implement the two picture actions.
     */
    public interface PictureListener {
        void takePicture();

        void choosePicture();

        default void onPictureChoiceClosed() {
        }
    }

    /**
     * Used both to wire the clicks and to theme the buttons, so a button added here gets both.
     */
    private static final int[] BUTTONS = {R.id.take_picture_button, R.id.choose_picture_button, R.id.cancel_button};

    @Inject
    ThemeManager mThemeManager;

    /**
     * args must carry "pictureListenerTag", because every listener lookup reads it.
     */
    public static ChoosePictureView newInstance(Bundle args) {
        ChoosePictureView view = new ChoosePictureView();
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_picture, container, false);
        for (int id : BUTTONS) {
            view.findViewById(id).setOnClickListener(this::onButtonClick);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        for (int id : BUTTONS) {
            mThemeManager.applyTheme((TextView) getView().findViewById(id), "login_formsButton_textFont",
                    "login_formsButton_textColor", "login_formsButton_textSize");
        }
    }

    /**
     * Runs every time the view is torn down, after a button click or without one, so the listener
     * hears of the close once per view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PictureListener listener = listener();
        if (listener != null) {
            listener.onPictureChoiceClosed();
        }
    }

    private PictureListener listener() {
        // The host must be a MainActivity, and the presenter registered under the tag must
        // implement PictureListener, or the casts fail.
        return (PictureListener) ((MainActivity) getActivity()).getPresenter(getArguments().getString("pictureListenerTag"));
    }

    /**
     * Cancel matches neither id, so it only goes back; the two other buttons go back first and
     * then start their picture action on the listener fetched beforehand.
     */
    private void onButtonClick(View button) {
        PictureListener listener = listener();
        ((ActivityActionProvider) getActivity()).goBack();
        if (button.getId() == R.id.take_picture_button) {
            listener.takePicture();
        } else if (button.getId() == R.id.choose_picture_button) {
            listener.choosePicture();
        }
    }
}
