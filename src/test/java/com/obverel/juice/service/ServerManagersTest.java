/*
 * Robolectric tests that run the customer and order managers against a local replacement server,
 * which is started on its default port and reset in every setup. Requests are asynchronous: each
 * callback stores its arguments in mResult, and await idles the main looper until a value appears,
 * then returns it and clears it. Calls therefore go strictly one request, one await. The array is
 * read by position, with the result code always at index 1.
 */
package com.obverel.juice.service;

import android.app.Activity;
import android.os.Looper;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;
import com.obverel.juice.model.Order;
import com.obverel.juice.service.customer.CustomerManager.ResultCode;
import com.obverel.juice.service.customer.CustomerManagerImpl;
import com.obverel.juice.service.customer.CustomerWebService;
import com.obverel.juice.service.customer.SimpleCustomerManagerCallback;
import com.obverel.juice.service.order.OrderManager;
import com.obverel.juice.service.order.OrderManagerImpl;
import com.obverel.juice.store.ContentStoreImpl;
import com.obverel.juice.store.CustomerStoreImpl;
import com.obverel.server.ReplacementServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Customer and order managers against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerManagersTest {

    private ReplacementServer mServer;
    private CustomerManagerImpl mCustomers;
    private CustomerStoreImpl mStore;
    private Activity mActivity;
    /**
     * Shared by the callbacks and await: index 0 holds the returned object or e-mail, 1 the result
     * code, and 2 the message or, for orders, which call finished.
     */
    private Object[] mResult;

    @Before
    public void setUp() throws Exception {
        // The server is reset in every setup, so changes such as a new password stay within one
        // test.
        mServer = ReplacementServer.start(ReplacementServer.DEFAULT_PORT);
        mServer.reset();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mStore = new CustomerStoreImpl(mActivity);
        // mStore is kept as a field so the registration test can create a customer through it.
        mCustomers = new CustomerManagerImpl(mActivity, new CustomerWebService(mActivity), mStore,
                new ContentStoreImpl(mActivity));
    }

    /**
     * One callback object serves every customer operation, and each override writes the same
     * three-slot array.
     */
    private final SimpleCustomerManagerCallback mCallback = new SimpleCustomerManagerCallback() {
        @Override
        public void onLoginFinished(Customer customer, ResultCode result, String message) {
            mResult = new Object[]{customer, result, message};
        }

        @Override
        public void onRegistrationFinished(Customer customer, ResultCode result, String message) {
            mResult = new Object[]{customer, result, message};
        }

        @Override
        public void onValidationFinished(Customer customer, ResultCode result, String message) {
            mResult = new Object[]{customer, result, message};
        }

        @Override
        public void onEmailConfirmationFinished(String email, ResultCode result, String message) {
            mResult = new Object[]{email, result, message};
        }

        @Override
        public void onPasswordChangeFinished(ResultCode result, String message) {
            // No object comes back from a password change, so slot 0 is null and the result code
            // stays at index 1.
            mResult = new Object[]{null, result, message};
        }

        @Override
        public void onInsertFeedbackFinished(Feedback feedback, ResultCode result, String message) {
            mResult = new Object[]{feedback, result, message};
        }

        @Override
        public void onUpdateFeedbackFinished(Feedback feedback, ResultCode result, String message) {
            mResult = new Object[]{feedback, result, message};
        }
    };

    /** Runs the main looper until the callback has stored a result; returns and clears it. */
    private Object[] await() throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds; each round idles the main looper so
        // callbacks posted to it can run.
        for (int i = 0; i < 1000 && mResult == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] result = mResult;
        // Cleared so the next await waits for a new answer instead of returning this one.
        mResult = null;
        // A timeout shows up as this assertion, not as a hang.
        assertNotNull("no answer", result);
        return result;
    }

    private ResultCode login(String email, String password) throws InterruptedException {
        mCustomers.login(email, password, mCallback);
        // Only the result code is returned; tests check the stored customer through loadCustomer.
        return (ResultCode) await()[1];
    }

    @Test
    public void loginGivesTheServersResultCodes() throws Exception {
        assertEquals(ResultCode.DEFAULT_ERROR, login("anna@example.com", "wrong"));
        // A failed login leaves no customer stored.
        assertNull(mCustomers.loadCustomer());
        assertEquals(ResultCode.USER_NOT_VALIDATED, login("luca@example.com", "secret2"));
        assertEquals(ResultCode.USER_NOT_ENABLED, login("paolo@example.com", "secret3"));
        assertNull(mCustomers.loadCustomer());

        assertEquals(ResultCode.OK, login("anna@example.com", "secret1"));
        // After a successful login the stored customer carries the server's data, here a last name
        // and id 1.
        assertEquals("Rossi", mCustomers.loadCustomer().getLastName());
        assertEquals(Integer.valueOf(1), mCustomers.loadCustomer().getId());
        mCustomers.logout();
        // Logout removes the stored customer.
        assertNull(mCustomers.loadCustomer());
    }

    @Test
    public void registrationNeedsItsValidationCode() throws Exception {
        // The customer is created through the store from the shipped application record before its
        // fields are set.
        Customer customer = mStore.create(new ContentStoreImpl(mActivity).loadApplication());
        customer.setEmail("nina@example.com");
        customer.setFirstName("Nina");
        mCustomers.register(customer, "secret9", mCallback);
        assertEquals(ResultCode.OK, await()[1]);
        // Registration succeeds but stores no customer, and a login before validation reports
        // USER_NOT_VALIDATED.
        assertNull(mCustomers.loadCustomer());
        assertEquals(ResultCode.USER_NOT_VALIDATED, login("nina@example.com", "secret9"));

        mCustomers.register(customer, "other", mCallback);
        // A second registration with the same e-mail fails, even with a different password.
        assertEquals(ResultCode.DEFAULT_ERROR, await()[1]);

        mCustomers.validate("nina@example.com", "000000", mCallback);
        assertEquals(ResultCode.DEFAULT_ERROR, await()[1]);
        // The right code is read from the server, since a wrong one such as "000000" fails; on
        // success the customer is stored.
        mCustomers.validate("nina@example.com", mServer.getValidationCode("nina@example.com"), mCallback);
        Object[] validated = await();
        assertEquals(ResultCode.OK, validated[1]);
        assertEquals("Nina", mCustomers.loadCustomer().getFirstName());
        assertEquals(ResultCode.OK, login("nina@example.com", "secret9"));
    }

    @Test
    public void passwordRecoveryChangesThePassword() throws Exception {
        mCustomers.confirmEmail("nobody@example.com", mCallback);
        assertEquals(ResultCode.DEFAULT_ERROR, await()[1]);
        mCustomers.confirmEmail("anna@example.com", mCallback);
        Object[] confirmed = await();
        // Slot 0 echoes the confirmed e-mail.
        assertEquals("anna@example.com", confirmed[0]);
        assertEquals(ResultCode.OK, confirmed[1]);

        mCustomers.changePassword("anna@example.com", "newpass", "1", mCallback);
        assertEquals(ResultCode.DEFAULT_ERROR, await()[1]);
        // With the server's code the password changes, so the old one then fails and the new one
        // works.
        mCustomers.changePassword("anna@example.com", "newpass", mServer.getValidationCode("anna@example.com"), mCallback);
        assertEquals(ResultCode.OK, await()[1]);
        assertEquals(ResultCode.DEFAULT_ERROR, login("anna@example.com", "secret1"));
        assertEquals(ResultCode.OK, login("anna@example.com", "newpass"));
    }

    @Test
    public void feedbackIsInsertedThenUpdated() throws Exception {
        Feedback feedback = new Feedback();
        feedback.setRating(2);
        feedback.setMessage("Too cold in the hall");
        mCustomers.insertFeedback(feedback, mCallback);
        Object[] inserted = await();
        assertEquals(ResultCode.OK, inserted[1]);
        Feedback saved = (Feedback) inserted[0];
        // The server assigns an id on insert.
        assertNotNull(saved.getId());

        saved.setRating(4);
        mCustomers.updateFeedback(saved, mCallback);
        Object[] updated = await();
        assertEquals(ResultCode.OK, updated[1]);
        // Update keeps the id, applies the new rating and leaves the message as it was.
        assertEquals(saved.getId(), ((Feedback) updated[0]).getId());
        assertEquals(4, ((Feedback) updated[0]).getRating());
        assertEquals("Too cold in the hall", ((Feedback) updated[0]).getMessage());
    }

    @Test
    public void orderIsInsertedThenCompleted() throws Exception {
        OrderManagerImpl orders = new OrderManagerImpl(mActivity, mStore);
        OrderManager.OrderManagerCallback callback = new OrderManager.OrderManagerCallback() {
            @Override
            public void onInsertOrderFinished(Order order, OrderManager.ResultCode result, String message) {
                // The third slot records which callback fired, since both write to mResult.
                mResult = new Object[]{order, result, "insert"};
            }

            @Override
            public void onUpdateOrderFinished(Order order, OrderManager.ResultCode result, String message) {
                mResult = new Object[]{order, result, "update"};
            }
        };
        orders.insertOrder(100, callback);
        Object[] inserted = await();
        assertEquals("insert", inserted[2]);
        assertEquals(OrderManager.ResultCode.OK, inserted[1]);
        Order order = (Order) inserted[0];
        assertNotNull(order.getId());
        assertEquals(100, order.getItemId());
        // A new order for item 100 comes back with an id and status 0.
        assertEquals(0, order.getStatus());

        order.setStatus(10);
        orders.updateOrder(order, callback);
        Object[] updated = await();
        assertEquals("update", updated[2]);
        assertEquals(order.getId(), ((Order) updated[0]).getId());
        assertEquals(10, ((Order) updated[0]).getStatus());

        Order unknown = new Order();
        // Updating a bare order that has only id 1 set is expected to fail with GENERIC_ERROR.
        unknown.setId(1);
        orders.updateOrder(unknown, callback);
        assertEquals(OrderManager.ResultCode.GENERIC_ERROR, await()[1]);
    }
}
