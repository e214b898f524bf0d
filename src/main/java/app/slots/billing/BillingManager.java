/*
 * Wraps one BillingClient for a screen and passes the store's answers to its PurchaseListener. The
 * constructor starts connecting at once and reports a successful setup to the listener. Each later
 * request goes through runWhenReady, which runs it now if connected or after a fresh connection
 * otherwise. Purchases found by queryPurchases or made through initiatePurchaseFlow come back
 * through this object's onPurchasesUpdated.
 */
package app.slots.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Connects to the store and hands its answers to the screen's PurchaseListener: owned and bought
 * purchases to onPurchasesUpdated, consumption results to onConsumeFinished.
 */
public class BillingManager implements BillingClient.PurchasesListener {

    public interface PurchaseListener {
        void onPurchasesUpdated(List<Purchase> purchases);

        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, d.b.a.a.e_2 result);
    }

    public final Activity activity;
    public final PurchaseListener listener;
    public final BillingClient client;
    public boolean serviceConnected = false;
    // The last connection response code; -1 until the store has answered.
    public int state = -1;

    public BillingManager(Activity activity, PurchaseListener listener) {
        this.activity = activity;
        this.listener = listener;
        client = new BillingClient();
        startServiceConnection(listener::onBillingClientSetupFinished);
    }

    /**
     * Stores the response code in state and runs whenConnected only on code 0, so after a failed
     * connection a task passed through runWhenReady is neither run nor retried.
     */
    public void startServiceConnection(Runnable whenConnected) {
        client.startConnection(result -> {
            state = result.a;
            serviceConnected = result.a == 0;
            if (serviceConnected && whenConnected != null)
                whenConnected.run();
        });
    }

    public void runWhenReady(Runnable task) {
        if (serviceConnected)
            task.run();
        else
            startServiceConnection(task);
    }

    public void queryPurchases() {
        runWhenReady(() -> client.queryPurchases(this));
    }

    public void consumeAsync(String token) {
        // The store's callback gives the result first; it is reordered into the listener's (token,
        // result) order.
        runWhenReady(() -> client.consumeAsync(token, (result, consumed) -> listener.onConsumeFinished(consumed, result)));
    }

    public void initiatePurchaseFlow(SkuDetails details, String oldSku) {
        runWhenReady(() -> client.launchBillingFlow(activity, details, this));
    }

    @Override
    public void onPurchasesUpdated(d.b.a.a.e_2 result, List<Purchase> purchases) {
        // A non-zero code or a null list only reaches the log, so the listener hears of successful
        // updates only.
        if (result.a == 0 && purchases != null)
            listener.onPurchasesUpdated(purchases);
        else
            Log.d("BillingManager", "No purchase: " + result);
    }

    public int getState() {
        return state;
    }

    public void destroy() {
        // Clearing the flag makes the next runWhenReady reconnect instead of using the ended
        // client.
        client.endConnection();
        serviceConnected = false;
    }
}
