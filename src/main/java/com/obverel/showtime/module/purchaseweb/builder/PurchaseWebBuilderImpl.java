/*
 * Supplies the purchase web module's presenter and view fragments together with the tags that
 * identify them, and both fragments are created from the args bundle passed in. The view tag comes
 * from PurchaseWebView.TAG, while the presenter tag is a fixed string here.
 */
package com.obverel.showtime.module.purchaseweb.builder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.showtime.vipercomponent.purchaseweb.PurchaseWebView;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.PurchaseWebPresenterImpl;
import com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.PurchaseWebViewImpl;

public class PurchaseWebBuilderImpl implements PurchaseWebBuilder {

    @Override
    public String getPresenterTag() {
        return "PurchaseWebPresenter";
    }

    @Override
    public String getViewTag() {
        return PurchaseWebView.TAG;
    }

    @Override
    public Fragment buildPresenter(Bundle args) {
        return PurchaseWebPresenterImpl.newInstance(args);
    }

    @Override
    public Fragment buildView(Bundle args) {
        return PurchaseWebViewImpl.newInstance(args);
    }
}
