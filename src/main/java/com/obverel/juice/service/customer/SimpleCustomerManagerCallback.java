package com.obverel.juice.service.customer;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;
import com.obverel.juice.util.Log;

/**
 * Simple {@link CustomerManagerCallback} implementation,
 * it logs every callback method when it is called
 */
public abstract class SimpleCustomerManagerCallback implements CustomerManagerCallback {
    /**
     * Abstract although every method is implemented, so subclasses override only the callbacks
     * they need. Every other callback just logs at verbose level and ignores its arguments.
     */
    private static final String TAG = SimpleCustomerManagerCallback.class.getSimpleName();

    /**
     * Holds no state, so anonymous subclasses can be created freely.
     */
    public SimpleCustomerManagerCallback() {
        super();
    }

    /**
     * Log Login was finished
     * @param customer logged in customer
     * @param result result code
     * @param message result message
     */
    @Override
    public void onLoginFinished(Customer customer,
                                CustomerManager.ResultCode result,
                                String message) {
        // Only the method name is logged, never the customer, result or message.
        Log.v(TAG, TAG + ".onLoginFinished called");
    }

    /**
     * Log Login from Facebook was finished
     * @param customer logged in by Facebook customer
     */
    @Override
    public void onLoginFromFacebookFinished(Customer customer) {
        // Unlike the other callbacks, this one carries no result code or message.
        Log.v(TAG, TAG + ".onLoginFromFacebookFinished called");
    }

    /**
     * Log Login from Twitter was finished
     * @param token user's Twitter token
     * @param secret user's Twitter secret
     * @param name user's Twitter name
     */
    @Override
    public void onLoginFromTwitterFinished(String token, String secret, String name) {
        // The token and secret arguments are not written to the log.
        Log.v(TAG, TAG + ".onLoginFromTwitterFinished called");
    }

    /**
     * Log Registration was finished
     * @param customer registered customer
     * @param result result code
     * @param message result message
     */
    @Override
    public void onRegistrationFinished(Customer customer,
                                       CustomerManager.ResultCode result,
                                       String message) {
        Log.v(TAG, TAG + ".onRegistrationFinished called");
    }

    /**
     * Log Validation was finished
     * @param customer validated customer
     * @param result result code
     * @param message result message
     */
    @Override
    public void onValidationFinished(Customer customer,
                                     CustomerManager.ResultCode result,
                                     String message) {
        Log.v(TAG, TAG + ".onValidationFinished called");
    }

    /**
     * Log Email validation was finished
     * @param customerEmail customer email
     * @param result result code
     * @param message result message
     */
    @Override
    public void onEmailConfirmationFinished(String customerEmail,
                                            CustomerManager.ResultCode result,
                                            String message) {
        Log.v(TAG, TAG + ".onEmailConfirmationFinished called");
    }

    /**
     * Log Password change was finished
     * @param result result code
     * @param message result message
     */
    @Override
    public void onPasswordChangeFinished(CustomerManager.ResultCode result, String message) {
        Log.v(TAG, TAG + ".onPasswordChangeFinished called");
    }

    /**
     * Log Customer update was finished
     * @param customer updated customer
     * @param result result code
     * @param message result message
     */
    @Override
    public void onUpdateCustomerFinished(Customer customer,
                                         CustomerManager.ResultCode result,
                                         String message) {
        // The logged name is "onUpdateFinished", not the method name, so a log search must use
        // that text.
        Log.v(TAG, TAG + ".onUpdateFinished called");
    }

    /**
     * Log Upload customer picture was finished
     * @param result result code
     * @param message result message
     */
    @Override
    public void onUploadCustomerPictureFinished(CustomerManager.ResultCode result,
                                                String message) {
        Log.v(TAG, TAG + ".onUploadCustomerPictureFinished called");
    }

    /**
     * Log Inserting new Feedback was finished
     * @param feedback inserted feedback
     * @param result result code
     * @param message result message
     */
    @Override
    public void onInsertFeedbackFinished(Feedback feedback,
                                         CustomerManager.ResultCode result,
                                         String message) {
        // Feedback callbacks follow the same pattern: only the call itself is logged.
        Log.v(TAG, TAG + ".onInsertFeedbackFinished called");
    }

    /**
     * Log Updating Feedback was finished
     * @param feedback updated feedback
     * @param result result code
     * @param message result message
     */
    @Override
    public void onUpdateFeedbackFinished(Feedback feedback,
                                         CustomerManager.ResultCode result,
                                         String message) {
        Log.v(TAG, TAG + ".onUpdateFeedbackFinished called");
    }

}
