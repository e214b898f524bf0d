package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import app.slots.billing.Skus;

public class CoinRewards {

    /** Draws the activity's window into a new bitmap. */
    public static Bitmap captureScreen(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The index in Skus.skuIds of the product whose purchase token, stored in the default
     * preferences under the product id, is the given token; -1 when none is.
     */
    public static byte skuIndex(String token, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        for (byte i = 0; i < Skus.skuIds.length; i++) {
            if (token.equals(prefs.getString(Skus.skuIds[i], null)))
                return i;
        }
        return -1;
    }
}
