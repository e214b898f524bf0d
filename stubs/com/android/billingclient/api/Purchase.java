// Stand-in for the store library's Purchase (Play Billing is not served here): an owned product.
package com.android.billingclient.api;

public class Purchase {
    public final String token;
    public final String productId;

    public Purchase(String token, String productId) {
        this.token = token;
        this.productId = productId;
    }

    /** The purchase token. */
    public String a() {
        return token;
    }

    /** The product id. */
    public String b() {
        return productId;
    }
}
