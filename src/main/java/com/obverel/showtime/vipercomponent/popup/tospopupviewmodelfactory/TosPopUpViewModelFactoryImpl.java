/*
 * Builds the popup view model for the terms-of-service or privacy update. It shares the image
 * fallback with the push popup but always marks the image as shown, and it uses a fixed header.
 * When a model is present, the description is re-rendered from the model's own HTML through the
 * given web view template. It adds continue and logout calls to action and shows the push checkbox
 * depending on the model's add-on campaign flag.
 */
package com.obverel.showtime.vipercomponent.popup.tospopupviewmodelfactory;

import android.text.TextUtils;

import com.obverel.juice.model.Image;
import com.obverel.showtime.common.theme.WebViewTemplates;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.popup.PopUpViewModelFactory;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpCtaViewModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

import java.util.List;

public class TosPopUpViewModelFactoryImpl implements PopUpViewModelFactory {

    private ResourceManager mResourceManager;

    private ThemeManager mThemeManager;

    public TosPopUpViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager) {
        mResourceManager = resourceManager;
        mThemeManager = themeManager;
    }

    @Override
    public PopUpViewModel createViewModel(PopUpPresenterModel model, String webViewTemplate, String transformedHtmlDescription, String imageUrl, String campaignName) {
        PopUpViewModel viewModel = new PopUpViewModel();
        viewModel.setDescription(transformedHtmlDescription);
        // An empty imageUrl falls back to the real URL of the model's first image, which may be
        // null.
        viewModel.setImageUrl(TextUtils.isEmpty(imageUrl) ? getImageUrl(model) : imageUrl);
        // Unlike the push factory, this flag does not depend on whether a URL was found.
        viewModel.setShowImage(true);
        viewModel.setCampaignName(campaignName);

        // With a null model, the transformed description passed in stays as the description.
        if (model == null) {
            return viewModel;
        }

        viewModel.setId(!TextUtils.isEmpty(model.getId()) ? model.getId() : "");
        viewModel.setType(model.getCardType());

        viewModel.setHeaderTitle(mResourceManager.getString("privacyPolicy_update"));

        String cardTitle = !TextUtils.isEmpty(model.getTitle()) ? model.getTitle() : "";
        String cardSubtitle = !TextUtils.isEmpty(model.getSubtitle()) ? model.getSubtitle() : "";

        viewModel.setShowTitle(!TextUtils.isEmpty(cardTitle));
        viewModel.setShowSubtitle(!TextUtils.isEmpty(cardSubtitle));

        // Once a model exists, the transformed description set earlier is replaced. The model's
        // HTML is rendered into webViewTemplate, or the description becomes "" when the model has
        // none.
        String description = model.getHtmlDescription();
        if (!TextUtils.isEmpty(description)) {
            viewModel.setDescription(WebViewTemplates.renderTemplate(webViewTemplate, description));
        } else {
            viewModel.setDescription("");
        }
        // Unlike the push popup, the title keeps its original case.
        viewModel.setTitle(TextUtils.isEmpty(cardTitle) ? "" : cardTitle);
        viewModel.setSubtitle(!TextUtils.isEmpty(cardSubtitle) ? cardSubtitle : "");

        // The view tells the buttons apart by type: CONTINUE goes in the primary slot and LOGOUT
        // in the secondary one.
        PopUpCtaViewModel continueButton = new PopUpCtaViewModel();
        continueButton.setType(PopUpCtaViewModel.Type.CONTINUE);
        continueButton.setTitle(mResourceManager.getString("common_continue"));

        PopUpCtaViewModel logoutButton = new PopUpCtaViewModel();
        logoutButton.setType(PopUpCtaViewModel.Type.LOGOUT);
        logoutButton.setTitle(mResourceManager.getString("logout_button"));

        viewModel.setPrimaryCtaViewModel(continueButton);
        viewModel.setSecondaryCtaViewModel(logoutButton);

        // The checkbox is shown only when the model reports the add-on campaign as enabled.
        viewModel.setShowPushCheckbox(model.isAddOnCampaignEnabled());

        return viewModel;
    }

    /**
     * Returns the real URL of the first image only. It returns null for a null model, a null or
     * empty list, or a null first entry.
     */
    private String getImageUrl(PopUpPresenterModel model) {
        if (model == null) {
            return null;
        }
        String imageUrl = null;
        List<Image> images = model.getImages();
        if (images != null && images.size() > 0) {
            Image img = images.get(0);
            if (img != null) {
                imageUrl = img.getRealImageUrl();
            }
        }
        return imageUrl;
    }
}
