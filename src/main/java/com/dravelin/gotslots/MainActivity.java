/*
 * Hosts the slot-theme menu: it sets up ads, consent, billing and music, keeps the coin balance,
 * and opens the slot, shop, bonus and settings screens. The coin balance lives in the field coins
 * and in default preferences under "aukAat". onResume reads it, and addCoins writes it on every
 * call, so onPause's addCoins(0) saves it. Coins arrive from two sources: completed rewarded
 * videos, and consumed purchases reported to PurchaseCallback. MoPub is told of each lifecycle
 * step in onCreate, onResume, onPause and onDestroy. Theme taps go through didTapIntent, while the
 * other buttons are routed by view id in onClick.
 */
package com.dravelin.gotslots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.CoinRewards;

import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinSdk;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;

import app.slots.SoundToggleListener;
import app.slots.VibrationToggleListener;
import app.slots.SdkInitListener;
import app.slots.DismissWindowListener;
import app.slots.DailyBonusListener;
import app.slots.DismissInfoListener;
import app.slots.DismissDialogListener;
import app.slots.EmailSupportListener;
import app.slots.PrivacyPolicyListener;
import app.slots.DampedCosineInterpolator;
import app.slots.billing.Skus;
import app.slots.billing.BillingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MainActivity extends Activity implements View.OnClickListener{

    //element declaration

    public static String[] themeNames = new String[]{"Symbols","Symbols2","WineBeer","shadows","cartoons","Females","Cities","Dragons"};
    /**
     * One unlock flag per theme, indexed by the theme id parsed from a button tag; its eight
     * entries line up with themeNames.
     */
    public boolean unlocked[];
    /**
     * Set to themeNames.length in onCreate; didTapIntent opens only ids below it.
     */
    public int themeCount;
    /**
     * Current coin balance, seeded to 10000 on first run and mirrored to preferences under
     * "aukAat".
     */
    public long coins;
    public int screenWidth;
    public boolean soundOn;
    public boolean vibrationOn;
    /**
     * Unlock progress, read from preferences keys "Lvl" and "SubLvl" when a locked theme is
     * tapped; level is compared with the theme id, subLevel counts spins within it.
     */
    public int level;
    public int subLevel;

    /**
     * Looping background track; created once in onResume, paused in onPause and released in
     * onDestroy.
     */
    public MediaPlayer themeMusic;
    /**
     * Short click sound played at the start of onClick when sound is on.
     */
    public MediaPlayer soundPlayer;

    public TextView coinsView;
    public MoPubView adView;
    /**
     * Kept in a field so the same listener object stays registered with MoPubRewardedVideos.
     */
    public MoPubRewardedVideoListener rewardListener;
    /**
     * Created in onCreate and recreated in onResume if missing; PurchaseCallback calls back into
     * it to consume purchases.
     */
    public BillingManager billingHelper;

    /**
     * Sets the default settings used until the stored user preferences are read
     */
    public MainActivity(){
        level=0;
        subLevel=0;
        soundOn=true;
        vibrationOn=false;
        themeCount=0;
        coins=0;
        // Every entry starts true, and nothing in this class sets one to false.
        unlocked = new boolean[]{true,true,true,true,true,true,true,true};
    }

    /**Called when a user taps one of the themes. Opens the slot activity for the tapped theme
     * if it has been unlocked, otherwise shows how many spins are left to unlock it.
     * @param view Default parameter.
     */
    public void didTapIntent(View view)
    {
        Animation buttonTapped = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
        DampedCosineInterpolator customBounceInterpolator = new DampedCosineInterpolator(0.2, 20);
        buttonTapped.setInterpolator(customBounceInterpolator);

        // The activity switch happens in onAnimationEnd, so the bounce finishes before the slot
        // screen opens.
        buttonTapped.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // The tapped view's tag must be the theme index as a string, such as "3"; any
                // other tag makes parseInt throw.
                int id=Integer.parseInt((String) view.getTag());
                if((id<themeCount)&&unlocked[id]){
                // The theme id goes to the slot activity as "theme", with "extra" fixed at 0.
                Intent intent=new Intent(getApplicationContext(),GOT_Slot_Activity.class);
                    intent.putExtra("theme",id);
                    intent.putExtra("extra",0);
                    startActivity(intent);
                    // finish() closes this menu, so its onPause saves coins and its onDestroy
                    // releases the players and the ad.
                    finish();
                } else if(!unlocked[id]){
                    // Progress is re-read from preferences at tap time, and the current field
                    // values serve as fallbacks when the keys are absent.
                    level= PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("Lvl",level);
                    subLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("SubLvl",subLevel);
                    // Each level step is worth 100 spins. For example, id 5 with level 2 and
                    // subLevel 30 gives (5-2)*100-30 = 270 spins left.
                    int t = (id-level)*100;
                    t-=subLevel;
                    Toast.makeText(MainActivity.this,String.valueOf(t)+" More Spins to Unlock!",Toast.LENGTH_LONG).show();
                }
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {

            }
        });
        view.startAnimation(buttonTapped);

    }

    /**Animates buttons to indicate user action over different elements.
     * Chooses Animation and Bounce Interpolator.
     * @param view Default parameter.
     */
    public void didTapButton(View view)
    {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2,5);
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
    }

    /**Called when the activity is starting. The width of the screen is measured and the
     * sounds, ads, consent dialog and billing helper are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width in pixels is kept in a public field and logged once.
        screenWidth=metrics.widthPixels;
        Log.i("Screenw",String.valueOf(screenWidth));
        setContentView(R.layout.slot_selector_menu);

        soundPlayer = MediaPlayer.create(this, R.raw.relay);
        // Eight themes, so valid theme ids run from 0 to 7.
        themeCount=themeNames.length;


        AppLovinSdk.initializeSdk(this);


        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mopubId))
                                .withLogLevel(MoPubLog.LogLevel.INFO)
                                .build();

                        // SDK initialisation is asynchronous and reports back to SdkInitListener,
                        // which is given this activity.
                        MoPub.initializeSdk(this, sdkConfiguration, new SdkInitListener(this));



        final PersonalInfoManager infoManager = MoPub.getPersonalInformationManager();
        // The consent dialog is only loaded when the manager asks for it; once loaded,
        // onConsentDialogLoaded shows it right away.
        boolean showConsent = infoManager.shouldShowConsentDialog();
        ConsentDialogListener consentListener=new ConsentDialogListener() {
            @Override
            public void onConsentDialogLoaded() {
                if (infoManager != null) {
                    infoManager.showConsentDialog();
                }
            }

            @Override
            public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
                Log.d("Mopub","Consent dialog failed to load");

            }
        };

        if (showConsent) {
            infoManager.loadConsentDialog(consentListener);
        }


        // The first of the MoPub lifecycle calls; onResume, onPause and onDestroy forward the
        // matching events.
        MoPub.onCreate(this);

        /**Referencing various interface elements to be used later*/
        coinsView = findViewById(R.id.aukatview);
        adView = findViewById(R.id.mainAdView);

        // The banner only gets its unit id here; loading starts in onResume.
        adView.setAdUnitId(getString(R.string.outsideAd));

        // The first rewarded video starts loading before the listener below is registered.
        MoPubRewardedVideos.loadRewardedVideo(getString(R.string.rewardId));

        rewardListener = new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                // The video button becomes visible only after a video has loaded; onClick hides it
                // again when it is tapped.
                findViewById(R.id.vidbut).setVisibility(View.VISIBLE);

            }

            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                // Ignore
            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {
                // Ignore
            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                // Ignore
            }

            @Override
            public void onRewardedVideoClicked(String adUnitId) {
                // Ignore
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                // Ignore
            }

            @Override
            public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                // Only a successful reward adds coins, and addCoins saves the new balance at once.
                if (reward.isSuccessful()) {
                    addCoins(reward.getAmount());
                }
                // Load another rewarded video for the next user request.
                MoPubRewardedVideos.loadRewardedVideo(getString(R.string.rewardId));
            }
        };

        MoPubRewardedVideos.setRewardedVideoListener(rewardListener);


        /**The BillingHelper object refers to an in-app billing helper class used for IAPs.*/
        billingHelper= new BillingManager(this,new PurchaseCallback());
    }

    @Override
    public void onResume() {
        // MoPub is told of the resume before the stored state is read.
        MoPub.onResume(this);

        /**The application hosts a default amount of coins available in it's piggy bank.
         * If this amount is not found in the application's profile, it is added to the first time users.
         * If it has been added then it is retrieved and restored using a SharedPreference.*/

        if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).contains("aukAat")) {
            // First run only: 10000 coins are stored and shown. On later runs the stored balance
            // is read back on the next line.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putLong("aukAat", 10000).apply();
            coins = 10000;
        }
        // The value from the earlier branch is only a fallback, because the key always exists by
        // this point.
        coins = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getLong("aukAat", coins);


        // The first run writes the default sound setting, and later runs read the saved setting
        // into soundOn.
        if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).contains("Sound")) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("Sound", soundOn).apply();
        } else {
            soundOn = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("Sound", soundOn);
        }

        coinsView.setText(getString(R.string.rs,coins ));

        //Refresh the billing helper object, or create it if missing
        if(billingHelper !=null){
            // An existing helper asks for purchases again, so purchases finished while the app was
            // away get consumed and credited.
            billingHelper.queryPurchases();
        }
        else {
            billingHelper= new BillingManager(this,new PurchaseCallback());
        }

        // Auto-refresh is switched on and the banner loaded on every resume; onDestroy tears it
        // down.
        adView.setAutorefreshEnabled(true);
        adView.loadAd();
        coinsView.setText(getString(R.string.rs,coins));
        //A background music track is started and looped accordingly. If the player already
        //exists it is reused instead of being created again
        if (this.themeMusic != null) {
            // Music restarts only when sound is on, and looping is set again because onPause turns
            // it off.
            if (soundOn) {
                themeMusic.start();
                themeMusic.setLooping(true);
            }
        } else {
            themeMusic = MediaPlayer.create(this, R.raw.theme1);
            if (soundOn) {
                themeMusic.start();
                themeMusic.setLooping(true);
            }
        }

        /**The onResume() method triggers the methods on super class*/
        super.onResume();
    }

    /**
     * Purchases are recorded and then consumed. Coins are credited only in onConsumeFinished, after
     * consumption reports success.
     */
    public class PurchaseCallback implements BillingManager.PurchaseListener{
        /**
         * Each purchase is stored under purchase.b() with value purchase.a(), then consumption is
         * requested with purchase.a(); coins come later, in onConsumeFinished.
         */
        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            for(Purchase purchase:purchases) {
                // Each purchase in the list is stored and then passed to consumeAsync; an empty
                // list does nothing.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(purchase.b(),purchase.a()).apply();
                billingHelper.consumeAsync(purchase.a());
            }
        }

        @Override
        public void onBillingClientSetupFinished() {
            // Once the billing client is ready, purchases are queried, which is how already-owned
            // purchases get consumed.
            billingHelper.queryPurchases();
        }

        @Override
        public void onConsumeFinished(String purchaseToken, d.b.a.a.e_2 result) {
            Log.d("GotReward", "Consumption finished. Result: " + result);

            // response code 0 means the consumption succeeded
            if (result.a == 0) {
                // Coins are granted only on this branch; any nonzero result code logs and grants
                // nothing.
                Log.d("GotReward", "Consumption successful. Provisioning.");
                Log.d("AddCoin", "Adding coins for consumed purchase");
                // The purchase token is mapped by CoinRewards to an index into Skus.coinAmounts;
                // for example, index 2 grants coinAmounts[2] coins.
                byte skuIndex= CoinRewards.skuIndex(purchaseToken,getApplicationContext());
                int amount=Skus.coinAmounts[skuIndex];
                addCoins(amount);
            }

            Log.d("GotReward", "End consumption flow.");
        }
    }

    /**
     * The balance is written to preferences on every call, even for 0, which is how onPause saves
     * it. For example, 10000 coins plus 500 stores 10500 under "aukAat". The field and the text
     * change only for nonzero amounts.
     */
    public final void addCoins(int amount) {
        /**Adds the given amount to the user's coins and stores the balance.*/
        if (amount != 0) {
            coins += amount;
           coinsView.setText(getString(R.string.rs,coins));
        }

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putLong("aukAat", coins).apply();
    }

    @Override
    public void onPause() {

        // Zero changes nothing but saves the current balance before the activity leaves the
        // screen.
        addCoins(0);
        if (this.themeMusic != null) {
            if (themeMusic.isPlaying()) {
                // Looping is turned off while paused; onResume turns it back on when it restarts
                // the track.
                themeMusic.setLooping(false);
                themeMusic.pause();
            }
        }
        MoPub.onPause(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner and MoPub go first, then both media players are released; neither player is
        // used again after this.
        adView.destroy();
        MoPub.onDestroy(this);
        if (themeMusic != null)
            themeMusic.release();
        if (soundPlayer != null)
            soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        if(soundOn){
            // The click sound plays for every routed button, before the switch on the id.
            soundPlayer.start();
        }
        Intent intent;
        switch (v.getId()) {
            // These four ids all open the shop.
            case R.id.buy:
            case R.id.surbut:
            case R.id.twentymillion:
            case R.id.aukatview:{
                intent = new Intent(MainActivity.this, shop.class);
                // A capture of the screen is saved as "bitmap.png" in the app's internal files
                // directory, replacing any earlier file. Its path goes to the shop as "bkg".
                Bitmap bmp=CoinRewards.captureScreen(this);
                try {
                    File file = new File(getFilesDir(), "bitmap.png");
                    FileOutputStream out = new FileOutputStream(file, false);
                    bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
                    String myPath = file.getAbsolutePath();
                    out.close();
                    // The bitmap is recycled only after it has been compressed and the stream
                    // closed.
                    bmp.recycle();
                    intent.putExtra("bkg", myPath);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.vidbut:{
                // The button is hidden on every tap, even when no video is ready; it shows again
                // only after the next load succeeds.
                v.setVisibility(View.INVISIBLE);
                if (MoPubRewardedVideos.hasRewardedVideo(this.getString(R.string.rewardId))) {
                    MoPubRewardedVideos.showRewardedVideo(this.getString(R.string.rewardId));
                }
                break;
            }
            case R.id.dailybonus:{
                // The key is built from the current day, month abbreviation and year. Locale.US
                // keeps the month text the same whatever the device language.
                String currentDate = new SimpleDateFormat("ddMMMyyyy", Locale.US).format(Calendar.getInstance().getTime());
                // Claim flags live in their own "my_sp" file, one boolean per day key, apart from
                // the default preferences.
                SharedPreferences dateStore = getSharedPreferences("my_sp",Context.MODE_PRIVATE);
                SharedPreferences.Editor dateEdit = dateStore.edit();
                View popLocation = findViewById(R.id.mainac);
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.collectbon, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                TextView bonustext = popupView.findViewById(R.id.bonuscollecttext);
                // A true flag for today means the bonus was already collected, so a different
                // message is shown.
                if(dateStore.getBoolean(currentDate,false)){
                    bonustext.setText(getString(R.string.bonustomo));
                } else {
                    bonustext.setText(getString(R.string.collbonus));
                }
                TextView confirm = popupView.findViewById(R.id.surebonus);
                TextView deny = popupView.findViewById(R.id.cancbonus);
                deny.setOnClickListener(new DismissWindowListener(this,popupWindow));
                // The confirm listener gets the store, today's key and an editor, so it can check
                // and record the claim.
                confirm.setOnClickListener(new DailyBonusListener(this,popupWindow,dateStore,currentDate,dateEdit));

                // Being focusable and touchable outside lets a tap outside close the popup; the
                // transparent background drawable set below is part of that setup.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.rtolstyle);
                popupWindow.showAtLocation(
                        popLocation,
                        Gravity.CENTER,
                        0,
                        0);
                break;
            }
            case R.id.twitbut:{
                // ACTION_VIEW lets the system choose an app that can open the page.
                Intent twitBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.twitter.com/examplestudio"));
                startActivity(twitBrowser);
                break;
            }
            case R.id.fbbut:{
                Intent fbbrowser = new Intent(Intent.ACTION_VIEW);
                String fburlString = "https://www.facebook.com/examplepage";
                PackageManager packageManager = getPackageManager();
                try {
                    // The installed app's versionCode picks the URI form. If the package is not
                    // found, the exception leaves the plain web URL in place.
                    int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) {
                        //open the page inside the fb app
                        fburlString = "fb://facewebmodal/f?href=" + "https://www.facebook.com/examplepage";
                    } else if (versionCode >= 2000) { //older versions of fb app
                        fburlString = "fb://page/100000000000000";
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    //no fb app, the normal web url is used
                }
                fbbrowser.setData(Uri.parse(fburlString));
                startActivity(fbbrowser);
                break;
            }
            case R.id.settings_btn:{
                View popLocation = findViewById(R.id.mainac);
                LayoutInflater layoutInflater
                        = (LayoutInflater) getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.setting, null);
                final PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);


                Button btnDismiss = popupView.findViewById(R.id.dismiss);
                btnDismiss.setOnClickListener(new DismissInfoListener(this,popupWindow));
                ImageButton back= popupView.findViewById(R.id.backButt);
                back.setOnClickListener(new DismissDialogListener(this,popupWindow));

                final ImageView switch1= popupView.findViewById(R.id.switch1);
                final ImageView switch2= popupView.findViewById(R.id.switch2);
                final TextView supp = popupView.findViewById(R.id.supp);
                final TextView poli = popupView.findViewById(R.id.poli);


                // The switch images are first set from the current sound and vibration flags.
                if(soundOn){
                    switch1.setImageResource(R.drawable.on);
                }
                if(vibrationOn){
                    switch2.setImageResource(R.drawable.on);
                }

                supp.setOnClickListener(new EmailSupportListener(this));

                poli.setOnClickListener(new PrivacyPolicyListener(this));
                // switch1 is set for both states; switch2 shows "on" only when vibrationOn is true and
                // otherwise keeps its layout image.
                if (soundOn) {
                    switch1.setImageResource(R.drawable.on);
                }
                else{
                    switch1.setImageResource(R.drawable.off);
                }
                // Each toggle listener gets its ImageView so it can swap the on/off image when
                // tapped.
                switch1.setOnClickListener(new SoundToggleListener(this,switch1));
                switch2.setOnClickListener(new VibrationToggleListener(this,switch2));

                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setAnimationStyle(R.style.rtolstyle);
                // The settings popup is anchored at the top end of the layout, while the bonus
                // popup is centred.
                popupWindow.showAtLocation(
                        popLocation,
                        Gravity.TOP | Gravity.END,
                        0,
                        0);
            }
        }
    }

}
