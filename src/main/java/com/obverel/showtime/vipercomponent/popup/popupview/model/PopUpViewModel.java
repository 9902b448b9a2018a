/*
 * Mutable bean describing one pop-up: header, title, subtitle, description, image URL, four
 * visibility flags and up to two call-to-action models. Id, numeric type and campaign name can
 * only be written here, while the rest also have getters, with the flags read through canShow
 * methods. Every field starts at its Java default: null strings and buttons, false flags and type
 * 0.
 */
package com.obverel.showtime.vipercomponent.popup.popupview.model;

public class PopUpViewModel {

    private String mId;
    /**
     * A plain int, separate from PopUpCtaViewModel.Type; nothing here limits its range.
     */
    private int mType;
    private String mCampaignName;
    private String mHeaderTitle;
    private String mTitle;
    private String mSubtitle;
    private String mImageUrl;
    private String mDescription;
    private boolean mShowImage;
    private boolean mShowTitle;
    private boolean mShowSubtitle;
    private boolean mShowPushCheckbox;
    private PopUpCtaViewModel mPrimaryCtaViewModel;
    private PopUpCtaViewModel mSecondaryCtaViewModel;

    public void setId(String id) {
        mId = id;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setCampaignName(String campaignName) {
        mCampaignName = campaignName;
    }

    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        mHeaderTitle = headerTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Each visibility flag is independent of its content, so setting an image URL does not turn
     * this on, and a true flag with a null URL is kept as given.
     */
    public boolean canShowImage() {
        return mShowImage;
    }

    public void setShowImage(boolean showImage) {
        mShowImage = showImage;
    }

    public boolean canShowTitle() {
        return mShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
    }

    public boolean canShowSubtitle() {
        return mShowSubtitle;
    }

    public void setShowSubtitle(boolean showSubtitle) {
        mShowSubtitle = showSubtitle;
    }

    public boolean canShowPushCheckbox() {
        return mShowPushCheckbox;
    }

    public void setShowPushCheckbox(boolean showPushCheckbox) {
        mShowPushCheckbox = showPushCheckbox;
    }

    /**
     * A button counts as present only when its model is non-null. A model whose title or type is
     * still null also makes this return true, so those should be set before it is attached.
     */
    public boolean hasPrimaryCta() {
        return mPrimaryCtaViewModel != null;
    }

    public PopUpCtaViewModel getPrimaryCtaViewModel() {
        return mPrimaryCtaViewModel;
    }

    public void setPrimaryCtaViewModel(PopUpCtaViewModel primaryCtaViewModel) {
        mPrimaryCtaViewModel = primaryCtaViewModel;
    }

    /**
     * Same rule as the primary button, checked separately, so a secondary button can exist without
     * a primary one.
     */
    public boolean hasSecondaryCta() {
        return mSecondaryCtaViewModel != null;
    }

    public PopUpCtaViewModel getSecondaryCtaViewModel() {
        return mSecondaryCtaViewModel;
    }

    public void setSecondaryCtaViewModel(PopUpCtaViewModel secondaryCtaViewModel) {
        mSecondaryCtaViewModel = secondaryCtaViewModel;
    }
}
