/*
 * Builds what the user and login screens display: the user view model from a Customer plus feature
 * flags, form error models from validation errors, and message strings from result codes, with all
 * texts resolved through ResourceManager.
 */
package com.obverel.showtime.vipercomponent.user.userviewmodelfactory;

import android.text.TextUtils;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.showtime.R;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.service.resource.ResourceManager;
import com.obverel.showtime.service.theme.ThemeManager;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;
import com.obverel.showtime.vipercomponent.user.UserViewModelFactory;
import com.obverel.showtime.vipercomponent.user.userview.model.UserViewModel;

public class UserViewModelFactoryImpl implements UserViewModelFactory {

    private ResourceManager mResourceManager;

    public UserViewModelFactoryImpl(ResourceManager resourceManager, ThemeManager themeManager) {
        mResourceManager = resourceManager;
    }

    @Override
    public UserViewModel createUserViewModel(Customer customer, boolean chatEnabled, boolean seasonEnabled,
                                             boolean forPurchase) {
        // Missing names count as empty and the joined result is trimmed, so a first name alone
        // yields that name with no trailing space, and two missing names give an empty string
        // rather than "null null".
        String name = TextUtils.join(" ", new String[]{
                customer.getFirstName() != null ? customer.getFirstName() : "",
                customer.getLastName() != null ? customer.getLastName() : ""}).trim();
        return new UserViewModel(name, customer.getEmail(), customer.getPictureUrl(), chatEnabled, seasonEnabled,
                forPurchase);
    }

    @Override
    public LoginViewModel createLoginViewModel(DataValidator.Error error, String field) {
        int message;
        // Any error value without its own case gets form_error_empty.
        switch (error) {
            case INVALID_EMAIL:
                message = R.string.form_error_email;
                break;
            case SHORT_PASSWORD:
                message = R.string.form_error_password;
                break;
            case PASSWORD_MISMATCH:
                message = R.string.form_error_passwordConfirm;
                break;
            default:
                message = R.string.form_error_empty;
        }
        // The field is passed through unchanged next to the resolved message.
        return new LoginViewModel(field, mResourceManager.getString(message), false);
    }

    @Override
    public LoginViewModel createLoginViewModel() {
        // Model with no field and no message.
        return new LoginViewModel(null, null, true);
    }

    @Override
    public String createErrorMessage(CustomerManager.ResultCode resultCode, String message) {
        switch (resultCode) {
            case NETWORK_NOT_AVAILABLE:
                return mResourceManager.getString(R.string.login_error_network);
            case USER_NOT_ENABLED:
                return mResourceManager.getString(R.string.login_error_notEnabled);
            case USER_NOT_VALIDATED:
                return mResourceManager.getString(R.string.login_error_notValidated);
            // DEFAULT_ERROR returns the caller's own message when one is given; when it is null or
            // empty, this case has no return and falls through to default, which gives the generic
            // error.
            case DEFAULT_ERROR:
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            default:
                return mResourceManager.getString(R.string.common_genericError);
        }
    }

    @Override
    public String createMessage(int stringRes) {
        return mResourceManager.getString(stringRes);
    }
}
