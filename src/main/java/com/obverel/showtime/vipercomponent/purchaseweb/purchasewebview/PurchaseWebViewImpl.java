/*
 * Fragment showing the purchase page in a WebView. onCreateView inflates the layout, wires the
 * close button to the presenter's dismissPurchase, and enables JavaScript and DOM storage.
 * onActivityCreated then injects ThemeManager and themes the toolbar and button. renderViewModel
 * installs a page-finished listener and loads the purchase URL; each finished page is checked
 * against the complete-order prefix before the new-order prefix. No presenter is kept in a field:
 * it is looked up from MainActivity on every use, by the tag in the arguments.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.R;
import com.obverel.showtime.app.Application;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.theme.widget.CustomFontTextView;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebPresenter;
import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebView;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.model.PurchaseWebViewModel;

import javax.inject.Inject;

/**
 * The ticket page. A loaded new-order page begins the purchase and a loaded complete-order page
 * completes it, each when its URL matches and the page holds the configured text (if any).
 */
public class PurchaseWebViewImpl extends Fragment implements PurchaseWebView {

    @Inject
    ThemeManager mThemeManager;

    private View mToolbarLayout;
    private CustomFontTextView mCloseButton;
    private WebView mWebView;

    public static PurchaseWebViewImpl newInstance(Bundle args) {
        PurchaseWebViewImpl view = new PurchaseWebViewImpl();
        // The arguments are copied into a new Bundle, so keys later added to or removed from the
        // caller's bundle do not reach the fragment. They must include the presenter tag that
        // getPresenter reads.
        view.setArguments(new Bundle(args));
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_web, container, false);
        mToolbarLayout = view.findViewById(R.id.toolbar_layout);
        mCloseButton = view.findViewById(R.id.close_button);
        mCloseButton.setVisibility(View.VISIBLE);
        // The presenter is resolved at click time, not now, so a presenter registered after
        // creation is still found.
        mCloseButton.setOnClickListener(v -> getPresenter().dismissPurchase());
        mWebView = view.findViewById(R.id.purchase_web);
        // JavaScript must stay enabled, because whenPageHolds reads the page HTML through
        // evaluateJavascript.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((Application) getActivity().getApplication()).getComponent().inject(this);
        // ThemeManager exists only after the inject call above, so this theming cannot move into
        // onCreateView; the views it colours come from onCreateView, which runs first.
        mToolbarLayout.setBackgroundColor(mThemeManager.getColor("purchase_web_navigationBar_backgroundColor"));
        mThemeManager.applyTheme(mCloseButton, "purchase_web_navigationBar_closeButton_titleFont",
                "purchase_web_navigationBar_closeButton_titleColor", "purchase_web_navigationBar_closeButton_titleSize");
    }

    @Override
    public void renderViewModel(PurchaseWebViewModel viewModel) {
        // Each render replaces the previous client, so only the latest view model's prefixes and
        // texts are checked.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The complete-order check comes first, so a URL matching both prefixes completes
                // the purchase rather than beginning it. Example: with new-order prefix a/order
                // and complete-order prefix a/order/done, the page a/order/done/7 completes, while
                // a/order/3 begins.
                if (matches(url, viewModel.getCompleteOrderLoadedUrl())) {
                    whenPageHolds(view, viewModel.getCompleteOrderScrapingContent(), () -> getPresenter().completePurchase());
                } else if (matches(url, viewModel.getNewOrderLoadedUrl())) {
                    whenPageHolds(view, viewModel.getNewOrderScrapingContent(), () -> getPresenter().beginPurchase());
                }
            }
        });
        // Loading starts only after the client is set, so the first page's finish is seen.
        mWebView.loadUrl(viewModel.getPurchaseUrl());
    }

    /**
     * Prefix match, true only when url is non-null, the configured prefix is non-empty and url
     * starts with it. An unset or empty setting therefore never matches. For example, x/done?id=3
     * matches the prefix x/done but not the prefix x/done/3.
     */
    private static boolean matches(String url, String loadedUrl) {
        return url != null && !TextUtils.isEmpty(loadedUrl) && url.startsWith(loadedUrl);
    }

    /**
     * With no configured text, the action runs at once. Otherwise the whole document HTML is
     * fetched asynchronously. The action then runs only if the returned string contains the text
     * and the fragment still has an activity, which getPresenter needs.
     */
    private void whenPageHolds(WebView view, String content, Runnable action) {
        if (TextUtils.isEmpty(content)) {
            action.run();
        } else {
            view.evaluateJavascript("document.documentElement.outerHTML", html -> {
                if (html != null && html.contains(content) && getActivity() != null) {
                    action.run();
                }
            });
        }
    }

    private PurchaseWebPresenter getPresenter() {
        // The casts require the host to be MainActivity and the presenter stored under the
        // argument tag to implement PurchaseWebPresenter; getActivity() is null once the fragment
        // is detached.
        return (PurchaseWebPresenter) ((MainActivity) getActivity()).getPresenter(getArguments().getString("modulePresenterTag"));
    }
}
