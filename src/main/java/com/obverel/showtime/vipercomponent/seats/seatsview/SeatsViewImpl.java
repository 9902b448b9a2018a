/*
 * Hosts seat selection for one place group: a toolbar, a selection container and a confirm button
 * wired to the presenter's bookPlaces. Theming waits for onActivityCreated, where the ThemeManager
 * is injected. renderViewModel picks a map or picker widget by the model's runtime type, swaps it
 * into the container and forwards selections to the presenter. The presenter is looked up through
 * MainActivity each time it is needed and is never stored.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.seats.SeatsPresenter;
import com.obverel.showtime.vipercomponent.seats.SeatsView;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionMapViewModel;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.SeatsSelectionViewModel;

import javax.inject.Inject;

/**
 * Places of one place group: a seat map for numbered groups, else a ticket count picker.
 */
public class SeatsViewImpl extends TransitionAnimatorFragment implements SeatsView {

    public static final String TAG = SeatsViewImpl.class.getSimpleName();

    @Inject
    ThemeManager mThemeManager;

    private View mView;
    private CustomFontTextView mTitle;
    private FrameLayout mSelectionContainer;
    private CustomFontTextView mConfirmButton;

    public static SeatsViewImpl newInstance(Bundle args) {
        SeatsViewImpl view = new SeatsViewImpl();
        // Copies args, so the caller can reuse its bundle without affecting this fragment.
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_seats, container, false);
        mTitle = mView.findViewById(R.id.toolbar_title);
        mSelectionContainer = mView.findViewById(R.id.selection_container);
        mConfirmButton = mView.findViewById(R.id.confirm_button);
        // getPresenter runs at click time, so the button works only while the fragment is attached
        // to a MainActivity.
        mConfirmButton.setOnClickListener(v -> getPresenter().bookPlaces());
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        mView.setBackgroundColor(mThemeManager.getColor("seats_places_backgroundColor"));
        setUpToolbar(this, mView, mThemeManager);
        mConfirmButton.setBackgroundColor(mThemeManager.getColor("seats_ctaButton_backgroundColor"));
        mThemeManager.applyTheme(mConfirmButton, "seats_ctaButton_textFont", "seats_ctaButton_textColor", "seats_ctaButton_textSize", true);
    }

    /** Shows the seats toolbar's title, back arrow (back) and line, in the seats look. */
    static void setUpToolbar(Fragment fragment, View view, ThemeManager themeManager) {
        // All four toolbar ids must exist in the given view; otherwise findViewById returns null
        // and the calls that follow throw.
        view.findViewById(R.id.toolbar_layout).setBackgroundColor(themeManager.getColor("seats_navigationBar_backgroundColor"));
        View line = view.findViewById(R.id.toolbar_line);
        line.setVisibility(View.VISIBLE);
        line.setBackgroundColor(themeManager.getColor("seats_navigationBar_lineColor"));
        TextView title = view.findViewById(R.id.toolbar_title);
        title.setVisibility(View.VISIBLE);
        themeManager.applyTheme(title, "seats_navigationBar_titleFont", "seats_navigationBar_titleColor", "seats_navigationBar_titleSize");
        ImageView back = view.findViewById(R.id.toolbar_back_arrow);
        back.setVisibility(View.VISIBLE);
        // The activity is fetched when the arrow is clicked, not when the toolbar is set up.
        back.setOnClickListener(v -> fragment.getActivity().onBackPressed());
        themeManager.applyTheme(back, "seats_navigationBar_backButtonImage", "seats_navigationBar_backButtonImageColor");
    }

    @Override
    public void renderViewModel(SeatsSelectionViewModel viewModel) {
        mTitle.setText(viewModel.getTitle());
        SeatsSelectionView selectionView;
        // Any model that is not a SeatsSelectionMapViewModel, including the base class, gets the
        // count picker.
        if (viewModel instanceof SeatsSelectionMapViewModel) {
            SeatsSelectionMapView mapView = new SeatsSelectionMapView(getContext());
            // The page's bridge calls arrive on the JavaScript thread.
            mapView.setPlaceSelectedListener((place, selected) -> mapView.post(() -> {
                // Checked when the posted task runs rather than when the callback fired, since the
                // fragment may detach in between. A null place is dropped.
                if (place != null && getActivity() != null) {
                    getPresenter().selectPlace(place, selected);
                }
            }));
            selectionView = mapView;
        } else {
            SeatsSelectionPickerView pickerView = new SeatsSelectionPickerView(getContext());
            // The chosen count goes straight to selectPlaces with no check here.
            pickerView.setPlaceSelectedListener(count -> getPresenter().selectPlaces(count));
            selectionView = pickerView;
        }
        // A new widget is built on every render, so the old one is removed first, leaving exactly
        // one selection view in the container.
        mSelectionContainer.removeAllViews();
        mSelectionContainer.addView(selectionView);
        // The widget is in the container before it receives the model, so its own render runs
        // while it is already attached.
        selectionView.renderViewModel(viewModel);
    }

    private SeatsPresenter getPresenter() {
        // Needs the fragment attached to a MainActivity that holds a presenter under
        // SeatsPresenter.TAG.
        return (SeatsPresenter) ((MainActivity) getActivity()).getPresenter(SeatsPresenter.TAG);
    }
}
