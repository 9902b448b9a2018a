package com.obverel.showtime.vipercomponent.user;

import android.graphics.Bitmap;

import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManagerCallback;

public interface UserInteractor {

    /** The logged-in customer, or null. */
    Customer loadCustomer();

    /** A new customer of this application, not saved. */
    Customer createCustomer(int type);

    boolean isChatEnabled();

    boolean isSeasonEnabled();

    void login(String email, String password, CustomerManagerCallback callback);

    void loginFromFacebook(CustomerManagerCallback callback);

    void loginFromTwitter(CustomerManagerCallback callback);

    void register(Customer customer, String password, CustomerManagerCallback callback);

    void validate(String email, String code, CustomerManagerCallback callback);

    void confirmEmail(String email, CustomerManagerCallback callback);

    void changePassword(String email, String password, String code, CustomerManagerCallback callback);

    void updateCustomer(Customer customer, CustomerManagerCallback callback);

    void uploadPicture(Bitmap picture, CustomerManagerCallback callback);

    /** Clears the wish list, the customer, the season (when enabled) and the chats. */
    void logout();
}
