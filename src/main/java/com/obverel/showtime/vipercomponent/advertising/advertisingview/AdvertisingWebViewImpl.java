/*
 * Shows a sponsor page in a full-screen WebView with a themed toolbar and a close button.
 * onCreateView inflates the layout, finds the views and sets the title. onActivityCreated then
 * injects ThemeManager, applies colours and fonts, configures the WebView and loads the URL passed
 * under ARG_URL. The progress bar appears when each page starts and is hidden shortly after
 * loading reaches 100. Certificate errors bring up a dialog that must be answered.
 */
package com.obverel.showtime.vipercomponent.advertising.advertisingview;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.service.theme.ThemeManager;

import javax.inject.Inject;

public class AdvertisingWebViewImpl extends Fragment {

    /**
     * Argument key that newInstance callers must fill with the page address; onActivityCreated
     * reads it.
     */
    public static final String ARG_URL = "url";

    @Inject
    ThemeManager mThemeManager;

    private View mToolbar;
    private ImageView mToolbarLine;
    private CustomFontTextView mToolbarTitle;
    private CustomFontTextView mCloseButton;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    /**
     * Copies the caller's entries into a new Bundle, so later changes to the caller's Bundle do
     * not alter the fragment's arguments.
     */
    public static AdvertisingWebViewImpl newInstance(Bundle arguments) {
        AdvertisingWebViewImpl fragment = new AdvertisingWebViewImpl();
        Bundle args = new Bundle();
        args.putAll(arguments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertising, container, false);

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbarTitle = view.findViewById(R.id.toolbar_title);
        mCloseButton = view.findViewById(R.id.close_button);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mWebView = view.findViewById(R.id.advertising_view);
        mToolbarLine = view.findViewById(R.id.toolbar_line);

        String titleStr = getString(R.string.common_sponsor);
        // A resource flag decides whether the sponsor title is upper-cased.
        boolean titleCaps = getResources().getBoolean(R.bool.advertising_navigationBar_titleCaps);
        mToolbarTitle.setText(titleCaps ? titleStr.toUpperCase() : titleStr);

        mCloseButton.setVisibility(View.VISIBLE);
        mToolbarTitle.setVisibility(View.VISIBLE);
        mCloseButton.setOnClickListener((v) -> getActivity().onBackPressed());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);

        applyTheme();
        initWebView();
        mWebView.loadUrl(getArguments().getString(ARG_URL));
    }

    private void applyTheme() {

        mToolbar.setBackgroundColor(mThemeManager.getColor("advertising_navigationBar_backgroundColor"));
        mToolbarLine.setBackgroundColor(mThemeManager.getColor("login_navigationBar_lineColor"));
        mToolbarLine.setVisibility(View.VISIBLE);
        mThemeManager.applyTheme(mToolbarTitle, "advertising_navigationBar_titleFont", "advertising_navigationBar_titleColor", "advertising_navigationBar_titleSize");
        mThemeManager.applyTheme(mCloseButton, "advertising_navigationBar_closeButton_titleFont", "advertising_navigationBar_closeButton_titleColor", "advertising_navigationBar_closeButton_titleSize");
    }

    private void initWebView() {

        // Together with wide view port, this scales the page so its full width fits the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every page start, including in-view redirects, so the bar reappears for
                // each new load.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                SslCertificate certificate = error.getCertificate();
                SslCertificate.DName issuedByDName;
                SslCertificate.DName issuedToDName;

                String issuedByCName = "";
                String issuedToCName = "";

                if (certificate != null) {
                    issuedByDName = certificate.getIssuedBy();
                    issuedByCName = issuedByDName != null ? issuedByDName.getCName() : "";

                    issuedToDName = certificate.getIssuedTo();
                    issuedToCName = issuedToDName != null ? issuedToDName.getCName() : "";
                }

                // The format string takes the issuer common name first and the subject common name
                // second.
                String message = String.format(getString(R.string.cardDetail_ticketDialogSslMessage), issuedByCName, issuedToCName);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(message);

                builder.setPositiveButton(R.string.common_ok, (dialog, which) -> {
                    dialog.dismiss();
                    handler.cancel();
                });

                builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> {
                    handler.cancel();
                    dialog.dismiss();
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        getActivity().onBackPressed();
                    }
                });
                // The dialog can't be dismissed by touching outside it, so the handler is always
                // answered through one of the buttons.
                builder.setCancelable(false);

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Only a progress value of exactly 100 hides the bar; lower values just update it.
                if (newProgress == 100) {
                    hideProgressBar();
                }
            }
        });
    }

    private void hideProgressBar() {
        // The bar is hidden after 100 ms rather than at once, so the full bar stays on screen
        // briefly first.
        mProgressBar.postDelayed(() -> mProgressBar.setVisibility(View.GONE), 100);
    }
}
