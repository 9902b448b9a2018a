/*
 * Fragment that shows a web page under a themed toolbar. All of its work happens in onCreateView:
 * it injects the theme manager, sets the toolbar title from the "title" argument, colors the title
 * and bar from the theme with fixed fallbacks, then loads the "url" argument in a WebView with
 * JavaScript on and hides the progress bar when a page finishes.
 */
package com.obverel.showtime.vipercomponent.detail.carddetailview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.view.animator.TransitionAnimatorFragment;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

/**
 * A web page opened from the card detail (args "title" and "url").
 */
public class CardDetailWebView extends TransitionAnimatorFragment {

    public static final String TAG = CardDetailWebView.class.getSimpleName();

    @Inject ThemeManager mThemeManager;

    public static CardDetailWebView newInstance(Bundle args) {
        CardDetailWebView view = new CardDetailWebView();
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_card_detail_web, container, false);
        TextView title = view.findViewById(R.id.web_title);
        title.setText(getArguments().getString("title"));
        title.setTextColor(mThemeManager.getColor("cardDetail_webPage_titleColor", Color.WHITE));
        view.findViewById(R.id.web_toolbar).setBackgroundColor(
                mThemeManager.getColor("cardDetail_webPage_barColor", 0xFF37474F));
        ProgressBar progress = view.findViewById(R.id.web_progress);
        WebView webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // onPageFinished fires for every completed page load, and nothing shows the bar again, so
        // it stays hidden during later navigation inside the view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }
}
