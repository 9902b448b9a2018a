package com.obverel.showtime.module.moremenu;

import android.content.Context;
import android.text.TextUtils;

import com.obverel.showtime.R;
import com.obverel.showtime.store.SettingStore;

/** What the more menu offers: social channel URLs (from the settings) and the credits page. */
public class MoreMenuConfig {

    private static final String[] SOCIAL_KEYS = {"fbSocialUrl", "twitterSocialUrl", "instagramSocialUrl",
            "youTubeSocialUrl", "webSiteSocialUrl", "emailSocialUrl"};

    private Context mContext;
    private SettingStore mSettingStore;

    public MoreMenuConfig(Context context, SettingStore settingStore) {
        mContext = context;
        mSettingStore = settingStore;
    }

    /** URL of a social key such as "fbSocialUrl", or null when the app has none. */
    public String getSocialUrl(String key) {
        String url = mSettingStore.getValue("com.obverel.juice." + key, String.class);
        return TextUtils.isEmpty(url) ? null : url;
    }

    /** The bottom bar shows when at least one social channel is set. */
    public boolean isBottomBarVisible() {
        for (String key : SOCIAL_KEYS) {
            if (getSocialUrl(key) != null) {
                return true;
            }
        }
        return false;
    }

    public String getCreditsUrl() {
        return mContext.getString(R.string.moreMenu_creditsUrl);
    }
}
