/*
 * Creates and updates ticket orders on the server through a JsonClient. The logged-in customer's
 * id is read from CustomerStore when an order is inserted. Each answer is converted to an Order
 * and mapped to OrderManager.ResultCode before the callback runs on the main thread.
 */
package com.obverel.juice.service.order;

import android.content.Context;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Order;
import com.obverel.juice.service.JsonClient;
import com.obverel.juice.store.CustomerStore;

public class OrderManagerImpl implements OrderManager {

    private JsonClient mClient;
    private CustomerStore mCustomerStore;

    public OrderManagerImpl(Context context, CustomerStore customerStore) {
        mClient = new JsonClient(context);
        mCustomerStore = customerStore;
    }

    @Override
    public void insertOrder(int itemId, final OrderManagerCallback callback) {
        // Only the item id is set. When the order becomes the body, MAPPER leaves out any of its
        // fields that are null.
        Order order = new Order();
        order.setItemId(itemId);
        Customer customer = mCustomerStore.load();
        ObjectNode body = JsonClient.MAPPER.valueToTree(order);
        // The customer id is added to the JSON after conversion. With no logged-in customer it is
        // sent as JSON null.
        body.put("customerId", customer != null ? customer.getId() : null);
        mClient.request("POST", "orders", body, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                callback.onInsertOrderFinished(answer.as(Order.class), answer.code(ResultCode.class), answer.message);
            }
        });
    }

    @Override
    public void updateOrder(Order order, final OrderManagerCallback callback) {
        // The order must carry the id the server returned on insert, because that id forms the
        // path.
        mClient.request("PUT", "orders/" + order.getId(), order, new JsonClient.AnswerCallback() {
            @Override
            public void onAnswer(JsonClient.Answer answer) {
                callback.onUpdateOrderFinished(answer.as(Order.class), answer.code(ResultCode.class), answer.message);
            }
        });
    }
}
