/*
 * Immutable carrier built by PurchaseWebInteractorImpl from SettingStore values and handed to the
 * presenter's callback. All fields are final and set only in the constructor, so a model never
 * changes after construction, and fetching again yields a new one.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebpresenter.model;

/**
 * The order settings: the URLs of the new-order and complete-order pages and the text each must hold.
 */
public class PurchaseWebPresenterModel {

    private final String mNewOrderLoadedUrl;
    private final String mNewOrderScrapingContent;
    private final String mCompleteOrderLoadedUrl;
    private final String mCompleteOrderScrapingContent;

    /**
     * The argument order is new-order URL, new-order text, complete-order URL, complete-order
     * text. All four are Strings, so a swap still compiles but pairs the wrong values.
     */
    public PurchaseWebPresenterModel(String newOrderLoadedUrl, String newOrderScrapingContent,
                                     String completeOrderLoadedUrl, String completeOrderScrapingContent) {
        mNewOrderLoadedUrl = newOrderLoadedUrl;
        mNewOrderScrapingContent = newOrderScrapingContent;
        mCompleteOrderLoadedUrl = completeOrderLoadedUrl;
        mCompleteOrderScrapingContent = completeOrderScrapingContent;
    }

    public String getNewOrderLoadedUrl() {
        return mNewOrderLoadedUrl;
    }

    public String getNewOrderScrapingContent() {
        return mNewOrderScrapingContent;
    }

    public String getCompleteOrderLoadedUrl() {
        return mCompleteOrderLoadedUrl;
    }

    public String getCompleteOrderScrapingContent() {
        return mCompleteOrderScrapingContent;
    }
}
