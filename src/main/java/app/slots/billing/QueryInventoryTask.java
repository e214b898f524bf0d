package app.slots.billing;

import java.util.List;

/** Asks the store for the details of the given products. Run once the billing service is connected. */
public class QueryInventoryTask implements Runnable {

    public final BillingManager billingManager;
    public final List<String> skuIds;
    public final String type;
    public final d.b.a.a.i listener;

    public QueryInventoryTask(BillingManager billingManager, List<String> skuIds, String type, d.b.a.a.i listener) {
        this.billingManager = billingManager;
        this.skuIds = skuIds;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        billingManager.client.querySkuDetails(skuIds, type, listener);
    }
}
