/*
 * A fragment that lists seat place groups as themed cards under a toolbar with a back arrow and a
 * date/time header. onCreateView inflates the layout and looks up the views, and onActivityCreated
 * injects the ThemeManager and styles them. renderViewModel reads mThemeManager when building the
 * adapter, so it has to run after that injection. It either fills the list with a card adapter
 * whose clicks go to the SeatsPresenter, or clears the list and brings the empty text to the
 * front. The presenter is looked up from the hosting MainActivity on every click rather than held
 * in a field.
 */
package com.obverel.showtime.vipercomponent.seats.seatsview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.common.view.card.BaseCardAdapter;
import com.obverel.showtime.common.view.card.CardAdapterFactory;
import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.seats.SeatsPlaceGroupListView;
import com.obverel.showtime.vipercomponent.seats.SeatsPresenter;
import com.obverel.showtime.vipercomponent.seats.seatsview.model.PlaceGroupsViewModel;

import java.util.List;

import javax.inject.Inject;

public class SeatsPlaceGroupListViewImpl extends TransitionAnimatorFragment implements SeatsPlaceGroupListView {

    private RelativeLayout mView;
    private View mToolbarLayout;
    private CustomFontTextView mToolbarTitle;
    private ImageView mToolbarBackArrow;
    private ImageView mToolbarLine;
    private CustomFontTextView mHeaderTitle;
    private CustomFontTextView mEmptyText;
    private ListView mCardList;

    /**
     * Null until onActivityCreated injects it; initTheme and createCardStyle both read it.
     */
    @Inject
    ThemeManager mThemeManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a RelativeLayout because renderViewModel calls bringChildToFront to choose
        // whether the card list or the empty text is drawn on top.
        mView = (RelativeLayout) inflater.inflate(R.layout.fragment_seats_place_groups, container, false);

        mToolbarLayout = mView.findViewById(R.id.toolbar_layout);
        mToolbarTitle = (CustomFontTextView) mView.findViewById(R.id.toolbar_title);
        mToolbarBackArrow = (ImageView) mView.findViewById(R.id.toolbar_back_arrow);
        mToolbarLine = (ImageView) mView.findViewById(R.id.toolbar_line);

        mHeaderTitle = (CustomFontTextView) mView.findViewById(R.id.header_title);
        mEmptyText = (CustomFontTextView) mView.findViewById(R.id.empty);
        // The list is looked up by the framework id android.R.id.list, so the layout has to use
        // that id.
        mCardList = (ListView) mView.findViewById(android.R.id.list);

        mToolbarBackArrow.setVisibility(View.VISIBLE);
        // Back is handed to the activity's own back handling, which decides how the fragment is
        // left.
        mToolbarBackArrow.setOnClickListener(v -> getActivity().onBackPressed());

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);

        initTheme();
    }

    private void initTheme() {
        mToolbarLayout.setBackgroundColor(mThemeManager.getColor("seats_navigationBar_backgroundColor"));
        mThemeManager.applyTheme(mToolbarTitle,
                "seats_navigationBar_titleFont",
                "seats_navigationBar_titleColor",
                "seats_navigationBar_titleSize");

        mThemeManager.applyTheme(mToolbarBackArrow,
                "seats_navigationBar_backButtonImage",
                "seats_navigationBar_backButtonImageColor");

        mToolbarLine.setBackgroundColor(mThemeManager.getColor("seats_navigationBar_lineColor"));
        mToolbarLine.setVisibility(View.VISIBLE);

        mThemeManager.applyTheme(mHeaderTitle,
                "seats_cardList_sectionHeader_titleFont",
                "seats_cardList_sectionHeader_titleColor",
                "seats_cardList_sectionHeader_titleSize", true);
        mHeaderTitle.setBackgroundColor(mThemeManager.getColor("seats_cardList_sectionHeader_backgroundColor", 0));
    }

    @Override
    public void renderViewModel(PlaceGroupsViewModel placeGroupsViewModel) {
        // There is no else branch, so when the header is not allowed, the toolbar title and header
        // keep whatever an earlier render left.
        if (placeGroupsViewModel.canShowHeader()) {
            mToolbarTitle.setText(placeGroupsViewModel.getToolbarTitle());
            mHeaderTitle.setText(getHeaderTitle(placeGroupsViewModel));
            mToolbarTitle.setVisibility(View.VISIBLE);
        }

        if (placeGroupsViewModel.hasCards()) {
            // Clicks are resolved by index into this list: position 2 passes the third card's id,
            // main title and image URL to showPlaces.
            final List<CardViewModel> cardViewModelList = placeGroupsViewModel.getCardViewModels();
            // Clears any empty message left by an earlier render before the list is shown.
            mEmptyText.setText("");
            mView.bringChildToFront(mCardList);

            BaseCardAdapter adapter = createAdapter(placeGroupsViewModel);
            mCardList.setAdapter(adapter);
            mCardList.setOnItemClickListener((parent, view, position, id) -> {
                CardViewModel cardViewModel = cardViewModelList.get(position);
                getPresenter().showPlaces(cardViewModel.getId(), cardViewModel.getMainTitle(), cardViewModel.getImageUrl());
            });
        } else if (placeGroupsViewModel.canShowEmptyText()) {
            // Reached only when there are no cards; if canShowEmptyText is also false, neither
            // branch runs and the previous content stays.
            mEmptyText.setText(placeGroupsViewModel.getEmptyTextRes());
            mView.bringChildToFront(mEmptyText);
            // Removing the adapter drops the old cards, so none of them can still be clicked.
            mCardList.setAdapter(null);
        }
    }

    /**
     * TODAY and TOMORROW fill their format with the time alone, and DATE uses both date and time;
     * any other value gives an empty header.
     */
    private String getHeaderTitle(PlaceGroupsViewModel placeGroupsViewModel) {
        switch (placeGroupsViewModel.getDateType()) {
            case TODAY:
                return getString(R.string.seats_placeGroups_header_todayAt, placeGroupsViewModel.getHeaderTime());
            case TOMORROW:
                return getString(R.string.seats_placeGroups_header_tomorrowAt, placeGroupsViewModel.getHeaderTime());
            case DATE:
                return getString(R.string.seats_placeGroups_header_dateAt, placeGroupsViewModel.getHeaderDate(), placeGroupsViewModel.getHeaderTime());
        }
        return "";
    }

    /**
     * The cell template and the card style are looked up again on every render that has cards.
     */
    private BaseCardAdapter createAdapter(PlaceGroupsViewModel model) {
        final List<CardViewModel> cardViewModels = model.getCardViewModels();
        ThemeManager.Template template = mThemeManager.getTemplate("seats_cardList_cell_template");
        return CardAdapterFactory.createBaseAdapter(getActivity(), template, createCardStyle(), cardViewModels);
    }

    /**
     * Separator margins come from dimension resources, and the colors, aspect ratio and caps flags
     * are read from the theme now. Title fonts, sizes and colors are passed as theme keys for the
     * adapter to resolve.
     */
    private CardStyle createCardStyle() {
        CardStyle cardStyle = new CardStyle();

        cardStyle.setTopSeparatorMargin(getContext().getResources().getDimension(R.dimen.card_top_separator_margin));
        cardStyle.setBottomSeparatorMargin(getContext().getResources().getDimension(R.dimen.card_bottom_separator_margin));

        cardStyle.setImageAspectRatio(mThemeManager.getFloat("seats_cardList_aspectRatio"));

        cardStyle.setInfoBackgroundColor(mThemeManager.getColor("seats_cardList_cell_info_backgroundColor", 0));
        cardStyle.setInfoSeparatorColor(mThemeManager.getColor("seats_cardList_cell_info_separatorColor"));

        cardStyle.setMainTitleTextCaps(mThemeManager.getBoolean("seats_cardList_cell_titleCaps"));
        cardStyle.setMainTitleTextFontThemeKey("seats_cardList_cell_titleFont");
        cardStyle.setMainTitleTextSizeThemeKey("seats_cardList_cell_titleSize");
        cardStyle.setMainTitleTextColorThemeKey("seats_cardList_cell_titleColor");

        cardStyle.setSecondaryTitleTextCaps(mThemeManager.getBoolean("seats_cardList_cell_subtitleCaps"));
        cardStyle.setSecondaryTitleTextFontThemeKey("seats_cardList_cell_subtitleFont");
        cardStyle.setSecondaryTitleTextSizeThemeKey("seats_cardList_cell_subtitleSize");
        cardStyle.setSecondaryTitleTextColorThemeKey("seats_cardList_cell_subtitleColor");

        cardStyle.setValuesTextCaps(mThemeManager.getBoolean("seats_cardList_cell_valuesCaps"));

        cardStyle.setSeparatorImage(mThemeManager.getDrawable("seats_cardList_cell_separatorImage", "seats_cardList_cell_separatorImageColor"));

        return cardStyle;
    }

    /**
     * Assumes the host activity is a MainActivity; any other host throws a ClassCastException at
     * this cast.
     */
    private SeatsPresenter getPresenter() {
        return (SeatsPresenter) ((MainActivity) getActivity()).getPresenter(SeatsPresenter.TAG);
    }
}
