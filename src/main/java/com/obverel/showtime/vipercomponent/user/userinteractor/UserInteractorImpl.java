/*
 * Carries out user-area work for the presenter, mostly by passing calls and their callbacks
 * straight to the customer manager. It also builds blank customers tied to this application and
 * reads the chat and season add-on switches from the setting store. On logout it clears the wish
 * list, the customer, the season data when that add-on is on, and the chats. It keeps no state
 * beyond the services given to its constructor.
 */
package com.obverel.showtime.vipercomponent.user.userinteractor;

import android.graphics.Bitmap;

import com.obverel.juice.model.Application;
import com.obverel.juice.model.Customer;
import com.obverel.juice.service.customer.CustomerManager;
import com.obverel.juice.service.customer.CustomerManagerCallback;
import com.obverel.juice.service.season.SeasonManager;
import com.obverel.juice.service.wishlist.WishListManager;
import com.obverel.showtime.service.chat.ChatManager;
import com.obverel.showtime.store.SettingStore;
import com.obverel.showtime.vipercomponent.user.UserInteractor;

public class UserInteractorImpl implements UserInteractor {

    private Application mApplication;
    private SettingStore mSettingStore;
    private CustomerManager mCustomerManager;
    private ChatManager mChatManager;
    private SeasonManager mSeasonManager;
    private WishListManager mWishListManager;

    /**
     * Every dependency comes in here and is not reassigned afterwards.
     */
    public UserInteractorImpl(Application application, SettingStore settingStore,
                              CustomerManager customerManager, ChatManager chatManager,
                              SeasonManager seasonManager, WishListManager wishListManager) {
        mApplication = application;
        mSettingStore = settingStore;
        mCustomerManager = customerManager;
        mChatManager = chatManager;
        mSeasonManager = seasonManager;
        mWishListManager = wishListManager;
    }

    @Override
    public Customer loadCustomer() {
        return mCustomerManager.loadCustomer();
    }

    @Override
    public Customer createCustomer(int type) {
        // Only the application code and the type are set; all other fields keep the Customer
        // defaults until the caller fills them.
        Customer customer = new Customer();
        customer.setApplicationCode(mApplication.getCode());
        customer.setType(type);
        return customer;
    }

    @Override
    public boolean isChatEnabled() {
        // Read from the setting store on every call, so a changed setting applies at once; the
        // stored Boolean is unboxed to the return type.
        return mSettingStore.getValue(SettingStore.Key.ADD_ON_CHAT_ENABLED, Boolean.class);
    }

    @Override
    public boolean isSeasonEnabled() {
        return mSettingStore.getValue(SettingStore.Key.ADD_ON_SEASON_ENABLED, Boolean.class);
    }

    @Override
    public void login(String email, String password, CustomerManagerCallback callback) {
        mCustomerManager.login(email, password, callback);
    }

    @Override
    public void loginFromFacebook(CustomerManagerCallback callback) {
        mCustomerManager.loginFromFacebook(callback);
    }

    @Override
    public void loginFromTwitter(CustomerManagerCallback callback) {
        mCustomerManager.loginFromTwitter(callback);
    }

    @Override
    public void register(Customer customer, String password, CustomerManagerCallback callback) {
        mCustomerManager.register(customer, password, callback);
    }

    @Override
    public void validate(String email, String code, CustomerManagerCallback callback) {
        mCustomerManager.validate(email, code, callback);
    }

    @Override
    public void confirmEmail(String email, CustomerManagerCallback callback) {
        mCustomerManager.confirmEmail(email, callback);
    }

    @Override
    public void changePassword(String email, String password, String code, CustomerManagerCallback callback) {
        mCustomerManager.changePassword(email, password, code, callback);
    }

    @Override
    public void updateCustomer(Customer customer, CustomerManagerCallback callback) {
        mCustomerManager.updateCustomer(customer, callback);
    }

    @Override
    public void uploadPicture(Bitmap picture, CustomerManagerCallback callback) {
        mCustomerManager.uploadCustomerPicture(picture, callback);
    }

    @Override
    public void logout() {
        // Runs before the customer manager's logout. The season check then reads the setting at
        // logout time, so season data stays when that add-on is off.
        mWishListManager.clear();
        mCustomerManager.logout();
        if (isSeasonEnabled()) {
            mSeasonManager.clear();
        }
        mChatManager.clear();
    }
}
