/*
 * Fragment for the user area. onCreateView inflates the layout, keeps the picture, name and e-mail
 * views, and routes the picture, back arrow and every button to the UserPresenter found through
 * MainActivity. onActivityCreated then themes the toolbar and buttons, loads the placeholder
 * drawable and reports the screen to analytics. renderViewModel fills the texts and picture and
 * hides buttons according to the view model's flags, so it needs the view to exist and, for a
 * themed placeholder, needs onActivityCreated to have run first.
 */
package com.obverel.showtime.vipercomponent.user.userview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.app.MainActivityComponent;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.common.util.ToolbarViews;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.user.UserPresenter;
import com.obverel.showtime.vipercomponent.user.UserView;
import com.obverel.showtime.vipercomponent.user.userview.model.UserViewModel;

/**
 * User area: picture (tap to change it), name, e-mail and the links; "continue" when opened for a
 * purchase.
 */
public class UserViewImpl extends Fragment implements UserView {

    public static final String TAG = UserViewImpl.class.getSimpleName();

    /**
     * Every id here gets the shared click handler and the form-button theme; continue_button has
     * no branch of its own in onButtonClick and so acts like back.
     */
    private static final int[] BUTTONS = {R.id.update_profile_button, R.id.chat_button, R.id.season_button,
            R.id.wish_list_button, R.id.in_theatre_button, R.id.logout_button, R.id.continue_button};

    private ImageView mPicture;
    private TextView mName;
    private TextView mEmail;
    /**
     * Set in onActivityCreated; until then it is null and is passed as null to the picture
     * helpers.
     */
    private Drawable mPlaceholder;

    public static UserViewImpl newInstance(Bundle args) {
        UserViewImpl view = new UserViewImpl();
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        mPicture = view.findViewById(R.id.user_image);
        mName = view.findViewById(R.id.user_name);
        mEmail = view.findViewById(R.id.user_email);
        // Listeners look the presenter up at click time, so no presenter is needed while
        // inflating.
        mPicture.setOnClickListener(v -> getPresenter().showPictureChoice());
        View back = view.findViewById(R.id.toolbar_back_arrow);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> getPresenter().goBack());
        for (int id : BUTTONS) {
            view.findViewById(id).setOnClickListener(this::onButtonClick);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivityComponent component = ((MainActivity) getActivity()).getComponent();
        ThemeManager themeManager = component.getThemeManager();
        View view = getView();

        // Theme values are read by string key from the ThemeManager; the toolbar reuses the login
        // navigation bar keys.
        view.findViewById(R.id.toolbar).setBackgroundColor(themeManager.getColor("login_navigationBar_backgroundColor"));
        view.findViewById(R.id.toolbar_line).setBackgroundColor(themeManager.getColor("login_navigationBar_lineColor"));
        themeManager.applyTheme((ImageView) view.findViewById(R.id.toolbar_back_arrow),
                "login_navigationBar_backButtonImage", "login_navigationBar_backButtonImageColor");
        TextView title = view.findViewById(R.id.toolbar_title);
        themeManager.applyTheme(title, "login_navigationBar_titleFont", "login_navigationBar_titleColor",
                "login_navigationBar_titleSize");
        String text = getString(R.string.user_toolbarTitle);
        // Casing follows the theme flag; toUpperCase without arguments uses the default locale.
        title.setText(themeManager.getBoolean("login_navigationBar_titleCaps") ? text.toUpperCase() : text);
        for (int id : BUTTONS) {
            themeManager.applyTheme((TextView) view.findViewById(id), "login_formsButton_textFont",
                    "login_formsButton_textColor", "login_formsButton_textSize");
        }
        // The placeholder reuses the more-menu logged-in profile image together with its tint key.
        mPlaceholder = themeManager.getDrawable("moreMenu_navigationBar_profile_loggedPlaceholderImage",
                "moreMenu_navigationBar_profile_loggedPlaceholderImageColor");

        component.getAnalyticsManager().trackScreen(getActivity(), Analytics.ScreenName.USER_AREA);
    }

    private void onButtonClick(View button) {
        UserPresenter presenter = getPresenter();
        int id = button.getId();
        if (id == R.id.update_profile_button) {
            presenter.showUpdateProfile();
        } else if (id == R.id.chat_button) {
            presenter.showChat();
        } else if (id == R.id.season_button) {
            presenter.showSeason();
        } else if (id == R.id.wish_list_button) {
            presenter.showWishList();
        } else if (id == R.id.in_theatre_button) {
            presenter.showInTheatreList();
        } else if (id == R.id.logout_button) {
            presenter.logout();
        } else {
            // Reached by continue_button, the only listed id without its own branch, so continuing
            // out of a purchase goes back the same way the arrow does.
            presenter.goBack();
        }
    }

    @Override
    public void renderViewModel(UserViewModel viewModel) {
        mName.setText(viewModel.getName());
        mEmail.setText(viewModel.getEmail());
        // A null or empty URL shows the placeholder; otherwise the URL is loaded, with the
        // placeholder handed along as well.
        if (TextUtils.isEmpty(viewModel.getPictureUrl())) {
            ToolbarViews.showUserPlaceholder(getContext(), mPicture, mPlaceholder);
        } else {
            ToolbarViews.showUserImage(getContext(), mPicture, viewModel.getPictureUrl(), mPlaceholder);
        }
        View view = getView();
        // GONE rather than INVISIBLE, so hidden buttons take no space; continue is shown only when
        // the area was opened for a purchase.
        view.findViewById(R.id.chat_button).setVisibility(viewModel.isChatEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.season_button).setVisibility(viewModel.isSeasonEnabled() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.continue_button).setVisibility(viewModel.isForPurchase() ? View.VISIBLE : View.GONE);
    }

    private UserPresenter getPresenter() {
        // Before the fragment is attached, getActivity returns null; inside another activity the
        // cast fails.
        return (UserPresenter) ((MainActivity) getActivity()).getPresenter(UserPresenter.TAG);
    }
}
