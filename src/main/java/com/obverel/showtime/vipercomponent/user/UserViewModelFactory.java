/*
 * Builds the models and texts that the user presenter hands to its views and dialogs.
 */
package com.obverel.showtime.vipercomponent.user;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.showtime.common.customer.DataValidator;
import com.obverel.showtime.vipercomponent.login.loginview.model.LoginViewModel;
import com.obverel.showtime.vipercomponent.user.userview.model.UserViewModel;

public interface UserViewModelFactory {

    UserViewModel createUserViewModel(Customer customer, boolean chatEnabled, boolean seasonEnabled, boolean forPurchase);

    /**
     * The presenter passes "FirstName" or "LastName" as the field with the validation error.
     */
    LoginViewModel createLoginViewModel(DataValidator.Error error, String field);

    /** A model that carries the logged-in customer. */
    LoginViewModel createLoginViewModel();

    /**
     * Turns a failed result and an optional server message into alert text; the presenter passes a
     * null message when a picture cannot be read.
     */
    String createErrorMessage(CustomerManager.ResultCode resultCode, String message);

    String createMessage(int stringRes);
}
