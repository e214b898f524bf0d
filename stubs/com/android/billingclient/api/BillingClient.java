// Stand-in for the store library's client (Play Billing is not served here). It is no store: it
// answers later on the main thread as a store does, connects, describes the products it is asked
// for, and answers every purchase flow unpaid. Only a test's own call to recordPurchase makes a
// product owned; it is then returned by queryPurchases until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import d.b.a.a.e_2;
import d.b.a.a.i;

public class BillingClient {
    public static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;

    /** The purchases the device owns, shared by every client as the store's account is. */
    public static final List<Purchase> owned = new ArrayList<>();
    public static int tokens = 0;

    public interface ConnectionListener {
        void onSetupFinished(e_2 result);
    }

    public interface PurchasesListener {
        void onPurchasesUpdated(e_2 result, List<Purchase> purchases);
    }

    public interface ConsumeListener {
        void onConsumeResponse(e_2 result, String token);
    }

    public final Handler main = new Handler(Looper.getMainLooper());

    /** Called by tests only: the product becomes owned, as after a paid purchase. */
    public static Purchase recordPurchase(String productId) {
        Purchase purchase = new Purchase("token-" + (++tokens) + "-" + productId, productId);
        owned.add(purchase);
        return purchase;
    }

    public void startConnection(ConnectionListener listener) {
        main.post(() -> listener.onSetupFinished(new e_2(OK)));
    }

    public void querySkuDetails(List<String> ids, String type, i listener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String id : ids) {
                details.add(new SkuDetails(new JSONObject().put("productId", id).put("type", type).put("title", id)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.a(new e_2(OK), details));
    }

    public void launchBillingFlow(Activity activity, SkuDetails details, PurchasesListener listener) {
        main.post(() -> listener.onPurchasesUpdated(new e_2(USER_CANCELED), null));
    }

    public void queryPurchases(PurchasesListener listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> listener.onPurchasesUpdated(new e_2(OK), purchases));
    }

    public void consumeAsync(String token, ConsumeListener listener) {
        boolean held = owned.removeIf(p -> p.a().equals(token));
        main.post(() -> listener.onConsumeResponse(new e_2(held ? OK : ITEM_NOT_OWNED), token));
    }

    public void endConnection() {
    }
}
