package com.obverel.juice.store;

import com.obverel.juice.model.Application;
import com.obverel.juice.model.Customer;

/**
 * The logged-in customer, kept in the local database.
 */
public interface CustomerStore {

    /** A new, unsaved customer of this application. */
    Customer create(Application application);

    /** The saved customer, or null when logged out. */
    Customer load();

    /** Saves the customer as the only one. */
    void save(Customer customer);

    void delete();
}
