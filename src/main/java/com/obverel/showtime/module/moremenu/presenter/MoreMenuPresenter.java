package com.obverel.showtime.module.moremenu.presenter;

import com.obverel.showtime.common.misc.ContentSupplier;

/** loadContent() renders the menu and the profile; updateContent() the profile only (e.g. after a login). */
public interface MoreMenuPresenter extends ContentSupplier {

    String TAG = "MoreMenuPresenter";

    void showCredits();

    void showLogin();

    /** key: a social setting name such as "fbSocialUrl". */
    void openSocialUrl(String key);

    void showMenuItem(int id, int type);
}
