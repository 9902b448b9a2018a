/*
 * Drives the login screens. Each public action checks its input with DataValidator and renders the
 * first failing field back into the form with the named tag, then shows a progress dialog and
 * calls the interactor, whose callback dismisses the dialog and either moves on through the router
 * or shows an error alert. Steps share the pending e-mail and the customer type: login and
 * register store the e-mail for validate, confirmEmail stores it for changePassword, and the
 * social logins and showRegistrationForm set the type that register uses. Fields are injected in
 * onActivityCreated, so no action may run before it.
 */
package com.obverel.showtime.vipercomponent.login.loginpresenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.analytics.AnalyticsManager;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.showtime.R;
import com.obverel.showtime.app.ActivityActionProvider;
import com.obverel.showtime.app.MainActivity;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.common.util.Analytics;
import com.obverel.showtime.di.DaggerUserComponent;
import com.obverel.showtime.di.UserModule;
import com.obverel.showtime.vipercomponent.login.LoginPresenter;
import com.obverel.showtime.vipercomponent.login.LoginView;
import com.obverel.showtime.vipercomponent.login.loginview.EmailConfirmationView;
import com.obverel.showtime.vipercomponent.login.loginview.LoginViewImpl;
import com.obverel.showtime.vipercomponent.login.loginview.PasswordChangeView;
import com.obverel.showtime.vipercomponent.login.loginview.RegistrationView;
import com.obverel.showtime.vipercomponent.login.loginview.ValidationView;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;
import com.obverel.showtime.vipercomponent.user.UserInteractor;
import com.obverel.showtime.vipercomponent.user.UserRouter;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;

import javax.inject.Inject;

/**
 * Login module: e-mail login, social sign-in, registration with its validation code and password
 * recovery. The argument "forPurchase" makes the login lead to USER_FOR_PURCHASE.
 */
public class LoginPresenterImpl extends Fragment implements LoginPresenter {

    @Inject
    UserInteractor mInteractor;
    @Inject
    UserRouter mRouter;
    @Inject
    UserViewModelFactory mViewModelFactory;
    @Inject
    DataValidator mValidator;
    @Inject
    AnalyticsManager mAnalyticsManager;

    /** The e-mail waiting for its validation or recovery code. */
    private String mEmail;
    /** Customer type of the pending registration: 1 e-mail, 2 Facebook, 3 Twitter. */
    private int mCustomerType = 1;

    public static LoginPresenterImpl newInstance(Bundle args) {
        LoginPresenterImpl presenter = new LoginPresenterImpl();
        // Retained across configuration changes, so the pending e-mail and customer type survive a
        // rotation while a form is open.
        presenter.setRetainInstance(true);
        presenter.setArguments(args);
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the user component on top of the activity's component and fills the injected
        // fields; until this runs each of them is null.
        DaggerUserComponent.builder()
                .mainActivityComponent(((MainActivity) getActivity()).getComponent())
                .userModule(new UserModule())
                .build()
                .inject(this);
    }

    @Override
    public void login(String email, String password) {
        // The or short-circuits, so only the first failing check is rendered: an invalid e-mail
        // hides any password error until it is fixed.
        if (hasError(LoginViewImpl.TAG, "Email", mValidator.validateEmail(email))
                || hasError(LoginViewImpl.TAG, "Password", mValidator.validateNotEmpty(password))) {
            return;
        }
        mRouter.showProgressDialog();
        mInteractor.login(email.trim(), password, new SimpleCustomerManagerCallback() {
            @Override
            public void onLoginFinished(Customer customer, CustomerManager.ResultCode result, String message) {
                mRouter.dismissProgressDialog();
                if (result == CustomerManager.ResultCode.OK) {
                    mAnalyticsManager.trackEvent(Analytics.Event.LOGIN);
                    // A successful login re-renders the login view with a fresh model from the
                    // factory instead of routing to another screen.
                    render(LoginViewImpl.TAG, mViewModelFactory.createLoginViewModel());
                } else if (result == CustomerManager.ResultCode.USER_NOT_VALIDATED) {
                    // Stored trimmed, so the later validate call sends the same address the login
                    // used.
                    mEmail = email.trim();
                    mRouter.showValidationForm();
                } else {
                    mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(result, message));
                }
            }
        });
    }

    @Override
    public void loginFromFacebook() {
        mInteractor.loginFromFacebook(new SimpleCustomerManagerCallback() {
            @Override
            public void onLoginFromFacebookFinished(Customer customer) {
                // A null customer means the Facebook sign-in produced no profile; otherwise the
                // registration form opens as type 2, pre-filled with the profile's names and
                // e-mail.
                if (customer == null) {
                    showSocialError();
                } else {
                    showRegistrationForm(2, customer.getFirstName(), customer.getLastName(), customer.getEmail());
                }
            }
        });
    }

    @Override
    public void loginFromTwitter() {
        mInteractor.loginFromTwitter(new SimpleCustomerManagerCallback() {
            @Override
            public void onLoginFromTwitterFinished(String token, String secret, String name) {
                if (name == null) {
                    showSocialError();
                } else {
                    // Twitter supplies only a name, which pre-fills the first name; last name and
                    // e-mail are left for the user to type.
                    showRegistrationForm(3, name, null, null);
                }
            }
        });
    }

    private void showSocialError() {
        mRouter.showAlertDialog(mViewModelFactory.createMessage(R.string.login_socialError));
    }

    @Override
    public void showRegistrationForm() {
        showRegistrationForm(1, null, null, null);
    }

    /**
     * Records the type that register later passes to createCustomer and hands the router a bundle
     * whose keys match RegistrationView's argument keys; null values go into the bundle, and
     * addFields skips them when pre-filling.
     */
    private void showRegistrationForm(int type, String firstName, String lastName, String email) {
        mCustomerType = type;
        Bundle prefill = new Bundle();
        prefill.putString("firstName", firstName);
        prefill.putString("lastName", lastName);
        prefill.putString("email", email);
        mRouter.showRegistrationForm(prefill);
    }

    @Override
    public void register(Bundle data) {
        String email = data.getString("email");
        String password = data.getString("password");
        // These field names must match RegistrationView's field names, or renderViewModel finds no
        // field and shows nothing. The checks run in form order and stop at the first failure.
        if (hasError(RegistrationView.TAG, "FirstName", mValidator.validateNotEmpty(data.getString("firstName")))
                || hasError(RegistrationView.TAG, "LastName", mValidator.validateNotEmpty(data.getString("lastName")))
                || hasError(RegistrationView.TAG, "Email", mValidator.validateEmail(email))
                || hasError(RegistrationView.TAG, "Password", mValidator.validatePassword(password))
                || hasError(RegistrationView.TAG, "PasswordConfirm",
                mValidator.validatePasswordConfirm(password, data.getString("confirmPassword")))) {
            return;
        }
        // Names and e-mail are trimmed only after the checks pass; the password goes to the
        // interactor untouched, so spaces around it count.
        Customer customer = mInteractor.createCustomer(mCustomerType);
        customer.setFirstName(data.getString("firstName").trim());
        customer.setLastName(data.getString("lastName").trim());
        customer.setEmail(email.trim());

        mRouter.showProgressDialog();
        mInteractor.register(customer, password, new SimpleCustomerManagerCallback() {
            @Override
            public void onRegistrationFinished(Customer customer, CustomerManager.ResultCode result, String message) {
                mRouter.dismissProgressDialog();
                if (result == CustomerManager.ResultCode.OK) {
                    mAnalyticsManager.trackEvent(Analytics.Event.SIGN_UP);
                    // A new account still needs its code, so the e-mail is kept for validate and
                    // the validation form opens.
                    mEmail = email.trim();
                    mRouter.showValidationForm();
                } else {
                    mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(result, message));
                }
            }
        });
    }

    @Override
    public void validate(String code) {
        if (hasError(ValidationView.TAG, "ValidationCode", mValidator.validateNotEmpty(code))) {
            return;
        }
        mRouter.showProgressDialog();
        // Sends the e-mail stored by login or register; if neither reached that point, mEmail is
        // still null here.
        mInteractor.validate(mEmail, code.trim(), new SimpleCustomerManagerCallback() {
            @Override
            public void onValidationFinished(Customer customer, CustomerManager.ResultCode result, String message) {
                mRouter.dismissProgressDialog();
                if (result == CustomerManager.ResultCode.OK) {
                    mAnalyticsManager.trackEvent(Analytics.Event.LOGIN);
                    // A validated account counts as a login and goes straight to the user area
                    // with animation.
                    showUserArea(true);
                } else {
                    mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(result, message));
                }
            }
        });
    }

    @Override
    public void showEmailConfirmationForm() {
        mRouter.showEmailConfirmationForm();
    }

    @Override
    public void confirmEmail(String email) {
        if (hasError(EmailConfirmationView.TAG, "Email", mValidator.validateEmail(email))) {
            return;
        }
        mRouter.showProgressDialog();
        mInteractor.confirmEmail(email.trim(), new SimpleCustomerManagerCallback() {
            @Override
            public void onEmailConfirmationFinished(String customerEmail, CustomerManager.ResultCode result, String message) {
                mRouter.dismissProgressDialog();
                if (result == CustomerManager.ResultCode.OK) {
                    // Kept for changePassword, which sends it along with the typed validation
                    // code.
                    mEmail = email.trim();
                    // The confirmation form is left through goBack, the same exit
                    // closeEmailConfirmationForm uses, before the password change form is shown.
                    goBack();
                    mRouter.showPasswordChange();
                } else {
                    mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(result, message));
                }
            }
        });
    }

    @Override
    public void closeEmailConfirmationForm() {
        goBack();
    }

    @Override
    public void changePassword(Bundle data) {
        String password = data.getString("password");
        String code = data.getString("validationCode");
        // The checks run as password, confirmation, then code; only the first failure is rendered
        // into PasswordChangeView.
        if (hasError(PasswordChangeView.TAG, "Password", mValidator.validatePassword(password))
                || hasError(PasswordChangeView.TAG, "PasswordConfirm",
                mValidator.validatePasswordConfirm(password, data.getString("confirmPassword")))
                || hasError(PasswordChangeView.TAG, "ValidationCode", mValidator.validateNotEmpty(code))) {
            return;
        }
        mRouter.showProgressDialog();
        mInteractor.changePassword(mEmail, password, code.trim(), new SimpleCustomerManagerCallback() {
            @Override
            public void onPasswordChangeFinished(CustomerManager.ResultCode result, String message) {
                mRouter.dismissProgressDialog();
                if (result == CustomerManager.ResultCode.OK) {
                    // Success leaves the form the same way closePasswordChange does, then confirms
                    // the change with an alert.
                    goBack();
                    mRouter.showAlertDialog(mViewModelFactory.createMessage(R.string.login_passwordChanged));
                } else {
                    mRouter.showAlertDialog(mViewModelFactory.createErrorMessage(result, message));
                }
            }
        });
    }

    @Override
    public void closePasswordChange() {
        goBack();
    }

    @Override
    public void showUserArea(boolean animated) {
        // forPurchase counts as false when there are no arguments or the key is missing.
        mRouter.showUserArea(getArguments() != null && getArguments().getBoolean("forPurchase"), animated);
    }

    private void goBack() {
        // Interactor callbacks can arrive after the fragment has lost its activity; in that case
        // the step is skipped.
        if (getActivity() != null) {
            ((ActivityActionProvider) getActivity()).goBack();
        }
    }

    /** Renders the validation error, if any, into the view with the tag; true when there was one. */
    private boolean hasError(String viewTag, String field, DataValidator.Error error) {
        // Example: login with a malformed e-mail renders the error under field "Email" into
        // LoginViewImpl and returns true, so the caller stops before any interactor call.
        if (error != null) {
            render(viewTag, mViewModelFactory.createLoginViewModel(error, field));
        }
        return error != null;
    }

    private void render(String viewTag, LoginViewModel viewModel) {
        LoginView view = findView(viewTag);
        // Nothing is rendered when no view is found for the tag.
        if (view != null) {
            view.renderViewModel(viewModel);
        }
    }

    private LoginView findView(String viewTag) {
        // The view is looked up by tag through MainActivity on each render rather than held, so a
        // form recreated by the activity is still reached; a detached fragment yields null.
        return getActivity() == null ? null : (LoginView) ((MainActivity) getActivity()).getView(viewTag);
    }
}
