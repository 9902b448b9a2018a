package com.obverel.juice.service.customer;

import android.content.Intent;
import android.graphics.Bitmap;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;

public interface CustomerManager {

    enum ResultCode {
        OK, NETWORK_NOT_AVAILABLE, USER_NOT_ENABLED, USER_NOT_VALIDATED, GENERIC_ERROR, DEFAULT_ERROR
    }

    /** E-mail login; on OK the customer is stored and loadCustomer() returns it. */
    void login(String email, String password, CustomerManagerCallback callback);

    /** Facebook sign-in; onLoginFromFacebookFinished gets a pre-filled new Customer (type 2), or null. */
    void loginFromFacebook(CustomerManagerCallback callback);

    /** Twitter sign-in; onLoginFromTwitterFinished gets (token, secret, name), all null on failure. */
    void loginFromTwitter(CustomerManagerCallback callback);

    /** The activity forwards its results here (Facebook sign-in). */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Registers a not yet validated customer; the server sends a validation code. */
    void register(Customer customer, String password, CustomerManagerCallback callback);

    /** Validates a registration with its code; on OK the customer is logged in. */
    void validate(String email, String validationCode, CustomerManagerCallback callback);

    /** Password recovery, step 1: the server sends a validation code to the e-mail. */
    void confirmEmail(String email, CustomerManagerCallback callback);

    /** Password recovery, step 2. */
    void changePassword(String email, String password, String validationCode, CustomerManagerCallback callback);

    void updateCustomer(Customer customer, CustomerManagerCallback callback);

    void uploadCustomerPicture(Bitmap picture, CustomerManagerCallback callback);

    void insertFeedback(Feedback feedback, CustomerManagerCallback callback);

    void updateFeedback(Feedback feedback, CustomerManagerCallback callback);

    void logout();

    /** The logged-in customer, or null. */
    Customer loadCustomer();
}
