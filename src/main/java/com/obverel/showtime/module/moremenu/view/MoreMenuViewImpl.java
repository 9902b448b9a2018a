/*
 * Shows the "more" menu: a themed toolbar with a profile image and a message badge, a list of menu
 * entries, and a bottom info bar of social channels. onCreateView inflates the layout and wires
 * click handlers that forward to the MoreMenuPresenter looked up on the hosting MainActivity.
 * onActivityCreated then injects the theme and analytics managers and applies theme colors, fonts
 * and placeholder drawables. The presenter pushes state in through the two renderViewModel
 * overloads: one fills the title, list and info bar and logs the screen, the other updates the
 * profile image and badge from the placeholders that initTheme prepared.
 */
package com.obverel.showtime.module.moremenu.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.ToolbarViews;
import com.obverel.showtime.common.view.infobar.InfoBarView;
import com.obverel.showtime.common.view.infobar.model.InfoBarSocialViewModel;
import com.obverel.showtime.module.moremenu.presenter.MoreMenuPresenter;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuItemViewModel;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuProfileViewModel;
import com.obverel.showtime.module.moremenu.view.model.MoreMenuViewModel;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

public class MoreMenuViewImpl extends Fragment implements MoreMenuView {
    private View mLayout;
    private Toolbar mToolbar;
    private ImageView mToolbarProfile;
    private TextView mToolbarUserBadge;
    private ImageView mToolbarLine;
    private CustomFontTextView mToolbarTitle;
    private InfoBarView mInfoBar;
    private ListView mList;

    /**
     * Filled by field injection in onActivityCreated, so it is null while only onCreateView has
     * run.
     */
    @Inject
    ThemeManager mThemeManager;
    @Inject
    AnalyticsManager mAnalyticsManager;

    /**
     * Both placeholders are built once in initTheme; the profile render picks one of them by login
     * state.
     */
    private Drawable mNormalProfilePlaceholder;
    private Drawable mLoggedProfilePlaceholder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_more_menu, container, false);

        mToolbar = (Toolbar) mLayout.findViewById(R.id.toolbar);
        mToolbarProfile = (ImageView) mLayout.findViewById(R.id.toolbar_profile);
        mToolbarUserBadge = (TextView) mLayout.findViewById(R.id.toolbar_user_badge);
        mToolbarTitle = (CustomFontTextView) mLayout.findViewById(R.id.toolbar_title);
        mToolbarLine = (ImageView) mLayout.findViewById(R.id.toolbar_line);
        mList = (ListView) mLayout.findViewById(R.id.more_menu_list);
        mInfoBar = (InfoBarView) mLayout.findViewById(R.id.info_bar_container);
        // Each known channel is first logged with a readable name and then passed to the presenter
        // as a key string; channels not listed fall to the default and do nothing.
        mInfoBar.setOnChannelIconClickListener(new InfoBarView.OnInfoClickListener() {
            @Override
            public void onChannelClick(InfoBarView.Channel channel) {
                switch (channel) {

                    case FACEBOOK:
                        trackSocialSelection("Facebook");
                        openSocialUrl("fbSocialUrl");
                        break;
                    case TWITTER:
                        trackSocialSelection("Twitter");
                        openSocialUrl("twitterSocialUrl");
                        break;
                    case INSTAGRAM:
                        trackSocialSelection("Instagram");
                        openSocialUrl("instagramSocialUrl");
                        break;
                    case YOUTUBE:
                        trackSocialSelection("YouTube");
                        openSocialUrl("youTubeSocialUrl");
                        break;
                    case WEB:
                        trackSocialSelection("WebSite");
                        openSocialUrl("webSiteSocialUrl");
                        break;
                    case EMAIL:
                        trackSocialSelection("Email");
                        openSocialUrl("emailSocialUrl");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCreditsClick() {
                // The event is logged before the presenter navigates, so the tap is recorded even
                // if showing credits replaces this screen.
                mAnalyticsManager.trackEvent(Analytics.Event.SELECT_DEVELOPER);
                getPresenter().showCredits();
            }
        });
        // Tapping the profile image always asks the presenter for the login flow, whatever the
        // login state.
        mToolbarProfile.setOnClickListener(view -> getPresenter().showLogin());
        mToolbarTitle.setVisibility(View.VISIBLE);
        return mLayout;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        initTheme();
    }

    private void initTheme() {
        mToolbar.setBackgroundColor(mThemeManager.getColor("moreMenu_navigationBar_backgroundColor"));

        mToolbarLine.setVisibility(View.VISIBLE);
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("moreMenu_navigationBar_lineColor"));

        mInfoBar.applyTheme(mThemeManager);

        mThemeManager.applyTheme(mToolbarTitle,
                "moreMenu_navigationBar_titleFont",
                "moreMenu_navigationBar_titleColor",
                "moreMenu_navigationBar_titleSize");

        // Each drawable is resolved from an image key plus a color key that tints it.
        mNormalProfilePlaceholder = mThemeManager.getDrawable("moreMenu_navigationBar_profile_normalPlaceholderImage",
                "moreMenu_navigationBar_profile_normalPlaceholderImageColor");
        mLoggedProfilePlaceholder = mThemeManager.getDrawable("moreMenu_navigationBar_profile_loggedPlaceholderImage",
                "moreMenu_navigationBar_profile_loggedPlaceholderImageColor");
    }

    private void openSocialUrl(String key) {
        getPresenter().openSocialUrl(key);
    }

    @Override
    public void renderViewModel(final MoreMenuViewModel viewModel) {
        mToolbarTitle.setText(viewModel.getTitle());

        // A false flag hides the bar here; nothing below sets it back to VISIBLE except the
        // slide-in path.
        if (!viewModel.isMoreMenuBottomBarVisible()) {
            mInfoBar.setVisibility(View.GONE);
        }


        // With no menu items the list keeps whatever adapter and click listener it already had.
        if (viewModel.hasMenuItems()) {
            MoreMenuListAdapter adapter = new MoreMenuListAdapter(getActivity(), viewModel.getMenuItems());

            mList.setAdapter(adapter);
            // The position indexes the same list the adapter was built from, because the lambda
            // reads the captured view model.
            mList.setOnItemClickListener((adapterView, view, position, id) -> {
                MoreMenuItemViewModel selectedItem = viewModel.getMenuItems().get(position);
                getPresenter().showMenuItem(selectedItem.getId(), selectedItem.getType());
            });
        }

        // The bar slides in only when it should show but is not yet visible. Posting to the list
        // defers the animation until the list has been laid out. In every other case the list is
        // anchored above the bar at once, with no animation.
        if (viewModel.isMoreMenuBottomBarVisible() && mInfoBar.getVisibility() != View.VISIBLE) {
            mList.post(() -> MoreMenuViewImpl.this.performBottomBarAnimation());
        } else {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mList.getLayoutParams();
            param.addRule(RelativeLayout.ABOVE, R.id.info_bar_container);
            mList.setLayoutParams(param);
        }

        // Only channels named by the view model are switched on; the others keep the visibility
        // they already had.
        for (InfoBarSocialViewModel channel : viewModel.getSocialViewModels()) {
            mInfoBar.setChannelVisibility(channel.getChannel(), View.VISIBLE);
        }
        trackScreen();
    }

    @Override
    public void renderViewModel(MoreMenuProfileViewModel profileViewModel) {
        if (profileViewModel.canShowUserBadge()) {
            // The badge margins depend on login state, and they are set before the badge becomes
            // visible.
            ToolbarViews.setUserBadgeMargins(getContext(), mToolbarUserBadge, profileViewModel.isCustomerLogged());
            mToolbarUserBadge.setText(profileViewModel.getChatPushMessageCount());
            mToolbarUserBadge.setVisibility(View.VISIBLE);
        } else {
            mToolbarUserBadge.setVisibility(View.GONE);
        }

        // The same login-based placeholder is passed on whether or not a profile image URL exists.
        Drawable defaultPlaceholder = profileViewModel.isCustomerLogged() ?
                mLoggedProfilePlaceholder : mNormalProfilePlaceholder;

        if (!profileViewModel.hasProfileImage()) {
            ToolbarViews.showUserPlaceholder(getContext(), mToolbarProfile, defaultPlaceholder);
        } else {
            ToolbarViews.showUserImage(getContext(), mToolbarProfile, profileViewModel.getProfileImageUrl(), defaultPlaceholder);
        }
        mToolbarProfile.setVisibility(View.VISIBLE);
    }

    private void performBottomBarAnimation() {
        // The posted runnable can run after the fragment has been detached; getResources would
        // then throw, so the animation is skipped.
        if (getActivity() == null) return;

        // The bar starts shifted down by the follow-us height and moves up to its laid-out
        // position. For example, with a height of 96px it starts 96px below its place and ends at
        // 0.
        Animation slideUpAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, getResources().getDimension(R.dimen.more_menu_followUs_height),
                Animation.ABSOLUTE, 0f);

        // Uses the platform's medium animation duration, so the timing follows the system setting
        // rather than a fixed number.
        slideUpAnimation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list is anchored above the bar only once the slide has finished, so it does
                // not shrink before the bar has arrived.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mList.getLayoutParams();
                params.addRule(RelativeLayout.ABOVE, R.id.info_bar_container);
                mList.setLayoutParams(params);
            }
        });
        mInfoBar.startAnimation(slideUpAnimation);
        // The bar becomes visible after the animation is attached, so its first drawn frame is
        // already at the shifted-down start position.
        mInfoBar.setVisibility(View.VISIBLE);
    }

    private void trackSocialSelection(String socialType) {

        Bundle bundle = new Bundle();
        // The channel name goes in as the "social_type" parameter of the SELECT_SOCIAL event.
        bundle.putString("social_type", socialType);
        mAnalyticsManager.trackEvent(Analytics.Event.SELECT_SOCIAL, bundle);
    }

    private void trackScreen() {
        // Logged on each render of the main view model, so a second render logs the screen again.
        mAnalyticsManager.trackScreen(getActivity(), "More Menu");

    }

    private MoreMenuPresenter getPresenter() {
        // Needs the fragment to be attached to a MainActivity; the presenter is found by its TAG
        // on every call rather than cached.
        return (MoreMenuPresenter) ((MainActivity) getActivity()).getPresenter(MoreMenuPresenter.TAG);
    }

}
