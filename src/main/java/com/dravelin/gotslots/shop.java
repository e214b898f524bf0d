/*
 * Runs the in-app coin store screen, which offers eleven product buttons. onCreate wires each
 * button to onClick and creates a BillingManager whose events go to the inner
 * ShopPurchaseListener. Once billing setup finishes, the listener queues a product query and a
 * purchase query. Each purchase returned is recorded, then consumed, and a successful consumption
 * adds that product's coin amount to the balance. The balance is kept under one shared-preferences
 * key: onResume reads it and onConsumeFinished writes it back.
 */
package com.dravelin.gotslots;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.slots.InventoryCallback;
import app.slots.billing.BillingManager;
import app.slots.billing.QueryInventoryTask;
import app.slots.billing.Skus;

import app.common.util.CoinRewards;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import d.c.a.h;
import d.c.a.q.j.c_2;

import java.util.Arrays;
import java.util.List;

public class shop extends Activity implements View.OnClickListener {
    /**
     * Static, so every instance of the activity shares it; onCreate fills only indices 0 to 10.
     */
    public static TextView[] itemViews = new TextView[15];
    /**
     * Never assigned in this class, so while it is null or empty every item click does nothing.
     */
    public List<SkuDetails> skuDetails;
    public BillingManager billingManager;
    /**
     * In-memory copy of the stored coin balance; reloaded in onResume and increased in
     * onConsumeFinished, which persists it again.
     */
    public long coins;
    public AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, or they return null.
        setContentView(R.layout.shop);

        Intent intent = getIntent();
        String url = intent.getStringExtra("bkg");
        final ConstraintLayout background = findViewById(R.id.shopbk);
        // Load the background image given by the caller into the layout
        h requestBuilder = d.c.a.b_2.d(this).i(Drawable.class).x(url);
        requestBuilder.u(new c_2() {
            @Override
            public void b(Object resource, d.c.a.q.k.b_2 transition) {
                background.setBackground((Drawable) resource);
            }

            @Override
            public void f(Drawable placeholder) {

            }
        }, null, requestBuilder, d.c.a.s.e_2.a);

        // Position i holds item i+1, which onClick pairs with Skus.skuIds[i]; for example, item3
        // buys skuIds[2].
        int[] itemIds = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8,
        R.id.item9, R.id.item10, R.id.item11};
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The listener is an inner class, so its callbacks read and update this activity's
        // billingManager and coins fields directly.
        billingManager = new BillingManager(this, new ShopPurchaseListener());
        // The bound matches itemIds' eleven entries; a larger bound would read past the end of
        // itemIds and throw.
        for(byte i=0; i<11; ++i)
        {
            itemViews[i] = findViewById(itemIds[i]);
            itemViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("GOT Slots Shop", "Destroying helper.");
        if (billingManager != null)
            billingManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The current field value is the default, so if the key is absent the in-memory balance (0
        // on a fresh instance) is kept.
        coins = prefs.getLong("aukAat", coins);
        // Runs on every resume, not just the first start, so purchases are queried again after the
        // user returns to this screen, but only when getState() returns 0.
        if(billingManager != null)
            if(billingManager.getState() == 0)
                billingManager.queryPurchases();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each item case scans the whole product list and starts a purchase flow for every entry
        // whose a() equals that item's SKU id; a product missing from the list makes the click do
        // nothing.
        switch (view.getId()) {
            case R.id.shopbackbutton:
                onBackPressed();
                return;
            case R.id.item1:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[0]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item2:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[1]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item3:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[2]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item4:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[3]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item5:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[4]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item6:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[5]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item7:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[6]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item8:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[7]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item9:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[8]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item10:
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[9]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
                return;
            case R.id.item11:
                // No return here, so control falls into default, which returns with the same
                // effect.
                if(skuDetails != null && !skuDetails.isEmpty())
                {
                    for(SkuDetails details : skuDetails)
                        if(details.a().equals(Skus.skuIds[10]))
                            billingManager.initiatePurchaseFlow(details, null);
                }
            default:
                return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down of a held Back key closes the screen; repeats are still
                // consumed by returning true.
                if (event.getRepeatCount() == 0)
                    onBackPressed();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume keys change the music stream and show the system volume bar; returning
                // true stops the default key handling.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return false;
        }
    }

    public class ShopPurchaseListener implements BillingManager.PurchaseListener {

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // Each purchase is recorded before consumption is requested; the result of consumption
            // arrives later in onConsumeFinished.
            for (Purchase purchase : purchases) {
                // Remember which purchase token belongs to which SKU before consuming it
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(purchase.b(),
                        purchase.a()).apply();
                billingManager.consumeAsync(purchase.a());
            }
        }

        @Override
        public void onConsumeFinished(String token, d.b.a.a.e_2 result) {
            Log.d("GOT Slots Shop", "Consumption finished. Purchase token: " + token + ", result: " + result);
            // Coins are granted only when result.a is 0; any other value only reaches the log
            // lines.
            if (result.a == 0) {
                Log.d("GOT Slots Shop", "Consumption successful. Provisioning.");
                Log.d("AddCoin", token);
                // Maps the consumed token back to a position in Skus.coinAmounts, using the
                // application context for the lookup.
                byte skuIndex =  CoinRewards.skuIndex(token, getApplicationContext());
                Log.d("found", String.valueOf(skuIndex));
                Log.d("Coins Before", String.valueOf(coins));
                // For example, with a balance of 500 and an entry of 1000 at skuIndex, coins
                // becomes 1500.
                coins += Skus.coinAmounts[skuIndex];
                Log.d("Coins now", String.valueOf(coins));
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Saved under the same key onResume reads, so the new balance survives leaving and
                // reopening the screen.
                prefs.edit().putLong("aukAat", coins).apply();
            }
            Log.d("GOT Slots Shop", "End consumption flow.");
        }

        @Override
        public void onBillingClientSetupFinished() {
            // Queues a query for all Skus.skuIds as "inapp" products, with an InventoryCallback
            // that holds this activity. The purchase query after it finds owned purchases, which
            // onPurchasesUpdated then consumes and credits.
            billingManager.runWhenReady(new QueryInventoryTask(billingManager, Arrays.asList(Skus.skuIds),
                    "inapp", new InventoryCallback(shop.this)));
            billingManager.queryPurchases();
        }
    }
}
