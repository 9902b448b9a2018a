// Stand-in for the payment provider the native purchase pays through (none can be had here):
// every payment answers UNPAID, on the main thread.
package com.obverel.billing;

import android.os.Handler;
import android.os.Looper;

public class BillingClient {

    public enum Result {
        PAID,
        UNPAID,
    }

    public interface PaymentCallback {
        void onPaymentFinished(Result result);
    }

    public void pay(String reference, double amount, PaymentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentFinished(Result.UNPAID));
    }
}
