package app.slots;

import com.android.billingclient.api.SkuDetails;
import com.dravelin.gotslots.shop;

import java.util.List;

/** Keeps the product details the store returns in the shop, so that its items can be bought. */
public class InventoryCallback implements d.b.a.a.i {

    public final shop activity;

    public InventoryCallback(shop activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.b.a.a.e_2 result, List<SkuDetails> details) {
        if (result.a == 0 && details != null)
            activity.skuDetails = details;
    }
}
