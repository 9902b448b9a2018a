/*
 * Fragment that inflates the push pop-up layout, themes its parts once the activity exists, and
 * fills them from a PopUpViewModel when renderViewModel is called. The theme manager is injected
 * in onActivityCreated, after onCreateView has found the views, so theming and rendering must come
 * after that step. Clicks on the call to action go to the presenter that the host MainActivity
 * registered under the tag in this fragment's arguments.
 */
package com.obverel.showtime.vipercomponent.popup.popupview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.popup.PopUpPresenter;
import com.obverel.showtime.vipercomponent.popup.PopUpView;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

import javax.inject.Inject;

/**
 * Pop-up of a push message: header, card title, subtitle, image, message and one call to action.
 */
public class PushPopUpViewImpl extends TransitionAnimatorFragment implements PopUpView {

    @Inject
    ThemeManager mThemeManager;

    /**
     * View references are set in onCreateView and are null until then.
     */
    private View mView;
    private ImageView mContentImage;
    private CustomFontTextView mHeaderTitle;
    private CustomFontTextView mTitle;
    private CustomFontTextView mSubtitle;
    private CustomFontTextView mMessage;
    private CustomFontTextView mPrimaryCtaButton;

    public static PushPopUpViewImpl newInstance(Bundle args) {
        PushPopUpViewImpl view = new PushPopUpViewImpl();
        // The arguments are copied into a new Bundle, so later changes to the caller's bundle do
        // not reach this fragment.
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_popup_push, container, false);
        mContentImage = mView.findViewById(R.id.content_image);
        mHeaderTitle = mView.findViewById(R.id.content_header_title);
        mTitle = mView.findViewById(R.id.content_title);
        mSubtitle = mView.findViewById(R.id.content_subtitle);
        mMessage = mView.findViewById(R.id.content_message);
        mPrimaryCtaButton = mView.findViewById(R.id.primary_cta_button);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);

        // Injection must precede these lines because each of them uses the theme manager. The
        // content container's background must be a GradientDrawable in the layout, or the cast
        // throws.
        mView.setBackgroundColor(mThemeManager.getColor("popup_backgroundColor"));
        ((GradientDrawable) mView.findViewById(R.id.content_container).getBackground())
                .setColor(mThemeManager.getColor("popup_content_backgroundColor"));
        mThemeManager.applyTheme(mHeaderTitle, "popup_content_header_titleFont", "popup_content_header_titleColor", "popup_content_header_titleSize", true);
        mThemeManager.applyTheme(mTitle, "popup_content_titleFont", "popup_content_titleColor", "popup_content_titleSize", true);
        mThemeManager.applyTheme(mSubtitle, "popup_content_subtitleFont", "popup_content_subtitleColor", "popup_content_subtitleSize", true);
        // The message is themed without the trailing true flag that the other texts pass.
        mThemeManager.applyTheme(mMessage, "popup_content_messageFont", "popup_content_messageColor", "popup_content_messageSize");
        mPrimaryCtaButton.setBackgroundColor(mThemeManager.getColor("popup_ctaButton_primary_backgroundColor"));
        mThemeManager.applyTheme(mPrimaryCtaButton, "popup_ctaButton_primary_textFont", "popup_ctaButton_primary_textColor", "popup_ctaButton_primary_textSize", true);
    }

    @Override
    public void renderViewModel(PopUpViewModel viewModel) {
        mHeaderTitle.setText(viewModel.getHeaderTitle());
        mTitle.setText(viewModel.getTitle());
        // Title and subtitle visibility follow the model's flags, while the message is hidden only
        // when its text is null or empty.
        mTitle.setVisibility(viewModel.canShowTitle() ? View.VISIBLE : View.GONE);
        mSubtitle.setText(viewModel.getSubtitle());
        mSubtitle.setVisibility(viewModel.canShowSubtitle() ? View.VISIBLE : View.GONE);
        mMessage.setText(viewModel.getDescription());
        mMessage.setVisibility(TextUtils.isEmpty(viewModel.getDescription()) ? View.GONE : View.VISIBLE);

        if (viewModel.canShowImage()) {
            // The same placeholder drawable is shown while loading and on failure. dontAnimate
            // skips Glide's fade-in, so the image appears directly.
            Drawable placeholder = mThemeManager.getDrawable("popup_content_placeholderImage");
            Glide.with(getContext()).load(viewModel.getImageUrl()).placeholder(placeholder).error(placeholder)
                    .dontAnimate().into(mContentImage);
            mContentImage.setVisibility(View.VISIBLE);
        } else {
            mContentImage.setVisibility(View.GONE);
        }

        if (viewModel.hasPrimaryCta()) {
            mPrimaryCtaButton.setText(viewModel.getPrimaryCtaViewModel().getTitle());
            // The listener captures this view model and looks up the presenter at click time. It
            // passes only the CTA type, with no extra bundles.
            mPrimaryCtaButton.setOnClickListener(v -> getPresenter()
                    .performCallToAction(viewModel.getPrimaryCtaViewModel().getType()));
            mPrimaryCtaButton.setVisibility(View.VISIBLE);
        } else {
            mPrimaryCtaButton.setVisibility(View.GONE);
        }
    }

    private PopUpPresenter getPresenter() {
        // Requires arguments holding "modulePresenterTag" and a MainActivity host. The presenter
        // found is cast to PopUpPresenter, so it must implement that interface.
        return (PopUpPresenter) ((MainActivity) getActivity()).getPresenter(getArguments().getString("modulePresenterTag"));
    }
}
