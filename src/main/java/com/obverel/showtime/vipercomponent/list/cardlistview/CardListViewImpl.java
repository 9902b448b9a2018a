/*
 * Shows one card list. It inflates the layout, themes the toolbar, and rebuilds one
 * GroupWidgetView per group from the view model the presenter pushes. The presenter is not held
 * but looked up through the activity by the "modulePresenterTag" argument on each use, so a
 * retained presenter outlives a recreated view. Rendering needs mThemeManager, injected in
 * onActivityCreated. A renderViewModel call before that returns early, and onActivityCreated then
 * calls presenter.updateView to pull the last view model. Card taps go back to the presenter with
 * the card id.
 */
package com.obverel.showtime.vipercomponent.list.cardlistview;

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
import com.obverel.showtime.common.view.card.CardAdapterFactory;
import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.list.CardList;
import com.obverel.showtime.vipercomponent.list.CardListPresenter;
import com.obverel.showtime.vipercomponent.list.CardListView;
import com.obverel.showtime.vipercomponent.list.cardlistview.model.CardListViewModel;

import java.util.EnumSet;

import javax.inject.Inject;

/**
 * Card list screen: a toolbar (with a back button for lists opened from another screen) and the
 * cards in groups. A tap on a card asks the presenter to open it.
 */
public class CardListViewImpl extends Fragment implements CardListView {

    /**
     * Simple class name, usable as this fragment's tag.
     */
    public static final String TAG = CardListViewImpl.class.getSimpleName();

    /**
     * Lists opened on top of another screen; only these show a back button.
     */
    private static final EnumSet<CardList.Type> PUSHED_TYPES =
            EnumSet.of(CardList.Type.MORE_MENU_LIST, CardList.Type.WISH_LIST, CardList.Type.IN_THEATRE);

    /**
     * Null until onActivityCreated injects it; renderViewModel treats null as "not ready yet".
     */
    @Inject
    ThemeManager mThemeManager;

    private View mLayout;
    private View mToolbar;
    private TextView mTitle;
    private TextView mBackButton;
    private View mToolbarLine;
    private LinearLayout mGroups;
    private TextView mEmptyText;

    public static CardListViewImpl newInstance(Bundle args) {
        CardListViewImpl fragment = new CardListViewImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every child view is looked up once here and kept in a field for renderViewModel to
        // update.
        mLayout = inflater.inflate(R.layout.fragment_card_list, container, false);
        mToolbar = mLayout.findViewById(R.id.toolbar);
        mTitle = mLayout.findViewById(R.id.toolbar_title);
        mBackButton = mLayout.findViewById(R.id.back_button);
        mToolbarLine = mLayout.findViewById(R.id.toolbar_line);
        mGroups = mLayout.findViewById(R.id.card_groups);
        mEmptyText = mLayout.findViewById(R.id.empty_text);
        // Reads the same "cardListType" argument as the presenter; any type outside PUSHED_TYPES,
        // or no type at all, hides the button.
        mBackButton.setVisibility(PUSHED_TYPES.contains(getArguments().getSerializable("cardListType")) ? View.VISIBLE : View.GONE);
        // The back button hands off to the activity's normal back handling.
        mBackButton.setOnClickListener(view -> getActivity().onBackPressed());
        return mLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        // Injection on the line above must come first, since updateView may render straight away
        // and renderViewModel needs the theme manager.
        CardListPresenter presenter = getPresenter();
        // Null when no presenter is registered under the tag yet; the presenter then renders this
        // view when its own load completes.
        if (presenter != null) {
            presenter.updateView();
        }
    }

    @Override
    public void renderViewModel(CardListViewModel viewModel) {
        // Before onActivityCreated; that pulls the content again through updateView().
        if (mThemeManager == null) {
            return;
        }
        // Every theme key is built from this prefix; for example, the base factory's prefix
        // "cardList" gives "cardList_backgroundColor".
        String prefix = viewModel.getThemePrefix();
        mLayout.setBackgroundColor(mThemeManager.getColor(prefix + "_backgroundColor"));
        mToolbar.setBackgroundColor(mThemeManager.getColor(prefix + "_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor(prefix + "_navigationBar_lineColor"));
        mThemeManager.applyTheme(mTitle, prefix + "_navigationBar_titleFont", prefix + "_navigationBar_titleColor", prefix + "_navigationBar_titleSize");
        mThemeManager.applyTheme(mBackButton, prefix + "_navigationBar_titleFont", prefix + "_navigationBar_titleColor", prefix + "_navigationBar_titleSize");
        mTitle.setText(viewModel.getTitle());

        // Old groups are removed first so that a re-render, for example after a wish list reload,
        // does not add the cards twice.
        mGroups.removeAllViews();
        // The style and cell template are built once and shared by every group's adapter.
        CardStyle style = createCardStyle(prefix);
        ThemeManager.Template template = mThemeManager.getTemplate(prefix + "_cell_template");
        // Titles and groups are parallel lists filled together by addGroup, so index i pairs a
        // title with its cards.
        for (int i = 0; i < viewModel.getGroups().size(); i++) {
            GroupWidgetView group = new GroupWidgetView(getActivity());
            group.render(prefix, viewModel.getGroupTitles().get(i),
                    CardAdapterFactory.createBaseAdapter(getActivity(), template, style, viewModel.getGroups().get(i)),
                    card -> {
                        // The presenter is looked up at tap time rather than captured at render
                        // time; if none is found, the tap is dropped.
                        CardListPresenter presenter = getPresenter();
                        if (presenter != null) {
                            presenter.showCardDetail(card.getId());
                        }
                    });
            mGroups.addView(group);
        }
        mEmptyText.setText(viewModel.getEmptyText());
        // Shown only when the factory set an empty text, which the base factory does only for a
        // list with no cards.
        mEmptyText.setVisibility(viewModel.getEmptyText() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the card look. Margins come from resources, and the aspect ratio, colours and caps
     * flags are read from the theme now; text fonts, sizes and colours are passed on as theme keys
     * under the same prefix.
     */
    private CardStyle createCardStyle(String prefix) {
        CardStyle style = new CardStyle();
        style.setTopSeparatorMargin(getResources().getDimension(R.dimen.card_top_separator_margin));
        style.setBottomSeparatorMargin(getResources().getDimension(R.dimen.card_bottom_separator_margin));
        style.setImageAspectRatio(mThemeManager.getFloat(prefix + "_cell_aspectRatio"));
        style.setInfoBackgroundColor(mThemeManager.getColor(prefix + "_cell_info_backgroundColor", 0));
        style.setInfoSeparatorColor(mThemeManager.getColor(prefix + "_cell_info_separatorColor"));
        style.setMainTitleTextCaps(mThemeManager.getBoolean(prefix + "_cell_titleCaps"));
        style.setMainTitleTextFontThemeKey(prefix + "_cell_titleFont");
        style.setMainTitleTextSizeThemeKey(prefix + "_cell_titleSize");
        style.setMainTitleTextColorThemeKey(prefix + "_cell_titleColor");
        style.setSecondaryTitleTextCaps(mThemeManager.getBoolean(prefix + "_cell_subtitleCaps"));
        style.setSecondaryTitleTextFontThemeKey(prefix + "_cell_subtitleFont");
        style.setSecondaryTitleTextSizeThemeKey(prefix + "_cell_subtitleSize");
        style.setSecondaryTitleTextColorThemeKey(prefix + "_cell_subtitleColor");
        style.setValuesTextCaps(mThemeManager.getBoolean(prefix + "_cell_valuesCaps"));
        style.setValue1TextFontThemeKey(prefix + "_cell_valuesFont");
        style.setValue1TextSizeThemeKey(prefix + "_cell_valuesSize");
        style.setValue1TextColorThemeKey(prefix + "_cell_valuesColor");
        return style;
    }

    /**
     * Casts whatever the activity holds under the "modulePresenterTag" argument; the result is
     * null when nothing is registered.
     */
    private CardListPresenter getPresenter() {
        return (CardListPresenter) ((MainActivity) getActivity()).getPresenter(getArguments().getString("modulePresenterTag"));
    }
}
