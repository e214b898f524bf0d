/*
 * Callback for a SKU details query. When result.a is 0 and a list was given, it logs
 * optString("title") of each item's b field under the SKU tag. The activity argument is unused.
 */
package app.slots;

import android.util.Log;

import com.dravelin.gotslots.GOT_Slot_Activity;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuDetailsListener implements d.b.a.a.i {
    public SkuDetailsListener(GOT_Slot_Activity activity) {
    }

    @Override
    public void a(d.b.a.a.e_2 result,
                  List<SkuDetails> detailsList) {
        if (result.a == 0 && detailsList != null) {
            for (SkuDetails details : detailsList) {
                Log.d("SKU",
                        details.b.optString("title"));
            }
        }
    }
}
