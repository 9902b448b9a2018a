/*
 * Drives the user area as a retained fragment. Once the activity exists, it builds its
 * dependencies from the activity component, then renders the logged-in customer and asks for the
 * terms when needed. Profile edits are validated, trimmed and sent through the interactor. A
 * picture picked by camera or gallery is held until the crop screen asks for the upload, then cut
 * to a centred square and scaled to 512 pixels. Both updates share one result handler, which
 * closes the dialog and the screen or shows an alert. Navigation goes through the router, and the
 * customer is reloaded from the interactor on each use instead of being cached.
 */
package com.obverel.showtime.vipercomponent.user.userpresenter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.juice.util.Log;
import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.common.misc.ProfileUpdateProvider;
import com.obverel.showtime.common.util.Bitmaps;
import com.obverel.showtime.common.view.ChoosePictureView;
import com.obverel.showtime.di.DaggerUserComponent;
import com.obverel.showtime.di.UserModule;
import com.obverel.showtime.vipercomponent.login.LoginView;
import com.obverel.showtime.vipercomponent.user.UserInteractor;
import com.obverel.showtime.vipercomponent.user.UserPresenter;
import com.obverel.showtime.vipercomponent.user.UserRouter;
import com.obverel.showtime.vipercomponent.user.UserView;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;
import com.obverel.showtime.vipercomponent.user.userview.UpdateProfileView;
import com.obverel.showtime.vipercomponent.user.userview.UserViewImpl;

import java.io.IOException;

import javax.inject.Inject;

/**
 * User area (USER, or USER_FOR_PURCHASE with the argument "forPurchase"): profile, its update,
 * the picture upload, the links and the logout.
 */
public class UserPresenterImpl extends Fragment implements UserPresenter, ChoosePictureView.PictureListener {

    /**
     * Side length in pixels of the square picture that is uploaded.
     */
    private static final int PICTURE_SIZE = 512;

    @Inject
    UserInteractor mInteractor;
    @Inject
    UserRouter mRouter;
    @Inject
    UserViewModelFactory mViewModelFactory;
    @Inject
    DataValidator mValidator;

    /**
     * Picture read from the camera or gallery, held between the crop screen and the upload;
     * cleared once an upload starts.
     */
    private Bitmap mPicture;

    /**
     * The arguments bundle is used as given; only "forPurchase" is read from it.
     */
    public static UserPresenterImpl newInstance(Bundle args) {
        UserPresenterImpl presenter = new UserPresenterImpl();
        presenter.setRetainInstance(true);
        presenter.setArguments(args);
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must finish before loadContent, since loadContent uses the interactor, router
        // and factory fields.
        DaggerUserComponent.builder()
                .mainActivityComponent(((MainActivity) getActivity()).getComponent())
                .userModule(new UserModule())
                .build()
                .inject(this);
        loadContent();
    }

    @Override
    public void loadContent() {
        Customer customer = mInteractor.loadCustomer();
        // Renders before asking for the terms, so the user area is already drawn behind the
        // pop-up; with no customer, neither happens.
        updateContent();
        if (customer != null && !customer.isTosAccepted()) {
            mRouter.showTosPopUp();
        }
    }

    @Override
    public void updateContent() {
        Customer customer = mInteractor.loadCustomer();
        UserView view = getActivity() == null ? null : (UserView) ((MainActivity) getActivity()).getView(UserViewImpl.TAG);
        // A missing customer, or a detached or absent view, skips rendering without error.
        if (customer != null && view != null) {
            view.renderViewModel(mViewModelFactory.createUserViewModel(customer, mInteractor.isChatEnabled(),
                    mInteractor.isSeasonEnabled(), isForPurchase()));
        }
    }

    private boolean isForPurchase() {
        // False when no arguments were set or the key is absent.
        return getArguments() != null && getArguments().getBoolean("forPurchase");
    }

    @Override
    public void showUpdateProfile() {
        Customer customer = mInteractor.loadCustomer();
        Bundle profile = new Bundle();
        profile.putString("firstName", customer.getFirstName());
        profile.putString("lastName", customer.getLastName());
        mRouter.showUpdateProfile(profile);
    }

    @Override
    public void updateProfile(Bundle data) {
        String firstName = data.getString("firstName");
        String lastName = data.getString("lastName");
        // The || stops at the first failure, so only the first-name error shows when both names
        // are blank.
        if (hasError("FirstName", mValidator.validateNotEmpty(firstName))
                || hasError("LastName", mValidator.validateNotEmpty(lastName))) {
            return;
        }
        Customer customer = mInteractor.loadCustomer();
        // Names are trimmed only after they pass validation; for example, "  Ann " is saved as
        // "Ann".
        customer.setFirstName(firstName.trim());
        customer.setLastName(lastName.trim());
        mRouter.showProgressDialog();
        mInteractor.updateCustomer(customer, new SimpleCustomerManagerCallback() {
            @Override
            public void onUpdateCustomerFinished(Customer customer, CustomerManager.ResultCode result, String message) {
                onProfileChanged(result, message);
            }
        });
    }

    private boolean hasError(String field, DataValidator.Error error) {
        // Errors are shown on the update-profile screen through the LoginView contract. True is
        // returned for any error, even when that screen is not found.
        LoginView view = getActivity() == null ? null : (LoginView) ((MainActivity) getActivity()).getView(UpdateProfileView.TAG);
        if (error != null && view != null) {
            view.renderViewModel(mViewModelFactory.createLoginViewModel(error, field));
        }
        return error != null;
    }

    /** Closes the update or crop screen and refreshes the user area and the more menu. */
    private void onProfileChanged(CustomerManager.ResultCode result, String message) {
        mRouter.dismissProgressDialog();
        // Any result other than OK leaves the screen open and turns the result and server message
        // into an alert.
        if (result == CustomerManager.ResultCode.OK) {
            goBack();
            if (getActivity() != null) {
                ((ProfileUpdateProvider) getActivity()).updateProfile();
            }
        } else {
            mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(result, message));
        }
    }

    @Override
    public void showPictureChoice() {
        mRouter.showPictureChoice(TAG);
    }

    @Override
    public void takePicture() {
        mRouter.takePicture(this::onPictureResult);
    }

    @Override
    public void choosePicture() {
        mRouter.choosePicture(this::onPictureResult);
    }

    private void onPictureResult(Uri picture) {
        // A null Uri or a detached fragment ends here without changing the held picture.
        if (picture == null || getContext() == null) {
            return;
        }
        try {
            mPicture = Bitmaps.getBitmapFromUri(getContext().getContentResolver(), getContext().getCacheDir(), picture, 2);
        } catch (IOException e) {
            Log.e(TAG, "Picture not readable", e);
        }
        // A read failure is logged above and falls through to the generic error alert when no
        // picture is held.
        if (mPicture != null) {
            mRouter.showCropPicture();
        } else {
            mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(CustomerManager.ResultCode.GENERIC_ERROR, null));
        }
    }

    @Override
    public Bitmap getPicture() {
        return mPicture;
    }

    @Override
    public void uploadPicture() {
        if (mPicture == null) {
            return;
        }
        // Centre crop: a 1200 by 800 picture gives size 800 with offsets 200 and 0, and the result
        // is then scaled to 512 by 512.
        int size = Math.min(mPicture.getWidth(), mPicture.getHeight());
        Bitmap square = Bitmap.createBitmap(mPicture, (mPicture.getWidth() - size) / 2,
                (mPicture.getHeight() - size) / 2, size, size);
        // Cleared before the upload, so getPicture returns null from here on and a second call
        // does nothing.
        mPicture = null;
        mRouter.showProgressDialog();
        mInteractor.uploadPicture(Bitmaps.getResizedBitmap(square, PICTURE_SIZE, PICTURE_SIZE),
                new SimpleCustomerManagerCallback() {
                    @Override
                    public void onUploadCustomerPictureFinished(CustomerManager.ResultCode result, String message) {
                        onProfileChanged(result, message);
                    }
                });
    }

    @Override
    public void showChat() {
        mRouter.showChat();
    }

    @Override
    public void showSeason() {
        mRouter.showSeason();
    }

    @Override
    public void showWishList() {
        mRouter.showWishList();
    }

    @Override
    public void showInTheatreList() {
        mRouter.showInTheatreList();
    }

    @Override
    public void logout() {
        mInteractor.logout();
        // Passes the same purchase flag, so the variant that was opened is the one closed; the
        // activity then refreshes its profile display.
        mRouter.closeUserArea(isForPurchase());
        ((ProfileUpdateProvider) getActivity()).updateProfile();
    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            ((ActivityActionProvider) getActivity()).goBack();
        }
    }
}
