/*
 * Drives both season screens as a retained fragment with no view of its own. onActivityCreated
 * takes the MainActivity component and posts the first list render. renderSeason turns the
 * manager's current season into show cards. showSeasonChoice opens the choice view and fetches the
 * seasons, and chooseSeason stores one and then goes back and re-renders the list. Each render
 * looks up its view by tag and is skipped when the view is absent. mSeasons is filled only by a
 * successful fetch and read by chooseSeason, so a choice has to follow a completed fetch.
 */
package com.obverel.showtime.vipercomponent.season.seasonpresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Item;
import com.obverel.juice.model.Rerun;
import com.obverel.juice.model.Season;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.util.Items;
import com.obverel.showtime.common.view.card.model.CardViewModel;
import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.vipercomponent.season.SeasonPresenter;
import com.obverel.showtime.vipercomponent.season.SeasonView;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonChoiceViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.SeasonListViewImpl;
import com.obverel.showtime.vipercomponent.season.seasonview.model.SeasonViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The season subscription: the chosen season's shows, and the choice among the seasons on offer
 * (choosing one arms the reminder alarms).
 */
public class SeasonPresenterImpl extends Fragment implements SeasonPresenter {

    /**
     * Set in onActivityCreated; every other method uses it, so they run only after that.
     */
    private MainActivityComponent mComponent;
    /**
     * Null until showSeasonChoice has had a successful fetch.
     */
    private List<Season> mSeasons;

    public static SeasonPresenterImpl newInstance(Bundle args) {
        SeasonPresenterImpl presenter = new SeasonPresenterImpl();
        // The instance and its fields survive activity recreation; onActivityCreated then runs
        // again, refreshes mComponent and re-renders.
        presenter.setRetainInstance(true);
        presenter.setArguments(new Bundle(args));
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mComponent = ((MainActivity) getActivity()).getComponent();
        // Runs renderSeason on a later turn of the main thread instead of right away; if the list
        // view still cannot be found, render does nothing.
        new Handler(Looper.getMainLooper()).post(this::renderSeason);
    }

    private void renderSeason() {
        // With no season, the list shows the "none" header, no description, no cards and a
        // "choose" button; otherwise it shows the name, the description, the shows and a "change"
        // button.
        Season season = mComponent.getSeasonManager().getSeason();
        List<CardViewModel> cards = new ArrayList<>();
        if (season != null) {
            for (Integer showId : season.getShowIds()) {
                // Show ids with no stored item are skipped, so there can be fewer cards than ids.
                Item item = Item.PIVOT.queryForId(showId);
                if (item != null) {
                    // The subtitle is the next rerun or null; the image is the first image's URL,
                    // or null when the item has none.
                    cards.add(createCard(String.valueOf(showId), item.getTranslatedTitle(), getNextDate(item),
                            item.getImages().isEmpty() ? null : item.getImages().get(0).getRealImageUrl()));
                }
            }
        }
        render(SeasonListViewImpl.TAG, new SeasonViewModel(season != null ? season.getName() : getString(R.string.season_none),
                season != null ? season.getDescription() : null, cards, R.string.season_noShows,
                season != null ? R.string.season_change : R.string.season_choose));
    }

    /**
     * Returns the first rerun, in list order, whose date is after now, formatted as the medium
     * date, a space and the time; returns null when no rerun lies in the future.
     */
    private String getNextDate(Item item) {
        Date now = new Date();
        for (Rerun rerun : item.getReruns()) {
            if (rerun.getDate().after(now)) {
                return DateFormat.getMediumDateFormat(getContext()).format(rerun.getDate()) + " "
                        + DateFormat.getTimeFormat(getContext()).format(rerun.getDate());
            }
        }
        return null;
    }

    @Override
    public void showSeasonChoice() {
        Bundle args = new Bundle();
        // This presenter's own tag goes into the arguments, so the choice view can look it up
        // through MainActivity.
        args.putString(Constants.ARG_MODULE_PRESENTER_TAG, getTag());
        // The view opens before the fetch starts; its content arrives only in the callback.
        mComponent.getModuleManager().showModuleView(ModuleView.SEASON_CHOICE, ViewAnimation.RIGHT_TO_LEFT, args);
        mComponent.getDialogProvider().showProgressDialog();
        mComponent.getSeasonManager().fetchSeasons(new Callback() {
            @Override
            public void onFetchSeasonsFinished(List<Season> seasons, SeasonManager.ResultCode result, String message) {
                // On failure or after detachment nothing is rendered, and the choice view keeps
                // whatever it already shows.
                if (finished(result)) {
                    mSeasons = seasons;
                    List<CardViewModel> cards = new ArrayList<>();
                    for (Season season : seasons) {
                        // The card id is the season id as a string, the same form that
                        // chooseSeason compares against; these cards have no image.
                        cards.add(createCard(String.valueOf(season.getId()), season.getName(), season.getDescription(), null));
                    }
                    // Button text 0 makes renderViewModel leave the action button as it is.
                    render(SeasonChoiceViewImpl.TAG, new SeasonViewModel(getString(R.string.season_choice_header),
                            getString(R.string.season_choice_subtitle), cards, R.string.season_choice_empty, 0));
                }
            }
        });
    }

    @Override
    public void chooseSeason(String id) {
        for (Season season : mSeasons) {
            // Ids are compared as strings, so season id 7 matches "7"; each matching season starts
            // its own choose call.
            if (String.valueOf(season.getId()).equals(id)) {
                mComponent.getDialogProvider().showProgressDialog();
                mComponent.getSeasonManager().chooseSeason(season, new Callback() {
                    @Override
                    public void onChooseSeasonFinished(Season chosen, SeasonManager.ResultCode result, String message) {
                        if (finished(result)) {
                            // Leaves the choice view, then renderSeason reads the manager's season
                            // again to refresh the list.
                            mComponent.getActivityActionProvider().goBack();
                            renderSeason();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showShow(String id) {
        Bundle args = new Bundle();
        // Integer.valueOf throws NumberFormatException if the id is not numeric.
        args.putString(Constants.ARG_MODEL_ID, Items.createModelId(Item.class, Integer.valueOf(id)));
        args.putSerializable(Constants.ARG_MODULE_TYPE, CardDetailModule.Type.CARD_DETAIL);
        mComponent.getModuleManager().activateModule(Module.CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT, args);
    }

    private static CardViewModel createCard(String id, String title, String subtitle, String imageUrl) {
        CardViewModel card = new CardViewModel();
        card.setId(id);
        card.setMainTitle(title);
        card.setSecondaryTitle(subtitle);
        card.setImageUrl(imageUrl);
        return card;
    }

    private void render(String tag, SeasonViewModel viewModel) {
        // The finder returns null when no view has that tag, and the cast assumes that any view it
        // finds implements SeasonView.
        SeasonView view = (SeasonView) mComponent.getModuleComponentFinder().getView(tag);
        if (view != null) {
            view.renderViewModel(viewModel);
        }
    }

    /** Dismisses the progress dialog; true for a result to show, else shows the error. */
    private boolean finished(SeasonManager.ResultCode result) {
        // A callback can arrive after the fragment has detached; in that case it returns false
        // before touching the dialogs or the resources.
        if (getActivity() == null) {
            return false;
        }
        mComponent.getDialogProvider().dismissProgressDialog();
        // NETWORK_NOT_AVAILABLE gets its own message; every other non-OK code gets the generic
        // error.
        if (result != SeasonManager.ResultCode.OK) {
            mComponent.getDialogProvider().showAlertDialog(getString(result == SeasonManager.ResultCode.NETWORK_NOT_AVAILABLE
                    ? R.string.common_networkUnavailable : R.string.common_genericError));
        }
        return result == SeasonManager.ResultCode.OK;
    }

    /**
     * Empty defaults, so each anonymous callback overrides only the method it expects.
     */
    private abstract static class Callback implements SeasonManager.SeasonManagerCallback {

        @Override
        public void onFetchSeasonsFinished(List<Season> seasons, SeasonManager.ResultCode result, String message) {
        }

        @Override
        public void onChooseSeasonFinished(Season season, SeasonManager.ResultCode result, String message) {
        }
    }
}
