package com.obverel.showtime.common.theme;

import android.content.Context;

import com.obverel.showtime.service.theme.ThemeManager;

import java.util.Locale;

/**
 * Themed HTML pages that wrap content shown in web views.
 */
public final class WebViewTemplates {

    private static final String CONTENT = "{{content}}";

    public enum Template {
        SIMPLE_CONTENT(""),
        CARD_DETAIL("img{max-width:100%;height:auto}"),
        PRIVACY_POLICY("h1,h2,h3{font-size:1.2em}");

        private final String mStyle;

        Template(String style) {
            mStyle = style;
        }
    }

    private WebViewTemplates() {
    }

    /**
     * A page styled from the given theme keys, with {{content}} where renderTemplate puts the
     * html. The font key is kept for the callers' shape; pages use the device's sans-serif.
     */
    public static String loadContentTemplate(Context context, ThemeManager themeManager, Template template,
                                             String fontKey, String sizeKey, String backgroundColorKey,
                                             int margin, String textColorKey, String linkColorKey) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
                + String.format(Locale.US, "body{margin:%dpx;font-family:sans-serif;font-size:%.0fpx;color:%s;background-color:%s}a{color:%s}",
                margin, themeManager.getFloat(sizeKey), themeManager.getColorHex(textColorKey),
                themeManager.getColorHex(backgroundColorKey), themeManager.getColorHex(linkColorKey))
                + template.mStyle + "</style></head><body>" + CONTENT + "</body></html>";
    }

    public static String loadCardDetailTemplate(Context context, ThemeManager themeManager) {
        return loadContentTemplate(context, themeManager, Template.CARD_DETAIL,
                "cardDetail_description_font", "cardDetail_description_size",
                "cardDetail_backgroundColor", 16, "cardDetail_description_color",
                "cardDetail_description_linkColor");
    }

    public static String loadPrivacyPolicyTemplate(Context context, ThemeManager themeManager) {
        return loadContentTemplate(context, themeManager, Template.PRIVACY_POLICY,
                "privacyPolicy_content_font", "privacyPolicy_content_size",
                "privacyPolicy_content_backgroundColor", 16, "privacyPolicy_content_color",
                "privacyPolicy_content_linkColor");
    }

    /**
     * Puts the html into the template; a null template gives the html as it is.
     */
    public static String renderTemplate(String template, String html) {
        String content = html != null ? html : "";
        return template != null ? template.replace(CONTENT, content) : content;
    }
}
