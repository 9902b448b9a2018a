/*
 * Turns user-area navigation requests into ModuleManager calls. Form screens are pushed as module
 * views, each with its own animation and argument bundle. The user area, chat, season, wish list,
 * in-theatre list and terms popup are activated as whole modules. Picture capture and dialogs skip
 * the ModuleManager and go straight to the PictureProvider and DialogProvider given to the
 * constructor. The only state is these collaborators, and showUserArea and closeUserArea must
 * receive the same forPurchase flag to act on the same module.
 */
package com.obverel.showtime.vipercomponent.user.userrouter;

import android.os.Bundle;

import com.obverel.showtime.app.navigation.Module;
import com.obverel.showtime.app.navigation.ModuleComponentFinder;
import com.obverel.showtime.app.navigation.ModuleManager;
import com.obverel.showtime.app.navigation.ModuleView;
import com.obverel.showtime.app.navigation.ViewAnimation;
import com.obverel.showtime.common.misc.DialogProvider;
import com.obverel.showtime.common.misc.PermissionProvider;
import com.obverel.showtime.common.misc.PictureProvider;
import com.obverel.showtime.module.chat.ChatBuilder;
import com.obverel.showtime.module.intheatrelist.InTheatreListBuilder;
import com.obverel.showtime.module.season.builder.SeasonBuilder;
import com.obverel.showtime.module.tospopup.builder.TosPopUpBuilder;
import com.obverel.showtime.module.wishlist.builder.WishListBuilder;
import com.obverel.showtime.store.ChatStore;
import com.obverel.showtime.vipercomponent.user.UserRouter;

/**
 * Opens the login forms, the user area and its links through the ModuleManager; pictures and
 * dialogs go through the host.
 */
public class UserRouterImpl implements UserRouter {

    /**
     * Supplies the presenter tag that showTosPopUp looks up to tell whether the popup is already
     * open.
     */
    private TosPopUpBuilder mTosPopUpBuilder;
    /**
     * Finds live presenters by tag; a null result means no presenter of that module is running.
     */
    private ModuleComponentFinder mModuleComponentFinder;
    private ModuleManager mModuleManager;
    private DialogProvider mDialogProvider;
    private PictureProvider mPictureProvider;

    public UserRouterImpl(ChatStore chatStore, ChatBuilder chatBuilder, InTheatreListBuilder inTheatreListBuilder,
                          SeasonBuilder seasonBuilder, TosPopUpBuilder tosPopUpBuilder, WishListBuilder wishListBuilder,
                          ModuleComponentFinder moduleComponentFinder, ModuleManager moduleManager,
                          DialogProvider dialogProvider, PermissionProvider permissionProvider,
                          PictureProvider pictureProvider) {
        mTosPopUpBuilder = tosPopUpBuilder;
        mModuleComponentFinder = moduleComponentFinder;
        mModuleManager = moduleManager;
        mDialogProvider = dialogProvider;
        mPictureProvider = pictureProvider;
    }

    @Override
    public void showRegistrationForm(Bundle prefill) {
        // The caller's bundle is passed on unchanged as the view's arguments.
        mModuleManager.showModuleView(ModuleView.REGISTRATION, ViewAnimation.RIGHT_TO_LEFT, prefill);
    }

    @Override
    public void showValidationForm() {
        mModuleManager.showModuleView(ModuleView.VALIDATION, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
    }

    @Override
    public void showEmailConfirmationForm() {
        mModuleManager.showModuleView(ModuleView.EMAIL_CONFIRMATION, ViewAnimation.BOTTOM_UP, new Bundle());
    }

    @Override
    public void showPasswordChange() {
        mModuleManager.showModuleView(ModuleView.PASSWORD_CHANGE, ViewAnimation.BOTTOM_UP, new Bundle());
    }

    @Override
    public void showUserArea(boolean forPurchase, boolean animated) {
        // Login is deactivated before the user area is activated, and both steps use the same
        // animated flag.
        mModuleManager.deactivateModule(Module.LOGIN, animated);
        Bundle args = new Bundle();
        // The flag also travels in the arguments under "forPurchase", so the module can read which
        // mode it was opened in; for example, forPurchase true and animated false activate
        // USER_FOR_PURCHASE with no animation.
        args.putBoolean("forPurchase", forPurchase);
        mModuleManager.activateModule(forPurchase ? Module.USER_FOR_PURCHASE : Module.USER,
                animated ? ViewAnimation.RIGHT_TO_LEFT : ViewAnimation.NONE, args);
    }

    @Override
    public void closeUserArea(boolean forPurchase) {
        // Picks the module the same way showUserArea does, so passing the other flag targets the
        // other module; closing is always animated.
        mModuleManager.deactivateModule(forPurchase ? Module.USER_FOR_PURCHASE : Module.USER, true);
    }

    @Override
    public void showUpdateProfile(Bundle profile) {
        mModuleManager.showModuleView(ModuleView.UPDATE_PROFILE, ViewAnimation.BOTTOM_UP, profile);
    }

    @Override
    public void showPictureChoice(String listenerTag) {
        Bundle args = new Bundle();
        // The tag reaches the choice view in its arguments under the key "pictureListenerTag".
        args.putString("pictureListenerTag", listenerTag);
        mModuleManager.showModuleView(ModuleView.CHOOSE_PICTURE, ViewAnimation.BOTTOM_UP, args);
    }

    @Override
    public void showCropPicture() {
        mModuleManager.showModuleView(ModuleView.CROP_PICTURE, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
    }

    @Override
    public void takePicture(PictureProvider.PictureCallback callback) {
        // Handed straight to the host's PictureProvider; the picture comes back through the
        // callback, not through this router.
        mPictureProvider.takePicture(callback);
    }

    @Override
    public void choosePicture(PictureProvider.PictureCallback callback) {
        mPictureProvider.choosePicture(callback);
    }

    @Override
    public void showChat() {
        mModuleManager.activateModule(Module.CHAT, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
    }

    @Override
    public void showSeason() {
        mModuleManager.activateModule(Module.SEASON, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
    }

    @Override
    public void showWishList() {
        mModuleManager.activateModule(Module.WISH_LIST, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
    }

    @Override
    public void showInTheatreList() {
        mModuleManager.activateModule(Module.IN_THEATRE_LIST, ViewAnimation.RIGHT_TO_LEFT, new Bundle());
    }

    @Override
    public void showTosPopUp() {
        // The popup module is activated only when no presenter is registered under the popup's
        // tag, so repeated calls while it is open do not start a second one.
        if (mModuleComponentFinder.getPresenter(mTosPopUpBuilder.getPresenterTag()) == null) {
            mModuleManager.activateModule(Module.TOS_POPUP, ViewAnimation.BOTTOM_UP, new Bundle());
        }
    }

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
