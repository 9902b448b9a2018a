/*
 * Runs a timed review or survey prompt as a retained fragment. After the activity is created, it
 * posts a render that looks up the view by the tag in its arguments and fills it with texts picked
 * by the module type. When the user answers, it closes the prompt module and records the answer in
 * the matching store. For SHOW it also opens the survey or the app review module.
 */
package com.obverel.showtime.vipercomponent.timedaction.timedactionpresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.store.TimedActionStore;
import com.obverel.showtime.vipercomponent.timedaction.TimedAction;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionPresenter;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionView;
import com.obverel.showtime.vipercomponent.timedaction.timedactionview.model.TimedActionViewModel;

/**
 * Timed review or survey prompt (args "moduleType" = Module.TIMED_REVIEW or TIMED_SURVEY).
 */
public class TimedActionPresenterImpl extends Fragment implements TimedActionPresenter {

    /**
     * Copies the caller's bundle into a new one, so later changes to the caller's bundle do not
     * reach the fragment. Retaining the instance keeps it across configuration changes.
     */
    public static TimedActionPresenterImpl newInstance(Bundle bundle) {
        TimedActionPresenterImpl fragment = new TimedActionPresenterImpl();
        fragment.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putAll(bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so that the view, added in the same transaction, exists when it is rendered.
        new Handler(Looper.getMainLooper()).post(this::renderView);
    }

    /**
     * Returns quietly when detached or when no view is registered under the tag. Only the title is
     * resolved to a string here; the message and button texts travel as resource ids.
     */
    private void renderView() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        TimedActionView view = (TimedActionView) activity.getView(getArguments().getString(Constants.ARG_MODULE_PRIMARY_VIEW_TAG));
        if (view != null) {
            boolean survey = isSurvey();
            view.renderViewModel(new TimedActionViewModel(
                    activity.getComponent().getThemeManager().getDrawable("timedAction_logoImage", "timedAction_logoImageColor"),
                    getString(survey ? R.string.timedSurvey_title : R.string.timedReview_title),
                    survey ? R.string.timedSurvey_message : R.string.timedReview_message,
                    survey ? R.string.timedSurvey_show : R.string.timedReview_show,
                    R.string.timedAction_defer,
                    R.string.timedAction_neverAgain));
        }
    }

    @Override
    public void performCallToAction(TimedAction.CallToAction callToAction) {
        MainActivityComponent component = ((MainActivity) getActivity()).getComponent();
        boolean survey = isSurvey();
        TimedActionStore store = survey ? component.getTimedSurveyStore() : component.getTimedReviewStore();
        ModuleManager moduleManager = component.getModuleManager();

        // The prompt closes first for every choice, so the store update and any new module follow
        // its removal.
        moduleManager.deactivateModule(survey ? Module.TIMED_SURVEY : Module.TIMED_REVIEW, true);
        switch (callToAction) {
            case SHOW:
                // Marks the prompt as done before leaving for the target, so it does not come back
                // after the user accepted it.
                store.setNeverAgain(true);
                Bundle args = new Bundle();
                // The survey opens with empty arguments; the review gets a flag for the timed
                // origin and the app-review item type.
                if (survey) {
                    moduleManager.activateModule(Module.SURVEY, ViewAnimation.BOTTOM_UP, args);
                } else {
                    args.putBoolean(Constants.ARG_APP_REVIEW_FROM_TIMED_REVIEW, true);
                    args.putInt(Constants.ARG_ITEM_TYPE, Constants.ITEM_TYPE_APP_REVIEW);
                    moduleManager.activateModule(Module.REVIEW_FROM_TIMED_ACTION, ViewAnimation.BOTTOM_UP, args);
                }
                break;
            case DEFER:
                // For example, now plus 259,200,000 ms, which is three days of 86,400,000 ms each.
                store.setNextPromptDate(System.currentTimeMillis() + TimedAction.DEFER_DELAY_MILLIS);
                break;
            case NEVER_AGAIN:
                store.setNeverAgain(true);
                break;
        }
    }

    /**
     * True only when the module type argument is TIMED_SURVEY; any other or missing value is
     * handled as a review.
     */
    private boolean isSurvey() {
        return getArguments().getSerializable(Constants.ARG_MODULE_TYPE) == Module.TIMED_SURVEY;
    }
}
