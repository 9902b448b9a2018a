/*
 * Shows a terms-of-service pop-up as a fragment: it inflates and binds its views, styles them from
 * the theme, then fills them from a PopUpViewModel. Views are bound in onViewCreated, and the
 * managers are injected in onActivityCreated before applyTheme runs. renderViewModel relies on
 * those managers and on the cached placeholder, so it has to come after injection. Clicks on the
 * labels and buttons go to a PopUpPresenter that is looked up from MainActivity through the
 * "modulePresenterTag" argument each time, rather than held as a field. The primary button also
 * sends the states of both checkboxes.
 */
package com.obverel.showtime.vipercomponent.popup.popupview;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.bumptech.glide.Glide;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.popup.PopUpPresenter;
import com.obverel.showtime.vipercomponent.popup.PopUpView;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpCtaViewModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

import javax.inject.Inject;

public class TosPopUpViewImpl extends TransitionAnimatorFragment implements PopUpView {

    /**
     * Both managers stay null until the component injects them in onActivityCreated; nothing may
     * use them earlier.
     */
    @Inject
    ResourceManager mResourceManager;

    @Inject
    ThemeManager mThemeManager;

    /**
     * The inflated root is kept so applyTheme can set the full-screen background colour.
     */
    private View mView;

    private ViewGroup mContentContainer;
    private ImageView mContentImage;
    private CustomFontTextView mContentTitle;
    private CustomFontTextView mContentSubtitle;
    private CustomFontTextView mContentHeaderTitle;
    private View mContentDescriptionContainer;
    private WebView mContentDescription;

    private AppCompatCheckBox mTosCheckBox;
    private CustomFontTextView mTosText;

    private View mProfilePushCheckboxLayout;
    private AppCompatCheckBox mProfilePushCheckBox;
    private CustomFontTextView mProfilePushText;

    private CustomFontTextView mPrimaryCtaButton;
    private CustomFontTextView mSecondaryCtaButton;

    /**
     * Themed placeholder loaded once after injection; it fills the image when none is supplied,
     * while Glide loads and when loading fails.
     */
    private Drawable mPlaceholder;

    /**
     * The caller's entries are copied into a new Bundle, so later puts on the caller's bundle do
     * not change the fragment's arguments. getPresenter later reads "modulePresenterTag" from
     * these arguments.
     */
    public static TosPopUpViewImpl newInstance(Bundle args) {
        TosPopUpViewImpl view = new TosPopUpViewImpl();
        Bundle bundle = new Bundle();
        bundle.putAll(args);
        view.setArguments(bundle);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_popup_tos, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every later method touches these fields without null checks, so they must be bound
        // before applyTheme or renderViewModel runs.
        mContentContainer = view.findViewById(R.id.content_container);
        mContentHeaderTitle = view.findViewById(R.id.content_header_title);
        mContentImage = view.findViewById(R.id.content_image);
        mContentTitle = view.findViewById(R.id.content_title);
        mContentSubtitle = view.findViewById(R.id.content_subtitle);
        mContentDescriptionContainer = view.findViewById(R.id.content_message_container);
        mContentDescription = view.findViewById(R.id.content_message);

        mTosCheckBox = view.findViewById(R.id.tos_checkbox);
        mTosText = view.findViewById(R.id.tos_checkbox_text);

        mProfilePushCheckboxLayout = view.findViewById(R.id.profile_push_checkbox_layout);
        mProfilePushCheckBox = view.findViewById(R.id.profile_push_checkbox);
        mProfilePushText = view.findViewById(R.id.profile_push_checkbox_text);

        mPrimaryCtaButton = view.findViewById(R.id.primary_cta_button);
        mSecondaryCtaButton = view.findViewById(R.id.secondary_cta_button);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((Application) getActivity().getApplication())
                .getComponent()
                .inject(this);

        // The placeholder is fetched here because mThemeManager exists only after the injection
        // just above.
        mPlaceholder = mThemeManager.getDrawable("popup_content_placeholderImage");

        // The image has no width until the first layout pass, so the listener keeps firing until
        // the width is positive. It then sets height = width × ratio and removes itself, so the
        // sizing happens once.
        mContentImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int width = mContentImage.getWidth();

                        if (width > 0) {
                            float ratio = mThemeManager.getFloat("popup_content_imageAspectRatio");
                            // Converting through Double truncates toward zero; for example a width
                            // of 1000 and a ratio of 0.5625 gives 562.5, which becomes a height of
                            // 562.
                            mContentImage.getLayoutParams().height = Double.valueOf(width * ratio).intValue();

                            mContentImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });

        applyTheme();
    }

    private void applyTheme() {
        // getContext is null once the fragment is detached, and in that case no styling is
        // attempted.
        if (getContext() == null) {
            return;
        }

        mView.setBackgroundColor(mThemeManager.getColor("popup_backgroundColor"));

        Integer contentBackground = mThemeManager.getColor("popup_content_backgroundColor");
        ((GradientDrawable) mContentContainer.getBackground()).setColor(contentBackground);

        mThemeManager.applyTheme(mContentHeaderTitle, "popup_content_header_titleFont", "popup_content_header_titleColor", "popup_content_header_titleSize", true);
        mThemeManager.applyTheme(mContentTitle, "popup_content_titleFont", "popup_content_titleColor", "popup_content_titleSize", true);
        mThemeManager.applyTheme(mContentSubtitle, "popup_content_subtitleFont", "popup_content_subtitleColor", "popup_content_subtitleSize", true);

        // set background color for html view
        mContentDescriptionContainer.setBackgroundColor(mThemeManager.getColor("popup_content_backgroundColor"));
        mContentDescription.setBackgroundColor(mThemeManager.getColor("popup_content_backgroundColor"));

        // Each state set is paired with the colour at the same index, and the first matching set
        // wins: unchecked boxes get the unselected colour, checked boxes the selected one.
        ColorStateList checkBoxStates = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked} // checked
                },
                new int[]{
                        mThemeManager.getColor("popup_checkbox_unselectedColor"),
                        mThemeManager.getColor("popup_checkbox_selectedColor")
                }
        );
        CompoundButtonCompat.setButtonTintList(mTosCheckBox, checkBoxStates);
        CompoundButtonCompat.setButtonTintList(mProfilePushCheckBox, checkBoxStates);

        // The label is assembled as firstLabel, TOS, secondLabel, privacy, separated by single
        // spaces, so the span offsets below can be worked out from the lengths of the pieces.
        String tosLabelStart = mResourceManager.getString("customer_authorization_tos_agreement_firstLabel");
        String tosLabelMiddle = (tosLabelStart + " " + mResourceManager.getString("customer_authorization_tos"));
        String tosLabelEnd = mResourceManager.getString("customer_authorization_tos_agreement_secondLabel");
        String tosLabelLast = tosLabelEnd + " " + mResourceManager.getString("customer_authorization_privacy");

        String spannableTosText = tosLabelMiddle + " " + tosLabelLast;
        SpannableString tosTextSpannable = new SpannableString(spannableTosText);

        // TOS
        tosTextSpannable.setSpan(new UnderlineSpan(), tosLabelStart.length() + 1, tosLabelMiddle.length(), 0);
        tosTextSpannable.setSpan(
                new ForegroundColorSpan(mThemeManager.getColor("popup_checkbox_label_linkColor")),
                tosLabelStart.length() + 1,
                tosLabelMiddle.length(),
                0
        );
        // PRIVACY POLICY
        tosTextSpannable.setSpan(new UnderlineSpan(), tosLabelMiddle.length() + tosLabelEnd.length() + 2, spannableTosText.length(), 0);
        // The privacy span begins after the middle, the second label and two spaces. Continuing
        // the example with "and the" (7), it starts at 18 + 7 + 2 = 27 and runs to the end,
        // covering "Privacy Policy".
        tosTextSpannable.setSpan(
                new ForegroundColorSpan(mThemeManager.getColor("popup_checkbox_label_linkColor")),
                tosLabelMiddle.length() + tosLabelEnd.length() + 2,
                spannableTosText.length(),
                0
        );

        // This applyTheme call sets font, colour and size only; the text is then replaced with the
        // spanned label, which carries the link colour and underline on top of the themed colour.
        mThemeManager.applyTheme(mTosText, "popup_checkbox_label_textFont", "popup_checkbox_label_textColor", "popup_checkbox_label_textSize");
        mTosText.setText(tosTextSpannable);
        // The listener sits on the whole text view, not on the spans, so a tap anywhere on the
        // label opens the privacy policy. A missing presenter silently ignores the tap.
        mTosText.setOnClickListener(v -> {
            PopUpPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.performShowPrivacyPolicy();
            }
        });

        // profile push
        String profilePushLabel1 = mResourceManager.getString("customer_authorization_pushNotification_agreement");
        String profilePushLabel2 = profilePushLabel1 + " " + mResourceManager.getString("customer_authorization_privacy");
        SpannableString profilePushTextSpannable = new SpannableString(profilePushLabel2);
        profilePushTextSpannable.setSpan(new UnderlineSpan(), profilePushLabel1.length() + 1, profilePushLabel2.length(), 0);
        profilePushTextSpannable.setSpan(
                new ForegroundColorSpan(mThemeManager.getColor("popup_checkbox_label_linkColor")),
                profilePushLabel1.length() + 1,
                profilePushLabel2.length(),
                0
        );

        mThemeManager.applyTheme(mProfilePushText, "popup_checkbox_label_textFont", "popup_checkbox_label_textColor", "popup_checkbox_label_textSize");
        mProfilePushText.setText(profilePushTextSpannable);
        mProfilePushText.setOnClickListener(v -> {
            PopUpPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.performShowPrivacyPolicy();
            }
        });

        // primary cta
        Integer primaryCtaBackground = mThemeManager.getColor("popup_ctaButton_primary_backgroundColor");
        // Only colours and fonts are set for the buttons here; their text, listeners and
        // visibility come from renderViewModel.
        mPrimaryCtaButton.setBackgroundColor(primaryCtaBackground);
        mThemeManager.applyTheme(mPrimaryCtaButton, "popup_ctaButton_primary_textFont", "popup_ctaButton_primary_textColor", "popup_ctaButton_primary_textSize", true);

        // secondary cta
        Integer secondaryCtaBackground = mThemeManager.getColor("popup_ctaButton_secondary_backgroundColor");
        mSecondaryCtaButton.setBackgroundColor(secondaryCtaBackground);
        mThemeManager.applyTheme(mSecondaryCtaButton, "popup_ctaButton_secondary_textFont", "popup_ctaButton_secondary_textColor", "popup_ctaButton_secondary_textSize", true);
    }

    /**
     * Fills the views from the model: optional text rows, the two CTAs, the push checkbox row, the
     * image and the HTML description. Theme flags decide whether texts are upper-cased.
     */
    @Override
    public void renderViewModel(PopUpViewModel viewModel) {
        // content container
        boolean isHeaderTitleCapitalized = mThemeManager.getBoolean("popup_content_header_titleCaps");
        // toUpperCase without an argument uses the device's default locale.
        String headerTitle = viewModel.getHeaderTitle();
        mContentHeaderTitle.setText(isHeaderTitleCapitalized
                ? headerTitle.toUpperCase()
                : headerTitle);

        // Hidden title and subtitle use GONE, so the space they would take collapses.
        if (viewModel.canShowTitle()) {
            boolean isTitleCapitalized = mThemeManager.getBoolean("popup_content_titleCaps");
            String title = viewModel.getTitle();
            mContentTitle.setText(isTitleCapitalized
                    ? title.toUpperCase()
                    : title);
            mContentTitle.setVisibility(View.VISIBLE);
        } else {
            mContentTitle.setVisibility(View.GONE);
        }

        if (viewModel.canShowSubtitle()) {
            boolean isSubtitleCapitalized = mThemeManager.getBoolean("popup_content_subtitleCaps");
            String subtitle = viewModel.getSubtitle();
            mContentSubtitle.setText(isSubtitleCapitalized
                    ? subtitle.toUpperCase()
                    : subtitle);
            mContentSubtitle.setVisibility(View.VISIBLE);
        } else {
            mContentSubtitle.setVisibility(View.GONE);
        }

        if (viewModel.hasPrimaryCta()) {
            PopUpCtaViewModel primaryCtaViewModel = viewModel.getPrimaryCtaViewModel();
            mPrimaryCtaButton.setText(primaryCtaViewModel.getTitle());
            // The checkbox states are read when the button is clicked, not when the model is
            // rendered, and are sent under "tosAccepted" and "ProfilePushAccepted". The primary
            // CTA is the only one that sends extras.
            mPrimaryCtaButton.setOnClickListener(v -> {
                PopUpPresenter presenter = getPresenter();
                if (presenter != null) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("tosAccepted", mTosCheckBox.isChecked());
                    extras.putBoolean("ProfilePushAccepted", mProfilePushCheckBox.isChecked());
                    presenter.performCallToAction(primaryCtaViewModel.getType(), extras);
                }
            });
            mPrimaryCtaButton.setVisibility(View.VISIBLE);
        } else {
            // Hidden CTAs use INVISIBLE rather than GONE, so each button keeps its space and the
            // other one does not shift.
            mPrimaryCtaButton.setVisibility(View.INVISIBLE);
        }

        if (viewModel.hasSecondaryCta()) {
            PopUpCtaViewModel secondaryCtaViewModel = viewModel.getSecondaryCtaViewModel();
            mSecondaryCtaButton.setText(secondaryCtaViewModel.getTitle());
            mSecondaryCtaButton.setOnClickListener(v -> {
                PopUpPresenter presenter = getPresenter();
                if (presenter != null) {
                    // The secondary CTA calls the overload without extras, so its action receives
                    // no checkbox states.
                    presenter.performCallToAction(secondaryCtaViewModel.getType());
                }
            });
            mSecondaryCtaButton.setVisibility(View.VISIBLE);
        } else {
            mSecondaryCtaButton.setVisibility(View.INVISIBLE);
        }

        // Hiding the push row does not reset its checkbox, so the primary click still sends that
        // checkbox's current state.
        if (viewModel.canShowPushCheckbox()) {
            mProfilePushCheckboxLayout.setVisibility(View.VISIBLE);
        } else {
            mProfilePushCheckboxLayout.setVisibility(View.GONE);
        }

        if (viewModel.canShowImage()) {
            // Without an image the placeholder is set directly and Glide is not involved.
            loadImage(viewModel.getImageUrl());
        } else {
            mContentImage.setImageDrawable(mPlaceholder);
        }

        mContentDescription.getSettings().setJavaScriptEnabled(true);
        // The description is loaded as UTF-8 HTML with no base URL and no history URL.
        mContentDescription.loadDataWithBaseURL(
                null,
                viewModel.getDescription(),
                "text/html",
                "UTF-8",
                null
        );
    }

    private void loadImage(String url) {
        // Glide ties the request to this fragment's context. dontAnimate drops the transition, so
        // the image replaces the placeholder without a fade.
        Glide.with(getContext())
                .load(url)
                .placeholder(mPlaceholder)
                .error(mPlaceholder)
                .dontAnimate()
                .into(mContentImage);
    }

    /**
     * The presenter is resolved on every call. The result is null when the arguments are missing
     * or the fragment has no activity, and the cast expects the host to be a MainActivity.
     */
    private PopUpPresenter getPresenter() {
        Bundle args = getArguments();
        MainActivity mainActivity = (MainActivity) getActivity();

        if (args != null && mainActivity != null) {
            String presenterTag = args.getString("modulePresenterTag");
            return (PopUpPresenter) mainActivity.getPresenter(presenterTag);
        } else {
            return null;
        }
    }

}
