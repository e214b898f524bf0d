// Stand-in for the store library's product-details callback (Play Billing is not served here).
package d.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {
    void a(e_2 result, List<SkuDetails> details);
}
