/*
 * Shows an HTML privacy policy in a web view under a toolbar with a title and close button.
 * newInstance copies the given arguments, and onCreateView binds the views and loads the HTML
 * stored under "privacyPolicy". onActivityCreated then injects the theme manager and themes the
 * toolbar, so theming runs only after the views exist. showPrivacyPolicy writes the HTML back into
 * the arguments and loads it only when the web view exists, so HTML set before the view is built
 * appears once onCreateView runs.
 */
package com.obverel.showtime.common.view.privacypolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * The privacy policy page (arg "privacyPolicy", HTML), closed by its close button or back.
 */
public class PrivacyPolicyView extends Fragment {

    public static final String TAG = PrivacyPolicyView.class.getSimpleName();

    @Inject
    ThemeManager mThemeManager;

    private View mToolbarLayout;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private WebView mWebView;

    public static PrivacyPolicyView newInstance(Bundle args) {
        PrivacyPolicyView view = new PrivacyPolicyView();
        // Copies the bundle, so keys the caller later adds to its own bundle do not reach this
        // fragment's arguments.
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mCloseButton = view.findViewById(R.id.close_button);
        mWebView = view.findViewById(R.id.privacy_policy_web);
        // Close goes through the activity's back handling, the same path as the back key.
        mCloseButton.setOnClickListener(v -> getActivity().onBackPressed());
        mToolbarTitle.setText(R.string.privacyPolicy_title);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.VISIBLE);
        showPrivacyPolicy(getArguments().getString("privacyPolicy"));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        // mThemeManager is null until the injection just above, so every theme call must come
        // after it.
        mToolbarLayout.setBackgroundColor(mThemeManager.getColor("privacyPolicy_navigationBar_backgroundColor"));
        mThemeManager.applyTheme(mToolbarTitle, "privacyPolicy_navigationBar_titleFont",
                "privacyPolicy_navigationBar_titleColor", "privacyPolicy_navigationBar_titleSize");
        mThemeManager.applyTheme(mCloseButton, "privacyPolicy_navigationBar_closeButton_titleFont",
                "privacyPolicy_navigationBar_closeButton_titleColor", "privacyPolicy_navigationBar_closeButton_titleSize");
    }

    public void showPrivacyPolicy(String html) {
        // Keeping the HTML in the arguments lets a later onCreateView reload it when the view is
        // rebuilt; a fragment created without arguments would fail here.
        getArguments().putString("privacyPolicy", html);
        if (mWebView != null) {
            // No base URL or history URL is given, and the HTML is loaded with UTF-8 encoding.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
