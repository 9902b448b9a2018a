/*
 * Carries out the customer operations by pairing each CustomerWebService call with a callback that
 * converts the answer and forwards it. login, validate, updateCustomer and uploadCustomerPicture
 * also store the returned customer in CustomerStoreImpl. loadCustomer and logout read and clear
 * that stored customer, which is how the app knows who is logged in. Facebook sign-in needs the
 * activity and gets its results through onActivityResult. Twitter sign-in reads the active Twitter
 * session once a name lookup finishes.
 */
package com.obverel.juice.service.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;
import com.obverel.juice.service.JsonClient;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.CustomerStoreImpl;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class CustomerManagerImpl implements CustomerManager {

    /**
     * Needed to show the Facebook login and passed to FacebookLoginManager.
     */
    private Activity mActivity;
    private CustomerWebService mWebService;
    /**
     * The single place the logged-in customer is kept; the Facebook manager gets the same store.
     */
    private CustomerStoreImpl mCustomerStore;
    private ContentStore mContentStore;

    public CustomerManagerImpl(Activity activity, CustomerWebService webService,
                               CustomerStoreImpl customerStore, ContentStore contentStore) {
        mActivity = activity;
        mWebService = webService;
        mCustomerStore = customerStore;
        mContentStore = contentStore;
    }

    @Override
    public void login(String email, String password, final CustomerManagerCallback callback) {
        mWebService.login(email, password, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                // saveCustomer runs before the callback, so loadCustomer inside onLoginFinished
                // already returns the new customer.
                callback.onLoginFinished(saveCustomer(answer), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void loginFromFacebook(final CustomerManagerCallback callback) {
        // A new FacebookLoginManager is created on every call, while onActivityResult reaches
        // whichever one FacebookLoginManager.getInstance() returns.
        FacebookLoginManager facebook = FacebookLoginManager.newInstance(mActivity, mContentStore, mCustomerStore);
        facebook.setOnFacebookLoginListener(new FacebookLoginManager.OnFacebookLoginListener() {
            @Override
            public void onFacebookLoginCompleted(Customer customer) {
                callback.onLoginFromFacebookFinished(customer);
            }

            @Override
            public void onFacebookLoginFailed() {
                callback.onLoginFromFacebookFinished(null);
            }
        });
        // The listener is in place before the login starts.
        facebook.showFacebookLogin();
    }

    @Override
    public void loginFromTwitter(final CustomerManagerCallback callback) {
        new TwitterUserTask(new TwitterUserTask.TwitterUserCallback() {
            @Override
            public void onGetNameFinished(String screenName, String name, String location) {
                // The session is read when the name lookup finishes. A missing screen name or
                // missing session gives three nulls, and otherwise name may still be null.
                TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
                if (screenName == null || session == null) {
                    callback.onLoginFromTwitterFinished(null, null, null);
                } else {
                    callback.onLoginFromTwitterFinished(session.getAuthToken().token,
                            session.getAuthToken().secret, name);
                }
            }
        }).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before any Facebook login has been started getInstance is null, and the result is
        // dropped.
        if (FacebookLoginManager.getInstance() != null) {
            FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void register(Customer customer, String password, final CustomerManagerCallback callback) {
        mWebService.register(customer, password, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                // The registered customer is only returned, not stored, because it is not
                // validated yet and so not logged in.
                callback.onRegistrationFinished(answer.as(Customer.class), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void validate(String email, String validationCode, final CustomerManagerCallback callback) {
        mWebService.validate(email, validationCode, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                // Validation stores the customer as well, and this is what logs a new registration
                // in.
                callback.onValidationFinished(saveCustomer(answer), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void confirmEmail(final String email, final CustomerManagerCallback callback) {
        mWebService.confirmEmail(email, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                // The email passed in is echoed back, not one taken from the answer.
                callback.onEmailConfirmationFinished(email, answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void changePassword(String email, String password, String validationCode,
                               final CustomerManagerCallback callback) {
        mWebService.changePassword(email, password, validationCode, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                callback.onPasswordChangeFinished(answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void updateCustomer(final Customer customer, final CustomerManagerCallback callback) {
        mWebService.updateCustomer(customer, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                // The stored customer is replaced only when the answer is OK with data. On failure
                // the callback gets null and the stored one stays.
                callback.onUpdateCustomerFinished(saveCustomer(answer), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void uploadCustomerPicture(Bitmap picture, final CustomerManagerCallback callback) {
        // Needs a logged-in customer, since its id goes into the path. The JPEG compression and
        // base64 encoding run on the calling thread before the request starts.
        mWebService.uploadPicture(loadCustomer(), JsonClient.toJpegBase64(picture),
                new JsonClient.AnswerCallback() {
                    @Override
                    public void onAnswer(JsonClient.Answer answer) {
                        // The customer in the answer replaces the stored one; the callback
                        // receives only the result and message.
                        saveCustomer(answer);
                        callback.onUploadCustomerPictureFinished(answer.code(ResultCode.class), answer.message);
                    }
                });
    }

    @Override
    public void insertFeedback(Feedback feedback, final CustomerManagerCallback callback) {
        mWebService.insertFeedback(feedback, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                // Feedback is returned as the server sent it and is not stored locally.
                callback.onInsertFeedbackFinished(answer.as(Feedback.class), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void updateFeedback(Feedback feedback, final CustomerManagerCallback callback) {
        mWebService.updateFeedback(feedback, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                callback.onUpdateFeedbackFinished(answer.as(Feedback.class), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void logout() {
        // Only the locally stored customer is removed; no server call is made.
        mCustomerStore.delete();
    }

    @Override
    public Customer loadCustomer() {
        return mCustomerStore.load();
    }

    /** Keeps the answer's customer as the logged-in one and returns it (null on failure). */
    private Customer saveCustomer(JsonClient.Answer answer) {
        // as returns null unless the answer is OK with non-null data, so failed answers never
        // touch the store.
        Customer customer = answer.as(Customer.class);
        if (customer != null) {
            mCustomerStore.save(customer);
        }
        return customer;
    }
}
