/*
 * Fragment for a timed prompt showing a logo, title, message and three buttons. The buttons map to
 * the SHOW, DEFER and NEVER_AGAIN call-to-actions of a presenter found on MainActivity by the
 * "modulePresenterTag" argument. onCreateView binds the views and wires clicks, and onViewCreated
 * hides the soft keyboard. onActivityCreated injects the theme manager and then styles each text
 * view and button background. The presenter supplies the logo and texts through renderViewModel.
 */
package com.obverel.showtime.vipercomponent.timedaction.timedactionview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.timedaction.TimedAction;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionPresenter;
import com.obverel.showtime.vipercomponent.timedaction.TimedActionView;
import com.obverel.showtime.vipercomponent.timedaction.timedactionview.model.TimedActionViewModel;

import javax.inject.Inject;

public class TimedActionViewImpl extends TransitionAnimatorFragment implements TimedActionView {

    @Inject
    ThemeManager mThemeManager;

    private ImageView mLogo;
    private CustomFontTextView mTitle;
    private CustomFontTextView mFeedbackMessage;
    private CustomFontTextView mSendFeedbackButton;
    private CustomFontTextView mAskMeLaterButton;
    private CustomFontTextView mNoThanksButton;


    public TimedActionViewImpl() {
        // public empty constructor to create instance by reflexion
    }

    /**
     * Copies the caller's entries into a fresh Bundle set as arguments. getPresenter later reads
     * "modulePresenterTag" from these arguments.
     */
    public static TimedActionViewImpl newInstance(Bundle bundle) {
        TimedActionViewImpl timedActionView = new TimedActionViewImpl();
        Bundle args = new Bundle();
        args.putAll(bundle);
        timedActionView.setArguments(args);
        return timedActionView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timed_action, container,false);

        mLogo = view.findViewById(R.id.logo);
        mTitle = view.findViewById(R.id.title);
        mFeedbackMessage = view.findViewById(R.id.feedback_message);
        mSendFeedbackButton = view.findViewById(R.id.feedback_button);
        // Each click looks the presenter up at tap time rather than keeping a reference, so it
        // reaches whatever MainActivity currently holds under the tag.
        mSendFeedbackButton.setOnClickListener((v) -> getPresenter().performCallToAction(TimedAction.CallToAction.SHOW));
        mAskMeLaterButton = view.findViewById(R.id.ask_later_button);
        mAskMeLaterButton.setOnClickListener((v) -> getPresenter().performCallToAction(TimedAction.CallToAction.DEFER));
        mNoThanksButton = view.findViewById(R.id.no_thanks_button);
        mNoThanksButton.setOnClickListener((v) -> getPresenter().performCallToAction(TimedAction.CallToAction.NEVER_AGAIN));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();

        // getContext is null once the fragment is detached, so the keyboard is hidden only while
        // attached.
        if (context != null) {
            Keyboards.hideKeyboard(context, view);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((Application) getActivity().getApplication()).getComponent().inject(this);

        applyTheme();
    }

    /**
     * Each button gets its background color from the theme first, then its font, text color and
     * size. The title call passes an extra true flag to applyTheme, which the other calls do not.
     */
    private void applyTheme() {

        mThemeManager.applyTheme(mTitle,"timedAction_navigationBar_titleFont",
                "timedAction_navigationBar_titleColor", "timedAction_navigationBar_titleSize", true);
        mThemeManager.applyTheme(mFeedbackMessage,"timedAction_message_textFont",
                "timedAction_message_textColor", "timedAction_message_textSize");

        mSendFeedbackButton.setBackgroundColor(mThemeManager.getColor("timedAction_feedbackButton_backgroundColor"));
        mThemeManager.applyTheme(mSendFeedbackButton,"timedAction_feedbackButton_textFont",
                "timedAction_feedbackButton_textColor", "timedAction_feedbackButton_textSize");

        mAskMeLaterButton.setBackgroundColor(mThemeManager.getColor("timedAction_askLaterButton_backgroundColor"));
        mThemeManager.applyTheme(mAskMeLaterButton,"timedAction_askLaterButton_textFont",
                "timedAction_askLaterButton_textColor", "timedAction_askLaterButton_textSize");

        mNoThanksButton.setBackgroundColor(mThemeManager.getColor("timedAction_noButton_backgroundColor"));
        mThemeManager.applyTheme(mNoThanksButton,"timedAction_noButton_textFont",
                "timedAction_noButton_textColor", "timedAction_noButton_textSize");
    }

    /**
     * The logo drawable and title are used as given. The message and the three button labels
     * arrive as string resource ids and are resolved here with getString, so the model must carry
     * valid ids.
     */
    @Override
    public void renderViewModel(TimedActionViewModel viewModel) {
        mLogo.setImageDrawable(viewModel.getLogo());
        mTitle.setText(viewModel.getTitle());
        mFeedbackMessage.setText(getString(viewModel.getFeedbackMessage()));

        mSendFeedbackButton.setText(getString(viewModel.getShowTargetActionStringRes()));

        mAskMeLaterButton.setText(getString(viewModel.getDeferStringRes()));

        mNoThanksButton.setText(getString(viewModel.getNeverAgainStringRes()));


    }

    /**
     * Requires arguments holding "modulePresenterTag" and an attached MainActivity. The result is
     * cast to TimedActionPresenter.
     */
    private TimedActionPresenter getPresenter() {
        String tag = getArguments().getString("modulePresenterTag");
        return (TimedActionPresenter) ((MainActivity) getActivity()).getPresenter(tag);
    }

}
