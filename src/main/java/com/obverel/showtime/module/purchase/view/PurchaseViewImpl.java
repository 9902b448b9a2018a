/*
 * Builds the payment screen from its layout, themes it once injection has run, and fills in the
 * show, time, total and place rows when the presenter calls renderViewModel. Its buttons talk back
 * through the activity: close triggers the activity's back handling, and pay finds the purchase
 * presenter by tag and calls pay.
 */
package com.obverel.showtime.module.purchase.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.module.purchase.presenter.PurchasePresenter;
import com.obverel.showtime.module.purchase.view.model.PurchaseReceiptPlaceViewModel;
import com.obverel.showtime.module.purchase.view.model.PurchaseViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * Payment screen: the show, the performance time, the chosen places and the total, and a pay button.
 */
public class PurchaseViewImpl extends Fragment implements PurchaseView {

    public static final String TAG = "PurchaseViewImpl";

    @Inject
    ThemeManager mThemeManager;

    private View mToolbarLayout;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private CustomFontTextView mTitle;
    private CustomFontTextView mPayButton;
    private TextView mTime;
    private TextView mTotal;
    /**
     * Holds one inflated row per place and is cleared on each render.
     */
    private LinearLayout mPlacesContainer;

    public static PurchaseViewImpl newInstance(Bundle args) {
        PurchaseViewImpl fragment = new PurchaseViewImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        // The toolbar title and close button are looked up inside the toolbar layout, not in the
        // whole fragment view.
        mToolbarTitle = mToolbarLayout.findViewById(R.id.toolbar_title);
        mCloseButton = mToolbarLayout.findViewById(R.id.close_button);
        mTitle = view.findViewById(R.id.title);
        mTime = view.findViewById(R.id.time_value);
        mTotal = view.findViewById(R.id.total_value);
        mPlacesContainer = view.findViewById(R.id.places_values);
        mPayButton = view.findViewById(R.id.pay_button);

        mToolbarTitle.setText(R.string.purchase_title);
        mCloseButton.setText(R.string.common_cancel);
        // Cancel runs the activity's back handling, the same as the system back key.
        mCloseButton.setOnClickListener(v -> getActivity().onBackPressed());
        mPayButton.setOnClickListener(v -> {
            // The presenter is looked up on each click, so a press before it is registered does
            // nothing instead of failing.
            PurchasePresenter presenter = (PurchasePresenter) ((MainActivity) getActivity()).getPresenter(PurchasePresenter.TAG);
            if (presenter != null) {
                presenter.pay();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);

        mToolbarLayout.setBackgroundColor(mThemeManager.getColor("purchase_navigationBar_backgroundColor"));
        // The toolbar's divider line is themed directly by its id, because it is not kept in a
        // field.
        mToolbarLayout.findViewById(R.id.toolbar_line).setBackgroundColor(mThemeManager.getColor("purchase_navigationBar_lineColor"));
        mThemeManager.applyTheme(mToolbarTitle, "purchase_navigationBar_titleFont",
                "purchase_navigationBar_titleColor", "purchase_navigationBar_titleSize");
        mThemeManager.applyTheme(mCloseButton, "purchase_navigationBar_closeButton_titleFont",
                "purchase_navigationBar_closeButton_titleColor", "purchase_navigationBar_closeButton_titleSize");
        mThemeManager.applyTheme(mTitle, "purchase_titleFont", "purchase_titleColor", "purchase_titleSize");
        mPayButton.setBackgroundColor(mThemeManager.getColor("purchase_payButton_backgroundColor"));
        mThemeManager.applyTheme(mPayButton, "purchase_payButton_titleFont", "purchase_payButton_titleColor",
                "purchase_payButton_titleSize");
    }

    @Override
    public void renderViewModel(PurchaseViewModel viewModel) {
        mTitle.setText(viewModel.getTitle());
        mTime.setText(viewModel.getTime());
        // The total and each place price use the same summary_price string, so they share one
        // price format.
        mTotal.setText(getString(R.string.summary_price, viewModel.getTotal()));
        // Clearing first stops a second render from adding the rows again.
        mPlacesContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (PurchaseReceiptPlaceViewModel place : viewModel.getPlaceViewModels()) {
            // Inflated against the container to get its layout params, but not attached until the
            // addView call below.
            View row = inflater.inflate(R.layout.list_item_booking_summary_place, mPlacesContainer, false);
            ((TextView) row.findViewById(R.id.name)).setText(place.getName());
            ((TextView) row.findViewById(R.id.price)).setText(getString(R.string.summary_price, place.getPrice()));
            mPlacesContainer.addView(row);
        }
    }
}
