// Stand-in for Play Billing (com.android.billingclient, not served here): no Play Store is here to
// take a payment, so every purchase answers USER_CANCELED and nothing is bought. Only a test's own
// call to setAnswerPurchasesForTest(true) makes it answer OK with one Purchase, whose token
// consumeAsync then accepts once.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BillingClient {
    private static boolean answerPurchases = false;
    private static int purchaseCount = 0;

    private final PurchasesUpdatedListener listener;
    private final Set<String> unconsumedTokens = new HashSet<String>();

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void setAnswerPurchasesForTest(boolean answer) {
        answerPurchases = answer;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once and synchronously; the real client binds to the Play Store service
        // first and reports when that finishes.
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    /**
     * Answers the listener before returning and shows no purchase screen, unlike the real flow.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!answerPurchases) {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            return BillingResponse.USER_CANCELED;
        }
        purchaseCount++;
        Purchase purchase = new Purchase(params.sku, params.sku + "." + purchaseCount);
        unconsumedTokens.add(purchase.getPurchaseToken());
        listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        if (unconsumedTokens.remove(purchaseToken)) {
            consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken);
        } else {
            consumeListener.onConsumeResponse(BillingResponse.ITEM_NOT_OWNED, purchaseToken);
        }
    }

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
