// Stand-in for the store library's SkuDetails (Play Billing is not served here): a product's details.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    /** The details as JSON, with "productId" and "title". */
    public final JSONObject b;

    public SkuDetails(JSONObject json) {
        b = json;
    }

    /** The product id. */
    public String a() {
        return b.optString("productId");
    }
}
