/*
 * Routes navigation requests from the pop-up module to the module manager, the activity and the
 * dialog provider. The two display methods build an argument Bundle and activate a detail module
 * with a right-to-left animation, while the dismiss methods deactivate pop-up modules. The logout
 * path also hides the wish list when its presenter is registered, then either goes back or
 * refreshes the profile depending on whether a user presenter is found. Dialog calls are passed
 * straight to the DialogProvider.
 */
package com.obverel.showtime.vipercomponent.popup.popuprouter;

import android.os.Bundle;

import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.common.util.Constants;
import com.obverel.showtime.common.view.privacypolicy.PrivacyPolicyView;
import com.obverel.showtime.di.CardDetailModule;
import com.obverel.showtime.di.PopUpModule;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.vipercomponent.list.CardListPresenter;
import com.obverel.showtime.vipercomponent.popup.PopUpRouter;
import com.obverel.showtime.vipercomponent.user.UserPresenter;

public class PopUpRouterImpl implements PopUpRouter {

    /**
     * Every collaborator arrives through the constructor and is never reassigned, so the router
     * keeps no state of its own beyond these references.
     */
    private WishListBuilder mWishListBuilder;
    private ModuleComponentFinder mModuleComponentFinder;
    private ActivityActionProvider mActivityActionProvider;
    private DialogProvider mDialogProvider;
    private ModuleManager mModuleManager;
    private ProfileUpdateProvider mProfileUpdateProvider;

    public PopUpRouterImpl(WishListBuilder mWishListBuilder,
                           ModuleComponentFinder mModuleComponentFinder,
                           ModuleManager mModuleManager,
                           ActivityActionProvider mActivityActionProvider,
                           DialogProvider mDialogProvider,
                           ProfileUpdateProvider mProfileUpdateProvider) {
        this.mWishListBuilder = mWishListBuilder;
        this.mModuleComponentFinder = mModuleComponentFinder;
        this.mModuleManager = mModuleManager;
        this.mActivityActionProvider = mActivityActionProvider;
        this.mDialogProvider = mDialogProvider;
        this.mProfileUpdateProvider = mProfileUpdateProvider;
    }

    @Override
    public void displayCardDetailFromPopUp(String modelId) {
        // The bundle carries the model id, the detail variant and a fromDeepLink flag that is
        // always true here; the panel method below builds the same keys and differs only in the
        // Type and Module constants.
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        args.putSerializable("moduleType", CardDetailModule.Type.CARD_DETAIL);
        args.putBoolean("fromDeepLink", true);

        mModuleManager.activateModule(Module.CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT, args);
    }

    @Override
    public void displayPanelCalendarDetailFromPopUp(String modelId) {
        Bundle args = new Bundle();
        args.putString("modelId", modelId);
        args.putSerializable("moduleType", CardDetailModule.Type.PANEL_CARD_DETAIL);
        args.putBoolean("fromDeepLink", true);

        mModuleManager.activateModule(Module.PANEL_CARD_DETAIL, ViewAnimation.RIGHT_TO_LEFT, args);
    }

    @Override
    public void dismissPopUp(PopUpModule.Type type, boolean dismissAll) {
        // Only PUSH pop-ups look at dismissAll: true removes every module matching the PUSH_POPUP
        // example, false removes one. Any other type closes TOS_POPUP and ignores the flag.
        if (type == PopUpModule.Type.PUSH) {
            if (dismissAll) {
                mModuleManager.deactivateAllModulesByExample(Module.PUSH_POPUP, false);
            } else {
                mModuleManager.deactivateModule(Module.PUSH_POPUP, false);
            }
        } else {
            mModuleManager.deactivateModule(Module.TOS_POPUP, false);
        }
    }

    @Override
    public void dismissPopUpForLogout() {
        // The TOS pop-up is closed before the wish list and user screens are touched.
        mModuleManager.deactivateModule(Module.TOS_POPUP, false);

        // The presenter tag comes from the wish-list builder; the lookup yields null when no such
        // presenter is registered, and the cast expects a CardListPresenter whenever one is.
        CardListPresenter cardListPresenter =
                (CardListPresenter) mModuleComponentFinder.getPresenter(
                        mWishListBuilder.getPresenterTag(Constants.ITEM_ID_WISH_LIST));
        if (cardListPresenter != null) {
            cardListPresenter.hideWishList();
        }

        // A registered UserPresenter means the previous screen is the user screen, so the router
        // goes back; without one it asks for a profile update.
        if (mModuleComponentFinder.getPresenter(UserPresenter.TAG) != null) {
            mActivityActionProvider.goBack();
        } else {
            mProfileUpdateProvider.updateProfile();
        }
    }

    @Override
    public void displayPrivacyPolicy(String privacyPolicy) {
        // Returning early when a privacy-policy view is already found keeps repeated taps from
        // stacking a second copy.
        if (mModuleComponentFinder.getView(PrivacyPolicyView.TAG) != null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("privacyPolicy", privacyPolicy);
        mModuleManager.showModuleView(ModuleView.PRIVACY_POLICY, ViewAnimation.BOTTOM_UP, args);
    }

    /**
     * The dialog methods add nothing and forward the call unchanged.
     */
    @Override
    public void showAlertDialog(String message) {
        mDialogProvider.showAlertDialog(message);
    }

    @Override
    public void showProgressDialog() {
        mDialogProvider.showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        mDialogProvider.dismissProgressDialog();
    }
}
