package com.obverel.juice.service.sharing;

import android.os.Bundle;

public interface ShareManager {

    String EXTRA_TITLE = "com.obverel.juice.share.title";
    String EXTRA_CONTENT = "com.obverel.juice.share.content";
    String EXTRA_APPLICATION_URL = "com.obverel.juice.share.application.url";
    String EXTRA_APPLICATION_NAME = "com.obverel.juice.share.application.name";

    enum Platform {
        FACEBOOK, TWITTER, WHATSAPP, URL, EMAIL
    }

    /** Shares title/content/application url through an Android intent; URL copies the link. */
    void share(Platform platform, Bundle data);
}
