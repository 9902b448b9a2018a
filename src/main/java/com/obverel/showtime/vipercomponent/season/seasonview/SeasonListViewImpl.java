/*
 * Shows a SeasonViewModel in three steps. onCreateView inflates the layout, keeps the text and
 * list views and wires the clicks; onActivityCreated injects the ThemeManager and applies theme
 * colors and fonts; renderViewModel fills the texts and builds a new card adapter. The model
 * rendered last is stored as the list's tag, and the item click listener reads it to turn a
 * position into a card id. onCardClick is the package-private hook that a subclass overrides to
 * change what a tap does. getPresenter finds the presenter on every call by the tag in the
 * arguments.
 */
package com.obverel.showtime.vipercomponent.season.seasonview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.common.view.card.CardAdapterFactory;
import com.obverel.showtime.common.view.card.model.CardStyle;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.season.SeasonPresenter;
import com.obverel.showtime.vipercomponent.season.SeasonView;
import com.obverel.showtime.vipercomponent.season.seasonview.model.SeasonViewModel;

import javax.inject.Inject;

/**
 * The chosen season and its shows (a tap opens the show), with the button to choose a season.
 */
public class SeasonListViewImpl extends TransitionAnimatorFragment implements SeasonView {

    /**
     * The simple class name, which the presenter uses to find this view; SeasonChoiceViewImpl
     * declares its own TAG that hides this one.
     */
    public static final String TAG = SeasonListViewImpl.class.getSimpleName();

    /**
     * Null until onActivityCreated, and renderViewModel also reads it, so a render has to come
     * after injection.
     */
    @Inject
    ThemeManager mThemeManager;

    private View mView;
    private CustomFontTextView mHeader;
    private CustomFontTextView mSubtitle;
    private CustomFontTextView mEmpty;
    private ListView mList;
    private CustomFontTextView mActionButton;

    public static SeasonListViewImpl newInstance(Bundle args) {
        SeasonListViewImpl view = new SeasonListViewImpl();
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_season, container, false);
        CustomFontTextView title = mView.findViewById(R.id.toolbar_title);
        title.setText(R.string.season_title);
        title.setVisibility(View.VISIBLE);
        View back = mView.findViewById(R.id.toolbar_back_arrow);
        back.setVisibility(View.VISIBLE);
        // Back goes through the activity's back handling, not through the presenter.
        back.setOnClickListener(v -> getActivity().onBackPressed());
        mView.findViewById(R.id.toolbar_line).setVisibility(View.VISIBLE);
        mHeader = mView.findViewById(R.id.header_title);
        mSubtitle = mView.findViewById(R.id.header_subtitle);
        mEmpty = mView.findViewById(R.id.empty);
        mList = mView.findViewById(android.R.id.list);
        mActionButton = mView.findViewById(R.id.action_button);
        mActionButton.setOnClickListener(v -> getPresenter().showSeasonChoice());
        // The position indexes the cards of the model in the tag; renderViewModel sets the tag and
        // the adapter from the same model, so they stay in step.
        mList.setOnItemClickListener((parent, view, position, id) -> onCardClick(
                ((SeasonViewModel) mList.getTag()).getCards().get(position).getId()));
        return mView;
    }

    /**
     * Opens the tapped show; SeasonChoiceViewImpl overrides this to choose a season instead.
     */
    void onCardClick(String id) {
        getPresenter().showShow(id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        mView.setBackgroundColor(mThemeManager.getColor("season_backgroundColor"));
        mView.findViewById(R.id.toolbar_layout).setBackgroundColor(mThemeManager.getColor("season_navigationBar_backgroundColor"));
        mView.findViewById(R.id.toolbar_line).setBackgroundColor(mThemeManager.getColor("season_navigationBar_lineColor"));
        mThemeManager.applyTheme((CustomFontTextView) mView.findViewById(R.id.toolbar_title), "season_navigationBar_titleFont",
                "season_navigationBar_titleColor", "season_navigationBar_titleSize");
        mThemeManager.applyTheme((ImageView) mView.findViewById(R.id.toolbar_back_arrow), "season_navigationBar_backButtonImage",
                "season_navigationBar_backButtonImageColor");
        mThemeManager.applyTheme(mHeader, "season_header_titleFont", "season_header_titleColor", "season_header_titleSize", true);
        mThemeManager.applyTheme(mSubtitle, "season_header_subtitleFont", "season_header_subtitleColor", "season_header_subtitleSize");
        mThemeManager.applyTheme(mEmpty, "season_emptyFont", "season_emptyColor", "season_emptySize");
        mActionButton.setBackgroundColor(mThemeManager.getColor("season_ctaButton_backgroundColor"));
        mThemeManager.applyTheme(mActionButton, "season_ctaButton_textFont", "season_ctaButton_textColor", "season_ctaButton_textSize", true);
    }

    @Override
    public void renderViewModel(SeasonViewModel viewModel) {
        mHeader.setText(viewModel.getHeader());
        mSubtitle.setText(viewModel.getSubtitle());
        // The empty text is always set but shown only when there are no cards.
        mEmpty.setText(viewModel.getEmptyTextRes());
        mEmpty.setVisibility(viewModel.getCards().isEmpty() ? View.VISIBLE : View.GONE);
        // Stored before the new adapter is set, so taps map to this model's cards.
        mList.setTag(viewModel);
        CardStyle style = new CardStyle();
        style.setImageAspectRatio(mThemeManager.getFloat("season_cardList_aspectRatio", 0.5f));
        style.setMainTitleTextFontThemeKey("season_cardList_cell_titleFont");
        style.setMainTitleTextSizeThemeKey("season_cardList_cell_titleSize");
        style.setMainTitleTextColorThemeKey("season_cardList_cell_titleColor");
        style.setSecondaryTitleTextFontThemeKey("season_cardList_cell_subtitleFont");
        style.setSecondaryTitleTextSizeThemeKey("season_cardList_cell_subtitleSize");
        style.setSecondaryTitleTextColorThemeKey("season_cardList_cell_subtitleColor");
        // Each render builds a new adapter from the theme's cell template, the style and the
        // cards.
        mList.setAdapter(CardAdapterFactory.createBaseAdapter(getActivity(),
                mThemeManager.getTemplate("season_cardList_cell_template"), style, viewModel.getCards()));
        // A button text of 0 leaves the button untouched, so a button made visible by an earlier
        // render stays visible.
        if (viewModel.getButtonTextRes() != 0) {
            mActionButton.setText(viewModel.getButtonTextRes());
            mActionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Package-private so that SeasonChoiceViewImpl can call it; the cast requires the tag to name
     * a SeasonPresenter.
     */
    SeasonPresenter getPresenter() {
        return (SeasonPresenter) ((MainActivity) getActivity()).getPresenter(getArguments().getString(Constants.ARG_MODULE_PRESENTER_TAG));
    }
}
