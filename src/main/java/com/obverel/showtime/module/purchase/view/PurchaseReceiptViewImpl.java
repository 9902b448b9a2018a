/*
 * Shows the receipt after a purchase: a payment result icon and message, a single card for the
 * purchased item, the time, the total, a price per place, and an optional location with a map
 * button. onCreateView binds the views and the done button, and onActivityCreated injects the
 * ThemeManager and themes the toolbar. renderViewModel fills everything from a
 * PurchaseReceiptViewModel, taking the theme keys for the result message and icons from the model
 * itself. The done button and the back press both go through concludePurchase, which asks the
 * PurchasePresenter on the hosting MainActivity to finish and reports whether a presenter was
 * found.
 */
package com.obverel.showtime.module.purchase.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontAutofitTextView;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.card.BaseCardAdapter;
import com.obverel.showtime.common.view.card.CardAdapterFactory;
import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.module.purchase.presenter.PurchasePresenter;
import com.obverel.showtime.module.purchase.view.model.PurchaseReceiptPlaceViewModel;
import com.obverel.showtime.module.purchase.view.model.PurchaseReceiptViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseReceiptViewImpl extends Fragment implements PurchaseReceiptView {

    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mToolbarDoneButton;
    private CustomFontAutofitTextView mHeader;
    private CustomFontAutofitTextView mPaymentResultMessage;
    private ImageView mPaymentResultIconBackground;
    private ImageView mPaymentResultIcon;
    private LinearLayout mCardContainer;
    private TextView mTime;
    private TextView mTotal;
    private TextView mPlaces;
    /**
     * Its click listener is set on each render when location info is shown and cleared otherwise.
     */
    private View mMapButton;

    private View mLocationHeader;
    private View mLocationContainer;
    private View mTicketInfoContainer;

    private TextView mLocationAddress;

    private LinearLayout mPlacesContainer;

    private View mToolbarLayout;

    /**
     * Filled in onActivityCreated; initToolbar and every render rely on it, so both must run after
     * injection.
     */
    @Inject
    ThemeManager mThemeManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_receipt, container, false);

        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        mToolbarTitle = (CustomFontTextView) mToolbarLayout.findViewById(R.id.toolbar_title);
        mToolbarDoneButton = (CustomFontTextView) mToolbarLayout.findViewById(R.id.close_button);
        mPaymentResultIconBackground = (ImageView) view.findViewById(R.id.payment_result_icon_background);
        mPaymentResultIcon = (ImageView) view.findViewById(R.id.payment_result_icon);
        mPaymentResultMessage = (CustomFontAutofitTextView) view.findViewById(R.id.payment_result_message);
        mHeader = (CustomFontAutofitTextView) view.findViewById(R.id.header);
        mCardContainer = (LinearLayout) view.findViewById(R.id.card_container);

        mTime = (TextView) view.findViewById(R.id.time_value);
        mPlaces = (TextView) view.findViewById(R.id.places);
        mTotal = (TextView) view.findViewById(R.id.total_value);

        mLocationAddress = (TextView) view.findViewById(R.id.location_address);
        mLocationHeader = view.findViewById(R.id.location_header);
        mLocationContainer = view.findViewById(R.id.location_container);
        mTicketInfoContainer = view.findViewById(R.id.ticket_info_container);
        mPlacesContainer = (LinearLayout) view.findViewById(R.id.places_values);

        // Uses the same path as onBackPressed, so the done button and the back press conclude the
        // purchase identically.
        mToolbarDoneButton.setOnClickListener(button -> concludePurchase());
        mMapButton = view.findViewById(R.id.map_button);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        initToolbar();
    }

    private void initToolbar() {
        mToolbarLayout.setBackgroundColor(mThemeManager.getColor("purchase_receipt_navigationBar_backgroundColor"));
        // The divider line is looked up inside the toolbar layout, not the whole fragment view.
        View navigationBarLine = mToolbarLayout.findViewById(R.id.toolbar_line);
        navigationBarLine.setBackgroundColor(mThemeManager.getColor("purchase_receipt_navigationBar_lineColor"));
        navigationBarLine.setVisibility(View.VISIBLE);
        mThemeManager.applyTheme(mToolbarTitle,
                "purchase_receipt_navigationBar_titleFont",
                "purchase_receipt_navigationBar_titleColor",
                "purchase_receipt_navigationBar_titleSize");
        mToolbarTitle.setVisibility(View.VISIBLE);

        mThemeManager.applyTheme(mToolbarDoneButton,
                "purchase_receipt_navigationBar_doneButton_titleFont",
                "purchase_receipt_navigationBar_doneButton_titleColor",
                "purchase_receipt_navigationBar_doneButton_titleSize");
        mToolbarDoneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderViewModel(final PurchaseReceiptViewModel viewModel) {
        // The flag controls only the ticket info container; the places title text is set either
        // way.
        int purchaseInfoVisibility = viewModel.canShowPurchaseInfo() ? View.VISIBLE : View.GONE;
        mPlaces.setText(viewModel.getPlacesTitle());
        mTicketInfoContainer.setVisibility(purchaseInfoVisibility);
        mToolbarTitle.setText(viewModel.getToolbarTitle());
        // The done button text is a string resource id from the model that is resolved here, while
        // the header id goes straight to setText(int).
        mToolbarDoneButton.setText(getString(viewModel.getToolbarDoneButtonTextRes()));
        mHeader.setText(viewModel.getHeaderStringRes());
        if (viewModel.canShowLocationInfo()) {
            mLocationAddress.setText(viewModel.getLocationAddress());
            // The lambda captures this view model, so a click sends the location id of the most
            // recent render that had location info.
            mMapButton.setOnClickListener(view -> showMapForPurchase(viewModel));
            mLocationHeader.setVisibility(View.VISIBLE);
            mLocationContainer.setVisibility(View.VISIBLE);
        } else {
            // The address and the listener are cleared so that a previous render's location cannot
            // still be shown or opened.
            mLocationAddress.setText("");
            mLocationHeader.setVisibility(View.GONE);
            mLocationContainer.setVisibility(View.GONE);
            mMapButton.setOnClickListener(null);
        }
        mTime.setText(viewModel.getTime());
        // The total and each place price are formatted with the same summary_price string.
        mTotal.setText(getString(R.string.summary_price, viewModel.getTotal()));

        // The font, color and size keys come from the view model rather than fixed strings, so the
        // message styling follows the model.
        mThemeManager.applyTheme(mPaymentResultMessage,
                viewModel.getPaymentMessageTextFontThemeKey(),
                viewModel.getPaymentMessageTextColorThemeKey(),
                viewModel.getPaymentMessageTextSizeThemeKey());

        mPaymentResultMessage.setText(viewModel.getPaymentMessageStringRes());

        // The background and the icon are each resolved from an image key plus a tint color key
        // supplied by the model.
        Drawable iconBackground = mThemeManager.getDrawable(viewModel.getPaymentBackgroundImageThemeKey(),
                viewModel.getPaymentBackgroundImageColorThemeKey());

        Drawable icon = mThemeManager.getDrawable(viewModel.getPaymentIconImageThemeKey(),
                viewModel.getPaymentIconImageColorThemeKey());

        mPaymentResultIconBackground.setImageDrawable(iconBackground);
        mPaymentResultIcon.setImageDrawable(icon);

        // The adapter wraps a one-element list, so only position 0 is built. Passing a null
        // convert view makes a fresh card each time, and clearing the container first makes a new
        // render replace the old card.
        BaseCardAdapter adapter = createAdapter(viewModel);

        mCardContainer.removeAllViews();
        mCardContainer.addView(adapter.getView(0, null, mCardContainer));

        // The rows are cleared and rebuilt in model order, one row per place, so repeated renders
        // do not pile up old rows.
        mPlacesContainer.removeAllViews();

        for (PurchaseReceiptPlaceViewModel place : viewModel.getPlaceViewModels()) {
            addPlace(place);
        }
    }

    private void addPlace(PurchaseReceiptPlaceViewModel placeModel) {
        // The row is inflated with attachToRoot false, which takes layout params from the
        // container; it is then added explicitly in addPlace.
        View view = LayoutInflater.from(getActivity()).
                inflate(R.layout.list_item_booking_summary_place, mPlacesContainer, false);

        TextView name = (TextView) view.findViewById(R.id.name);
        TextView price = (TextView) view.findViewById(R.id.price);

        name.setText(placeModel.getName());
        price.setText(getString(R.string.summary_price, placeModel.getPrice()));

        mPlacesContainer.addView(view);
    }

    private BaseCardAdapter createAdapter(PurchaseReceiptViewModel viewModel) {
        List<CardViewModel> cardViewModels = new ArrayList<>();
        cardViewModels.add(viewModel.getCardViewModel());

        // The theme template picks the card adapter type. For NICHOLSON the top separator margin
        // from the dimension resource is overridden to 0.
        ThemeManager.Template template = mThemeManager.getTemplate("purchase_receipt_card_template");
        FragmentActivity activity = getActivity();
        CardStyle style = createCardStyle();
        if (template == ThemeManager.Template.NICHOLSON) {
            style.setTopSeparatorMargin(0);
        }
        return CardAdapterFactory.createBaseAdapter(activity, template, style, cardViewModels);
    }

    private CardStyle createCardStyle() {
        CardStyle cardStyle = new CardStyle();
        // Both separator margins come from dimension resources, already converted to pixels.
        cardStyle.setTopSeparatorMargin(getContext().getResources().getDimension(R.dimen.card_top_separator_margin));
        cardStyle.setBottomSeparatorMargin(getContext().getResources().getDimension(R.dimen.card_bottom_separator_margin));
        cardStyle.setImageAspectRatio(mThemeManager.getFloat("purchase_receipt_card_aspectRatio"));

        // Only this color lookup passes an extra 0, and 0 as an ARGB color int is fully
        // transparent.
        cardStyle.setInfoBackgroundColor(mThemeManager.getColor("purchase_receipt_card_info_backgroundColor", 0));
        cardStyle.setInfoSeparatorColor(mThemeManager.getColor("purchase_receipt_card_info_separatorColor"));
        // The caps flags are read as booleans now, while fonts, sizes and colors are stored as
        // theme keys for the card adapter to resolve.
        cardStyle.setMainTitleTextCaps(mThemeManager.getBoolean("purchase_receipt_card_titleCaps"));
        cardStyle.setMainTitleTextFontThemeKey("purchase_receipt_card_titleFont");
        cardStyle.setMainTitleTextSizeThemeKey("purchase_receipt_card_titleSize");
        cardStyle.setMainTitleTextColorThemeKey("purchase_receipt_card_titleColor");
        cardStyle.setSecondaryTitleTextCaps(mThemeManager.getBoolean("purchase_receipt_card_subtitleCaps"));
        cardStyle.setSecondaryTitleTextFontThemeKey("purchase_receipt_card_subtitleFont");
        cardStyle.setSecondaryTitleTextSizeThemeKey("purchase_receipt_card_subtitleSize");
        cardStyle.setSecondaryTitleTextColorThemeKey("purchase_receipt_card_subtitleColor");

        cardStyle.setValuesTextCaps(mThemeManager.getBoolean("purchase_receipt_card_valuesCaps"));
        cardStyle.setValue1TextFontThemeKey("purchase_receipt_card_value1TextFont");
        cardStyle.setValue1TextSizeThemeKey("purchase_receipt_card_value1TextSize");
        cardStyle.setValue1TextColorThemeKey("purchase_receipt_card_value1TextColor");
        cardStyle.setValue2TextFontThemeKey("purchase_receipt_card_value2TextFont");
        cardStyle.setValue2TextSizeThemeKey("purchase_receipt_card_value2TextSize");
        cardStyle.setValue2TextColorThemeKey("purchase_receipt_card_value2TextColor");

        cardStyle.setValue3TextColorThemeKey("purchase_receipt_card_value3TextColor");
        cardStyle.setValue3TextFontThemeKey("purchase_receipt_card_value3TextFont");
        cardStyle.setValue3TextSizeThemeKey("purchase_receipt_card_value3TextSize");
        cardStyle.setValue4TextColorThemeKey("purchase_receipt_card_value4TextColor");
        cardStyle.setValue4TextFontThemeKey("purchase_receipt_card_value4TextFont");
        cardStyle.setValue4TextSizeThemeKey("purchase_receipt_card_value4TextSize");
        cardStyle.setValue5TextColorThemeKey("purchase_receipt_card_value5TextColor");
        cardStyle.setValue5TextFontThemeKey("purchase_receipt_card_value5TextFont");
        cardStyle.setValue5TextSizeThemeKey("purchase_receipt_card_value5TextSize");

        return cardStyle;
    }

    @Override
    public boolean onBackPressed() {
        return concludePurchase();
    }

    private boolean concludePurchase() {
        // The presenter is looked up again for the call itself; each lookup goes through the
        // activity by TAG.
        if (getPresenter() != null) {
            getPresenter().concludePurchase();
            return true;
        }
        return false;
    }

    private void showMapForPurchase(PurchaseReceiptViewModel viewModel) {
        // With no presenter found, the map click is silently ignored.
        if (getPresenter() != null) {
            getPresenter().showMapForPurchase(viewModel.getLocationId());
        }
    }

    private PurchasePresenter getPresenter() {
        // Needs the fragment to be attached to a MainActivity; the presenter is looked up by TAG
        // on each call.
        return (PurchasePresenter) ((MainActivity) getActivity()).getPresenter(PurchasePresenter.TAG);
    }
}
