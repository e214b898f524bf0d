/*
 * Checks the shop screen: its screenshot background and back button, the products it loads, items
 * whose purchases the store leaves unpaid, and owned purchases credited once, both in the shop and
 * in the slot screen, plus CoinRewards.skuIndex. openShop reaches the shop through the menu's buy
 * button, so the screenshot extra is a real file.
 */
package com.dravelin.gotslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common.util.CoinRewards;
import app.slots.billing.Skus;

public class ShopTest extends AppTest {

    /** Opens the shop from the menu's buy button; a product given is bought in the store first. */
    static shop openShop(long coins, String... bought) {
        // The menu's setup stores its own starting balance, so the test's balance is written after
        // it, and before the shop that reads it is built.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs().edit().putLong("aukAat", coins).commit();
        menu.findViewById(R.id.buy).performClick();
        // Purchases are recorded before the shop exists, so its first billing query finds them.
        for (String product : bought)
            BillingClient.recordPurchase(product);
        shop shop = Robolectric.buildActivity(shop.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Runs the store callbacks posted during setup, including product details and owned
        // purchases.
        ShadowLooper.idleMainLooper();
        return shop;
    }

    @Test
    public void shopShowsTheScreenshotAndItsBackButtonClosesIt() {
        shop shop = openShop(1000);
        BitmapDrawable background = (BitmapDrawable) shop.findViewById(R.id.shopbk).getBackground();
        assertTrue(background.getBitmap().getWidth() > 0);
        shop.findViewById(R.id.shopbackbutton).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void everyItemStartsAPurchaseThatTheStoreAnswersUnpaid() {
        shop shop = openShop(1000);
        assertEquals(11, shop.skuDetails.size());
        for (int i = 0; i < 11; i++) {
            // Details arrive in Skus order, and view item(i + 1) buys pack i.
            assertEquals(Skus.skuIds[i], shop.skuDetails.get(i).a());
            shop.findViewById(shop.getResources().getIdentifier("item" + (i + 1), "id", shop.getPackageName())).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1000, prefs().getLong("aukAat", 0));
        assertEquals(1000, shop.coins);
        // Each launched flow ends without a purchase, so no coins are added and nothing is left
        // owned.
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void recordedPurchaseIsCreditedOnceWhenTheShopResumes() {
        shop shop = openShop(1000, Skus.skuIds[4]);
        assertEquals(1000 + Skus.coinAmounts[4], prefs().getLong("aukAat", 0));
        assertTrue(BillingClient.owned.isEmpty());
        // A further query finds nothing owned, so no second credit is made.
        shop.billingManager.queryPurchases();
        ShadowLooper.idleMainLooper();
        assertEquals(1000 + Skus.coinAmounts[4], shop.coins);
    }

    @Test
    public void recordedPurchaseIsCreditedWhenTheSlotsBillingConnects() {
        BillingClient.recordPurchase(Skus.skuIds[0]);
        GOT_Slot_Activity slot = SlotTest.open(new Intent(RuntimeEnvironment.getApplication(), GOT_Slot_Activity.class), 500);
        // The slot screen adds the 20000-coin pack to its 500 opening credits once its billing
        // connects.
        assertEquals(500 + Skus.coinAmounts[0], slot.credits);
        assertEquals(500 + Skus.coinAmounts[0], prefs().getLong("aukAat", 0));
    }

    @Test
    public void tokenLeadsToItsPack() {
        // skuIndex compares the token with the string stored under each product id in Skus order;
        // an unmatched token gives -1.
        prefs().edit().putString(Skus.skuIds[7], "token-a").putString(Skus.skuIds[3], "token-b").commit();
        assertEquals(7, CoinRewards.skuIndex("token-a", RuntimeEnvironment.getApplication()));
        assertEquals(3, CoinRewards.skuIndex("token-b", RuntimeEnvironment.getApplication()));
        assertEquals(-1, CoinRewards.skuIndex("token-c", RuntimeEnvironment.getApplication()));
    }
}
