/*
 * Receives the outcome of each CustomerManager operation, one method per operation. Server-backed
 * calls pass the mapped ResultCode and the server's message. The Facebook and Twitter sign-ins
 * pass only their data, with null marking failure.
 */
package com.obverel.juice.service.customer;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;

/** Results of CustomerManager calls, delivered on the main thread. */
public interface CustomerManagerCallback {

    /**
     * customer is null unless the answer was OK with data. message is the server's text, "" when
     * it sent none, and null when no reply was read.
     */
    void onLoginFinished(Customer customer, CustomerManager.ResultCode result, String message);

    void onLoginFromFacebookFinished(Customer customer);

    void onLoginFromTwitterFinished(String token, String secret, String name);

    void onRegistrationFinished(Customer customer, CustomerManager.ResultCode result, String message);

    void onValidationFinished(Customer customer, CustomerManager.ResultCode result, String message);

    void onEmailConfirmationFinished(String email, CustomerManager.ResultCode result, String message);

    void onPasswordChangeFinished(CustomerManager.ResultCode result, String message);

    void onUpdateCustomerFinished(Customer customer, CustomerManager.ResultCode result, String message);

    void onUploadCustomerPictureFinished(CustomerManager.ResultCode result, String message);

    void onInsertFeedbackFinished(Feedback feedback, CustomerManager.ResultCode result, String message);

    void onUpdateFeedbackFinished(Feedback feedback, CustomerManager.ResultCode result, String message);
}
