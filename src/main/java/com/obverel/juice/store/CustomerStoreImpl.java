/*
 * Keeps at most one customer row in the content database. save deletes every other row before
 * writing, load returns the last row or null, and delete removes all rows.
 */
package com.obverel.juice.store;

import android.content.Context;

import com.obverel.juice.db.ContentDatabase;
import com.obverel.juice.model.Application;
import com.obverel.juice.model.Customer;

import java.util.List;

public class CustomerStoreImpl implements CustomerStore {

    public CustomerStoreImpl(Context context) {
        ContentDatabase.init(context);
    }

    @Override
    public Customer create(Application application) {
        Customer customer = new Customer();
        // Only the application code is set, and the application must not be null.
        customer.setApplicationCode(application.getCode());
        return customer;
    }

    @Override
    public Customer load() {
        List<Customer> customers = Customer.PIVOT.queryForAll();
        return customers.isEmpty() ? null : customers.get(customers.size() - 1);
    }

    @Override
    public void save(Customer customer) {
        for (Customer other : Customer.PIVOT.queryForAll()) {
            // Rows are compared by pk, so the row being updated is kept and the createOrUpdate
            // below updates it.
            if (!other.getPk().equals(customer.getPk())) {
                Customer.PIVOT.delete(other);
            }
        }
        Customer.PIVOT.createOrUpdate(customer);
    }

    @Override
    public void delete() {
        for (Customer customer : Customer.PIVOT.queryForAll()) {
            Customer.PIVOT.delete(customer);
        }
    }
}
