/*
 * Shows the booking summary: a header, one row per held place with its name and price, the total,
 * and a buy button that hands off to the seats presenter's buyBooking. onCreateView inflates the
 * layout and finds the views. The ThemeManager is injected only in onActivityCreated, so all
 * theming happens there, after the views exist. renderViewModel fills the views from a
 * BookingSummaryViewModel, can be called again and again, and needs onCreateView to have run
 * first. The toolbar look is shared with SeatsViewImpl through its static setUpToolbar.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.seats.SeatsBookingSummaryView;
import com.obverel.showtime.vipercomponent.seats.SeatsPresenter;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.BookingSummaryViewModel;

import javax.inject.Inject;

/**
 * The held places with their prices and the total, and the button that goes on to the payment.
 */
public class SeatsBookingSummaryViewImpl extends TransitionAnimatorFragment implements SeatsBookingSummaryView {

    public static final String TAG = SeatsBookingSummaryViewImpl.class.getSimpleName();

    /**
     * Null until onActivityCreated injects it, so nothing may be themed before then.
     */
    @Inject
    ThemeManager mThemeManager;

    private View mView;
    private CustomFontTextView mTitle;
    private CustomFontTextView mHeader;
    private LinearLayout mPlaces;
    private CustomFontTextView mTotal;
    private CustomFontTextView mBuyButton;

    /**
     * Stores a copy of args rather than args itself, so later changes to the caller's bundle do
     * not reach this fragment's arguments.
     */
    public static SeatsBookingSummaryViewImpl newInstance(Bundle args) {
        SeatsBookingSummaryViewImpl view = new SeatsBookingSummaryViewImpl();
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_seats_booking_summary, container, false);
        mTitle = mView.findViewById(R.id.toolbar_title);
        mHeader = mView.findViewById(R.id.header_title);
        mPlaces = mView.findViewById(R.id.places_values);
        mTotal = mView.findViewById(R.id.total_value);
        mBuyButton = mView.findViewById(R.id.buy_button);
        // The presenter is looked up through the host activity when the button is clicked. The
        // activity must be a MainActivity holding a presenter under SeatsPresenter.TAG.
        mBuyButton.setOnClickListener(v -> ((SeatsPresenter) ((MainActivity) getActivity())
                .getPresenter(SeatsPresenter.TAG)).buyBooking());
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        // Runs right after the injection above, which is what makes mThemeManager usable here.
        mView.setBackgroundColor(mThemeManager.getColor("seats_summary_backgroundColor"));
        // Reuses the seats toolbar setup, so this layout must hold the same toolbar ids that
        // SeatsViewImpl expects.
        SeatsViewImpl.setUpToolbar(this, mView, mThemeManager);
        mThemeManager.applyTheme(mHeader, "seats_summary_header_textFont", "seats_summary_header_textColor", "seats_summary_header_textSize", true);
        mThemeManager.applyTheme(mTotal, "seats_summary_total_textFont", "seats_summary_total_textColor", "seats_summary_total_textSize");
        mBuyButton.setBackgroundColor(mThemeManager.getColor("seats_ctaButton_backgroundColor"));
        mThemeManager.applyTheme(mBuyButton, "seats_ctaButton_textFont", "seats_ctaButton_textColor", "seats_ctaButton_textSize", true);
    }

    @Override
    public void renderViewModel(BookingSummaryViewModel viewModel) {
        mTitle.setText(viewModel.getTitle());
        mHeader.setText(viewModel.getHeader());
        mTotal.setText(viewModel.getTotal());
        // Clearing first keeps repeated renders from stacking rows: a model with two places always
        // leaves exactly two rows.
        mPlaces.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each entry needs at least two elements, index 0 for the name and index 1 for the price.
        // A shorter array throws ArrayIndexOutOfBoundsException.
        for (String[] place : viewModel.getPlaces()) {
            // Inflated with the container as parent, so it gets that container's layout params,
            // but it is not attached; addView below attaches it.
            View row = inflater.inflate(R.layout.list_item_booking_summary_place, mPlaces, false);
            ((TextView) row.findViewById(R.id.name)).setText(place[0]);
            ((TextView) row.findViewById(R.id.price)).setText(place[1]);
            mPlaces.addView(row);
        }
    }
}
