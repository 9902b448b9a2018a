package com.obverel.juice.service.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obverel.juice.R;
import com.obverel.juice.model.Customer;
import com.obverel.juice.store.ContentStore;
import com.obverel.juice.store.CustomerStore;
import com.obverel.juice.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges the Facebook SDK login flow to an OnFacebookLoginListener. Cancel, SDK error and Graph
 * error each call onFacebookLoginFailed; a Graph success calls onFacebookLoginCompleted once. The
 * listener is called without a null check, so it must be set before showFacebookLogin.
 */
class FacebookLoginManager implements FacebookCallback<LoginResult> {
    private static final String LOG_TAG = FacebookLoginManager.class.getSimpleName();
    private static final List<String> USER_DATA_PERMISSIONS = Arrays.asList("public_profile", "email");
    private static final String USER_DATA_FIELDS =
            "email,first_name,last_name,birthday,gender,location";
    private static FacebookLoginManager instance;
    private OnFacebookLoginListener listener;
    private CallbackManager callbackManager;
    private Activity activity;
    private ContentStore contentStore;
    private CustomerStore customerStore;

    /**
     * Creates instance of {@link FacebookLoginManager} to start the Facebook
     * authentication process, retrieve and process the user profile data.
     * @param activity Activity to start the authentication and data retrieval process.
     * @param contentStore Content store to load the application.
     * @param customerStore Customer store to create new customer.
     * @return Instance of {@link FacebookLoginManager}.
     */
    public static FacebookLoginManager newInstance(Activity activity,
                                                   ContentStore contentStore,
                                                   CustomerStore customerStore) {
        // Each call replaces the shared instance and registers another callback with the SDK
        // LoginManager; getInstance returns only the latest one.
        instance = new FacebookLoginManager(activity, contentStore, customerStore);
        return instance;
    }

    /**
     * Getter for {@link FacebookLoginManager} instance.
     * @return instance of {@link FacebookLoginManager}.
     */
    public static FacebookLoginManager getInstance() {
        // Null until newInstance has been called.
        return instance;
    }

    /**
     * Default constructor.
     * @param activity Activity to start the authentication and data retrieval process.
     * @param contentStore Content store to load the application.
     * @param customerStore Customer store to create new customer.
     */
    private FacebookLoginManager(Activity activity,
                                 ContentStore contentStore,
                                 CustomerStore customerStore) {
        super();

        this.activity = activity;
        this.contentStore = contentStore;
        this.customerStore = customerStore;

        // Results reach this object only if the hosting activity forwards its onActivityResult to
        // onActivityResult below, which hands them to this callback manager.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    /**
     * Show Facebook login.
     */
    public void showFacebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(activity, USER_DATA_PERMISSIONS);
    }

    /**
     * Facebook {@link FacebookCallback#onSuccess(Object)} implementation.
     * @param loginResult Facebook login result.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        // The login result carries only the access token, so profile data needs a second,
        // asynchronous Graph "me" request. The listener is notified from its callback, not from
        // here.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        onLoginCompleted(object, response);
                    }
                });

        Bundle parameters = new Bundle();
        // Without an explicit fields list the "me" request returns only default fields. This names
        // every field read in onLoginCompleted.
        parameters.putString("fields", USER_DATA_FIELDS);
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Facebook {@link FacebookCallback#onCancel()} implementation.
     */
    @Override
    public void onCancel() {
        Log.d(LOG_TAG, "Facebook login cancelled");
        listener.onFacebookLoginFailed();
    }

    /**
     * Facebook {@link FacebookCallback#onError(FacebookException)} implementation.
     * @param exception Exception generated by Facebook.
     */
    @Override
    public void onError(FacebookException exception) {
        Log.e(LOG_TAG, exception.getMessage());
        listener.onFacebookLoginFailed();
    }

    /**
     * Process the result of user data request from Facebook.
     * @param object Succeeded result of GraphRequest#executeAsync.
     * @param response Response {@link GraphResponse} received from API.
     */
    private void onLoginCompleted(JSONObject object, GraphResponse response) {
        // A Graph error reports failure and no customer is created.
        if (null != response.getError()) {
            Log.w(LOG_TAG, response.getError().getErrorMessage());
            listener.onFacebookLoginFailed();
        } else {
            // The customer is created before any field is read, so it is delivered even when the
            // JSON holds only some fields.
            Customer customer = customerStore.create(contentStore.loadApplication());
            // Facebook customer type
            customer.setType(2);

            // A JSONException stops reading the remaining fields, but the customer is still
            // delivered with whatever was set before it.
            try {
                if (object.has("email")) {
                    customer.setEmail(object.getString("email"));
                }
                
                if (object.has("first_name")) {
                    customer.setFirstName(object.getString("first_name"));
                }

                if (object.has("last_name")) {
                    customer.setLastName(object.getString("last_name"));
                }

                if (object.has("birthday")) {
                    String birthDateString = object.getString("birthday");
                    if (null != birthDateString) {
                        // Convert birth date string in format 'MM/dd/yyyy' to time in milliseconds
                        try {
                            // Locale.US keeps parsing independent of the device locale. For
                            // example, "03/25/1990" becomes midnight of that day in the default
                            // time zone, as epoch milliseconds. A value that does not match the
                            // pattern is logged and leaves the birth date unset.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",
                                    Locale.US);
                            long birthDate = dateFormat.parse(birthDateString).getTime();
                            customer.setBirthDate(birthDate);
                        } catch (ParseException e) {
                            Log.e(LOG_TAG, e, "Error parsing a birthday date from Facebook!");
                        }
                    }
                }
                
                if (object.has("gender")) {
                    String gender = object.getString("gender");
                    if (null != gender) {
                        // Any value other than "male" maps to the first symbol. The resource array
                        // must hold at least two entries.
                        String[] genderSymbols =
                                activity.getResources().getStringArray(R.array.gender_symbols);
                        customer.setGender(gender.equals("male") ?
                                genderSymbols[1] : genderSymbols[0]);
                    }
                }

                if (object.has("location")) {
                    // Throws JSONException if "location" is not an object; since it is the last
                    // field read, only the city is lost.
                    JSONObject location = object.getJSONObject("location");
                    if (location.has("name")) {
                        customer.setCity(location.getString("name"));
                    }
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }

            listener.onFacebookLoginCompleted(customer);
        }
    }

    /**
     * Sets an {@link FacebookLoginManager.OnFacebookLoginListener} to manager.
     * @param listener to set.
     */
    public void setOnFacebookLoginListener(OnFacebookLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the activity result to Facebook for processing.
     * @param requestCode Request code.
     * @param resultCode Result code.
     * @param data Intent data.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the hosting activity, or no login callback ever fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Interface to allow communication with outside for result of login flow.
     */
    public interface OnFacebookLoginListener {
        void onFacebookLoginCompleted(Customer customer);
        void onFacebookLoginFailed();
    }

}
