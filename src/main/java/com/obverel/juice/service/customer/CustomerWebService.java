/*
 * Maps each customer and feedback operation onto an HTTP method, a path under the base URL and a
 * JSON body, then hands it to the inherited asynchronous request. Most bodies are flat string
 * objects built by fields. Registration merges the password into the customer's own JSON, and
 * updates send the whole model.
 */
package com.obverel.juice.service.customer;

import android.content.Context;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;
import com.obverel.juice.service.JsonClient;

/** The customer calls of the app's server. */
public class CustomerWebService extends JsonClient {

    public CustomerWebService(Context context) {
        super(context);
    }

    public void login(String email, String password, AnswerCallback callback) {
        // Sends {"email": ..., "password": ...} in the body.
        request("POST", "customers/login", fields("email", email, "password", password), callback);
    }

    public void register(Customer customer, String password, AnswerCallback callback) {
        // The customer is turned into a JSON tree, honouring MAPPER's omission of null fields, and
        // password is added as one more field. The cast requires the customer to serialize as a
        // JSON object.
        request("POST", "customers", ((ObjectNode) MAPPER.valueToTree(customer)).put("password", password), callback);
    }

    public void validate(String email, String validationCode, AnswerCallback callback) {
        request("POST", "customers/validate", fields("email", email, "validationCode", validationCode), callback);
    }

    public void confirmEmail(String email, AnswerCallback callback) {
        request("POST", "customers/recover", fields("email", email), callback);
    }

    public void changePassword(String email, String password, String validationCode, AnswerCallback callback) {
        request("POST", "customers/password",
                fields("email", email, "password", password, "validationCode", validationCode), callback);
    }

    public void updateCustomer(Customer customer, AnswerCallback callback) {
        // The whole customer goes as the body to a path built from its id.
        request("PUT", "customers/" + customer.getId(), customer, callback);
    }

    /** The picture is a base64 JPEG. */
    public void uploadPicture(Customer customer, String picture, AnswerCallback callback) {
        request("POST", "customers/" + customer.getId() + "/picture", fields("picture", picture), callback);
    }

    public void insertFeedback(Feedback feedback, AnswerCallback callback) {
        request("POST", "feedback", feedback, callback);
    }

    public void updateFeedback(Feedback feedback, AnswerCallback callback) {
        request("PUT", "feedback/" + feedback.getId(), feedback, callback);
    }

    /**
     * Arguments alternate key and value, so the count must be even; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. Example: fields("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}.
     */
    static ObjectNode fields(String... keyValues) {
        ObjectNode node = MAPPER.createObjectNode();
        for (int i = 0; i < keyValues.length; i += 2) {
            node.put(keyValues[i], keyValues[i + 1]);
        }
        return node;
    }
}
