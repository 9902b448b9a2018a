package com.obverel.showtime.vipercomponent.popup;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManagerCallback;

/**
 * The interactor used in the application of VIPER design pattern.
 */

public interface PopUpInteractor {

    /**
     * Fetches content. An asynchronous operation.
     *
     * @param cardModelId The id of content that should be fetched.
     * @param callback    The callback.
     */
    void fetchContent(String cardModelId, PopUpInteractorCallback callback);


    /**
     * Fetches privacy policy. An asynchronous operation.
     *
     * @param callback The callback.
     */
    void fetchPrivacyPolicy(PopUpInteractorCallback callback);

    /**
     * Updates a customer. An asynchronous operation.
     *
     * @param customer The customer.
     * @param callback The callback.
     */
    void updateCustomer(Customer customer, CustomerManagerCallback callback);

    /**
     * Logs out the customer. A synchronous operation.
     */
    void logout();

}
