/*
 * Fragment that shows a themed survey form and passes its actions to a presenter. onCreateView
 * binds the toolbar, scroll view, field list, send button and privacy line. onActivityCreated then
 * injects the theme and analytics managers and styles and wires those views. The presenter is
 * looked up on MainActivity by the "modulePresenterTag" argument and receives the close, privacy
 * and send actions. It calls back renderViewModel to fill or flag fields and renderToast to
 * confirm a sent survey.
 */
package com.obverel.showtime.vipercomponent.survey.surveyview;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.Keyboards;
import com.obverel.showtime.common.widget.fieldlist.FieldListWidgetView;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.survey.SurveyPresenter;
import com.obverel.showtime.vipercomponent.survey.SurveyView;
import com.obverel.showtime.vipercomponent.survey.surveyview.model.SurveyViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class SurveyViewImpl extends Fragment implements SurveyView {

    /**
     * Default passed to the theme lookup for the toast corner radius in renderToast.
     */
    private static final float DEFAULT_FEEDBACK_TOAST_RADIUS = 30;

    @Inject
    ThemeManager mThemeManager;

    @Inject
    AnalyticsManager mAnalyticsManager;

    private View mToolbarLayout;
    private CustomFontTextView mCloseButton;
    private View mToolbarLine;
    private CustomFontTextView mToolbarTitle;
    private TextView mPrivacyPolicy;
    private FieldListWidgetView mFieldListView;
    private View mSendButton;
    private ScrollView mScrollView;

    public SurveyViewImpl() {
        // public empty constructor to create instance by reflexion
    }

    /**
     * Copies the caller's entries into a new Bundle, so later changes to the caller's top-level
     * mappings do not reach the fragment. The bundle should carry "modulePresenterTag", which
     * getPresenter reads.
     */
    public static SurveyViewImpl newInstance(Bundle bundle) {
        SurveyViewImpl surveyView = new SurveyViewImpl();
        Bundle args = new Bundle();
        args.putAll(bundle);
        surveyView.setArguments(args);
        return surveyView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey, container, false);

        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        mCloseButton = view.findViewById(R.id.close_button);
        mToolbarLine = view.findViewById(R.id.toolbar_line);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mScrollView = view.findViewById(R.id.scroll_view);
        mFieldListView = view.findViewById(R.id.field_list);
        mSendButton = view.findViewById(R.id.send_button);
        mPrivacyPolicy = view.findViewById(R.id.privacy_policy);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((Application) getActivity().getApplication()).getComponent().inject(this);

        setUpView();
    }

    private void setUpView() {
        mToolbarLayout.setBackgroundColor(mThemeManager.getColor("survey_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("survey_navigationBar_lineColor"));
        mThemeManager.applyTheme(mToolbarTitle, "survey_navigationBar_titleFont",
                "survey_navigationBar_titleColor", "survey_navigationBar_titleSize");
        mThemeManager.applyTheme(mCloseButton, "survey_navigationBar_closeButton_titleFont",
                "survey_navigationBar_closeButton_titleColor", "survey_navigationBar_closeButton_titleSize");
        // Every tap handler here hides the soft keyboard first and then forwards to the presenter.
        mCloseButton.setOnClickListener((view) -> {
            Keyboards.hideKeyboard(getActivity(), view);
            hideSurvey();
        });

        // The theme decides whether the localized title is shown upper-cased.
        boolean isUpperCaseTitle = mThemeManager.getBoolean("survey_navigationBar_titleCaps");
        String title = getString(R.string.survey_title);
        mToolbarTitle.setText(isUpperCaseTitle ? title.toUpperCase() : title);

        mToolbarLine.setVisibility(View.VISIBLE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.VISIBLE);
        mToolbarLayout.setVisibility(View.VISIBLE);

        // The privacy line is the label, one space, then the button text. Both spans start at
        // labelText.length()+1 to skip that space, so only the button text is underlined and
        // colored. For example, an 8-character label and a 14-character button give a 23-character
        // string with spans covering 9 to 23.
        String labelText = getString(R.string.survey_privacyPolicy_label);
        String privacyText = labelText + " " + getString(R.string.survey_privacyPolicy_button);

        SpannableString spannableString = new SpannableString(privacyText);
        spannableString.setSpan(new UnderlineSpan(), labelText.length()+1, privacyText.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(mThemeManager.getColor("survey_privacy_linkColor")),
                labelText.length()+1, privacyText.length(), 0);

        mPrivacyPolicy.setText(spannableString);
        mPrivacyPolicy.setOnClickListener((view) -> {
            Keyboards.hideKeyboard(getActivity(), view);
            showPrivacyPolicy();
        });

        mSendButton.setOnClickListener((view) -> {
            Keyboards.hideKeyboard(getActivity(), view);
            sendSurvey();
        });
    }

    /**
     * An error model takes precedence over field content: it leaves the current fields as they are
     * and only scrolls to and marks the named field. Otherwise a present field list is rendered
     * and shown, and a missing one clears and hides the list.
     */
    @Override
    public void renderViewModel(SurveyViewModel viewModel) {
        if (!viewModel.hasError()) {
            if (viewModel.hasFieldList()) {
                mFieldListView.renderViewModel(viewModel.getFieldList());
                mFieldListView.setVisibility(View.VISIBLE);
            } else {
                mFieldListView.removeAllFieldViews();
                mFieldListView.setVisibility(View.GONE);
            }

        } else {
            renderInvalidField(viewModel.getErrorField(), viewModel.getErrorMessage());
        }
    }

    /**
     * Returns without doing anything when the fragment has no activity. Builds a long, vertically
     * centered toast from a custom layout whose background must be a GradientDrawable. It themes
     * the radius, color, text and image, and records the survey-sent analytics event after showing
     * the toast.
     */
    @Override
    public void renderToast(String message) {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        View layout = activity.getLayoutInflater().inflate(R.layout.toast_feedback_sent,
                getActivity().findViewById(R.id.toast_container));

        GradientDrawable gradientDrawable = (GradientDrawable) layout.getBackground();
        gradientDrawable.setCornerRadius(mThemeManager.getFloat("review_negative_feedback_radius", DEFAULT_FEEDBACK_TOAST_RADIUS));
        gradientDrawable.setColor(mThemeManager.getColor("survey_sent_backgroundColor"));

        CustomFontTextView customFontTextView = layout.findViewById(R.id.message);
        ImageView imageView = layout.findViewById(R.id.image);

        mThemeManager.applyTheme(customFontTextView, "survey_sent_textFont", "survey_sent_textColor", "survey_sent_textSize");
        mThemeManager.applyTheme(imageView, "survey_sentImage", "survey_sentImageColor");

        customFontTextView.setText(message);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

        trackSurveySent();
    }

    private void trackSurveySent() {
        mAnalyticsManager.trackEvent(Analytics.Event.CAMPAIGN_SURVEY_SENT);
    }

    /**
     * Scrolls vertically to the bottom edge of the invalid field's row, as reported by getBottom,
     * and then lets the field list display the error text.
     */
    private void renderInvalidField(String field, String error) {
        mScrollView.scrollTo(0, mFieldListView.getFieldListItemView(field).getBottom());
        mFieldListView.renderInvalidField(field, error);
    }

    /**
     * The Bundle holds a "customerMetadataMappingKeys" string array listing every field key, plus
     * one string entry per key holding that field's value. With no fields, the presenter receives
     * an empty Bundle.
     */
    private void sendSurvey() {

        Bundle data = new Bundle();
        Map<String, String> fields = mFieldListView.getFieldListData();

        if (!fields.isEmpty()) {
            Set<String> keysSet = fields.keySet();
            data.putStringArray("customerMetadataMappingKeys",
                    keysSet.toArray(new String[keysSet.size()]));

            for (String key : keysSet) {
                data.putString(key, fields.get(key));
            }
        }

        getPresenter().sendSurvey(data);

    }

    private void showPrivacyPolicy() {
        getPresenter().showPrivacyPolicy();
    }

    private void hideSurvey() {
        getPresenter().hideSurvey();
    }

    /**
     * Returns the presenter registered on MainActivity under the "modulePresenterTag" argument.
     * Returns null when the fragment has no activity or no arguments.
     */
    private SurveyPresenter getPresenter() {
        MainActivity mainActivity = (MainActivity) getActivity();
        Bundle args = getArguments();
        if (mainActivity != null && args != null) {
            return (SurveyPresenter) mainActivity.getPresenter(args.getString("modulePresenterTag"));
        }
        return null;
    }
}
