/*
 * Gives access to the stored logged-in customer and the customer web service.
 */
package com.obverel.juice.app;

import com.obverel.juice.service.customer.CustomerWebService;
import com.obverel.juice.store.CustomerStore;

public interface CustomerApplicationComponent {

    CustomerStore getCustomerStore();

    CustomerWebService getCustomerWebService();
}
