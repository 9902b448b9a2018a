/*
 * Mutable model the purchase page renders: the URL to load, plus the new-order and complete-order
 * URL prefixes and the text each loaded page must contain. PurchaseWebViewImpl treats a null or
 * empty prefix as never matching, and a null or empty text as no check, so an unset field skips a
 * step rather than failing.
 */
package com.obverel.showtime.vipercomponent.purchaseweb.purchasewebview.model;

public class PurchaseWebViewModel {

    /**
     * Passed to loadUrl; unlike the other four fields, it has no counterpart in
     * PurchaseWebPresenterModel.
     */
    private String mPurchaseUrl;
    private String mNewOrderLoadedUrl;
    private String mNewOrderScrapingContent;
    private String mCompleteOrderLoadedUrl;
    private String mCompleteOrderScrapingContent;

    public String getPurchaseUrl() {
        return mPurchaseUrl;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        mPurchaseUrl = purchaseUrl;
    }

    public String getNewOrderLoadedUrl() {
        return mNewOrderLoadedUrl;
    }

    public void setNewOrderLoadedUrl(String newOrderLoadedUrl) {
        mNewOrderLoadedUrl = newOrderLoadedUrl;
    }

    public String getNewOrderScrapingContent() {
        return mNewOrderScrapingContent;
    }

    public void setNewOrderScrapingContent(String newOrderScrapingContent) {
        mNewOrderScrapingContent = newOrderScrapingContent;
    }

    public String getCompleteOrderLoadedUrl() {
        return mCompleteOrderLoadedUrl;
    }

    public void setCompleteOrderLoadedUrl(String completeOrderLoadedUrl) {
        mCompleteOrderLoadedUrl = completeOrderLoadedUrl;
    }

    public String getCompleteOrderScrapingContent() {
        return mCompleteOrderScrapingContent;
    }

    public void setCompleteOrderScrapingContent(String completeOrderScrapingContent) {
        mCompleteOrderScrapingContent = completeOrderScrapingContent;
    }
}
