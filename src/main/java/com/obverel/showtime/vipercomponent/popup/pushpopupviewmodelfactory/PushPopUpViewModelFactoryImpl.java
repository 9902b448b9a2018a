/*
 * Builds the popup view model for a push notification from the presenter model, a description that
 * has already been turned into HTML, an optional image URL and a campaign name. When the image URL
 * is empty, the real URL of the model's first image is used, and the image is shown only if a URL
 * results. With a null model only those passed-in values are set. Otherwise the header greets the
 * customer by first name when one is known, and a single SHOW_MORE call to action is added.
 */
package com.obverel.showtime.vipercomponent.popup.pushpopupviewmodelfactory;

import android.text.TextUtils;

import com.obverel.juice.model.Image;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.popup.PopUpViewModelFactory;
import com.obverel.showtime.vipercomponent.popup.popuppresenter.model.PopUpPresenterModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpCtaViewModel;
import com.obverel.showtime.vipercomponent.popup.popupview.model.PopUpViewModel;

import java.util.List;

public class PushPopUpViewModelFactoryImpl implements PopUpViewModelFactory {

    private ResourceManager mResourceManager;

    private ThemeManager mThemeManager;

    public PushPopUpViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager) {
        mResourceManager = resourceManager;
        mThemeManager = themeManager;
    }

    @Override
    public PopUpViewModel createViewModel(PopUpPresenterModel model, String webViewTemplate, String transformedHtmlDescription, String imageUrl, String campaignName) {
        PopUpViewModel viewModel = new PopUpViewModel();
        viewModel.setDescription(transformedHtmlDescription);
        // Null or empty both trigger the fallback, so with imageUrl "" and images [a, b] the view
        // model gets a's real URL.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = getImageUrl(model);
        }
        viewModel.setImageUrl(imageUrl);
        // The flag follows the final URL, so it is false when neither the argument nor the model
        // supplies one.
        viewModel.setShowImage(!TextUtils.isEmpty(imageUrl));
        viewModel.setCampaignName(campaignName);

        // Id, type, header, titles and call to action are left at PopUpViewModel's defaults in
        // this case.
        if (model == null) {
            return viewModel;
        }

        viewModel.setId(!TextUtils.isEmpty(model.getId()) ? model.getId() : "");
        viewModel.setType(model.getCardType());
        // A null customer or an empty first name both select the generic header; otherwise the
        // name is formatted into the logged-in string.
        String firstName = model.getCustomer() != null ? model.getCustomer().getFirstName() : "";
        viewModel.setHeaderTitle(TextUtils.isEmpty(firstName)
                ? mResourceManager.getString("notificationPopUp_didYouKnow")
                : mResourceManager.getString("notificationPopUp_didYouKnowLogged", firstName));

        String cardTitle = !TextUtils.isEmpty(model.getTitle()) ? model.getTitle() : "";
        String cardSubtitle = !TextUtils.isEmpty(model.getSubtitle()) ? model.getSubtitle() : "";

        viewModel.setShowTitle(!TextUtils.isEmpty(cardTitle));
        viewModel.setShowSubtitle(!TextUtils.isEmpty(cardSubtitle));

        // The title is upper-cased with the default locale, while the subtitle keeps its case.
        viewModel.setTitle(!TextUtils.isEmpty(cardTitle) ? cardTitle.toUpperCase() : "");
        viewModel.setSubtitle(!TextUtils.isEmpty(cardSubtitle) ? cardSubtitle : "");

        PopUpCtaViewModel primary = new PopUpCtaViewModel();
        primary.setType(PopUpCtaViewModel.Type.SHOW_MORE);
        primary.setTitle(!TextUtils.isEmpty(model.getId())
                ? mResourceManager.getString("notificationPopUp_showMore")
                : mResourceManager.getString("notificationPopUp_iGetIt"));
        viewModel.setPrimaryCtaViewModel(primary);

        return viewModel;
    }

    /**
     * Only the first list entry is consulted, and the result is null when the model or list is
     * null, the list is empty, or that first entry is null.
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
