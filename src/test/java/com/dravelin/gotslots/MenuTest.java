/*
 * Drives the real MainActivity under Robolectric to check the menu: starting balance, theme tiles,
 * daily bonus, settings popup, outside links, rewarded video, the shop button and crediting of
 * store purchases on resume. Each test gets a fresh activity from open(), which runs after
 * AppTest's host() has reset the media info and the fake store's owned list. The balance is kept
 * in the default preferences under "aukAat".
 */
package com.dravelin.gotslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.mopub.common.MoPubReward;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import app.slots.billing.Skus;

public class MenuTest extends AppTest {

    ActivityController<MainActivity> controller;
    MainActivity menu;

    @Before
    public void open() {
        // setup() runs create, start and resume, so the balance is already showing and popups open
        // on a click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        menu = controller.get();
    }

    @Test
    public void firstRunShowsTheStartingBalance() {
        assertEquals("10000", menu.coinsView.getText().toString());
        assertEquals(10000, prefs().getLong("aukAat", 0));
        // The video button stays hidden until an ad reports that it has loaded.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.vidbut).getVisibility());
    }

    @Test
    public void themeTileOpensTheSlotScreenForThatTheme() {
        menu.findViewById(R.id.mainac).findViewWithTag("3").performClick();
        // The move to the slot screen is not immediate, so the clock is advanced until the menu
        // finishes, for at most 1.5 s.
        drive(1500, () -> menu.isFinishing());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(GOT_Slot_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("theme", -1));
        assertTrue(menu.isFinishing());
        // Tearing the activity down must release both media players, which Robolectric reports as
        // END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(menu.themeMusic).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(menu.soundPlayer).getState());
    }

    @Test
    public void dailyBonusIsAddedOnceADay() {
        menu.findViewById(R.id.dailybonus).performClick();
        PopupWindow popup = latestPopup();
        assertEquals(menu.getString(R.string.collbonus), ((TextView) popup.getContentView().findViewById(R.id.bonuscollecttext)).getText().toString());
        popup.getContentView().findViewById(R.id.surebonus).performClick();
        assertFalse(popup.isShowing());
        // The first collection adds 8000 to the 10000 starting balance.
        assertEquals(18000, menu.coins);
        assertEquals("18000", menu.coinsView.getText().toString());

        menu.findViewById(R.id.dailybonus).performClick();
        popup = latestPopup();
        // Once the bonus is collected, the popup's text changes; confirming again only shows a
        // toast and leaves coins at 18000.
        assertEquals(menu.getString(R.string.bonustomo), ((TextView) popup.getContentView().findViewById(R.id.bonuscollecttext)).getText().toString());
        popup.getContentView().findViewById(R.id.surebonus).performClick();
        assertEquals("Your daily bonus is already added for today", ShadowToast.getTextOfLatestToast());
        assertEquals(18000, menu.coins);

        menu.findViewById(R.id.dailybonus).performClick();
        latestPopup().getContentView().findViewById(R.id.cancbonus).performClick();
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void settingsSwitchesFlipShowAndSaveSoundAndVibration() {
        menu.findViewById(R.id.settings_btn).performClick();
        PopupWindow popup = latestPopup();
        ImageView sound = popup.getContentView().findViewById(R.id.switch1);
        ImageView vibration = popup.getContentView().findViewById(R.id.switch2);
        // A first run starts with sound on and vibration off.
        assertEquals(R.drawable.on, shownRes(sound));
        assertEquals(R.drawable.off, shownRes(vibration));

        sound.performClick();
        vibration.performClick();
        assertFalse(menu.soundOn);
        assertFalse(menu.themeMusic.isPlaying());
        assertEquals(R.drawable.off, shownRes(sound));
        // Each getBoolean default is the opposite of the expected value, so the check fails unless
        // the preference was written.
        assertFalse(prefs().getBoolean("Sound", true));
        assertTrue(menu.vibrationOn);
        assertEquals(R.drawable.on, shownRes(vibration));
        assertTrue(prefs().getBoolean("Vibration", false));

        sound.performClick();
        assertTrue(menu.themeMusic.isPlaying());
        assertTrue(prefs().getBoolean("Sound", false));
        popup.getContentView().findViewById(R.id.dismiss).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void settingsOpenSupportMailAndPolicyAndBackCloses() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registers a mail app that answers SENDTO mailto:, so the package manager has an activity
        // to offer for the support button.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        menu.findViewById(R.id.settings_btn).performClick();
        PopupWindow popup = latestPopup();

        popup.getContentView().findViewById(R.id.supp).performClick();
        Intent mail = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        popup.getContentView().findViewById(R.id.poli).performClick();
        // The policy button opens the address kept in the polic string resource.
        assertEquals(menu.getString(R.string.polic), shadowOf(menu).getNextStartedActivity().getDataString());

        popup.getContentView().findViewById(R.id.backButt).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void twitterAndFacebookOpenTheirPages() {
        // Each social button starts a view of its own page, read back as the data of the next
        // started activity.
        menu.findViewById(R.id.twitbut).performClick();
        assertEquals("http://www.twitter.com/examplestudio", shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.fbbut).performClick();
        assertEquals("https://www.facebook.com/examplepage", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void rewardedVideoShowsItsButtonAndCreditsOnlySuccessfulRewards() {
        // The listener is called directly with the rewarded unit's id, as the ad network does on a
        // load.
        menu.rewardListener.onRewardedVideoLoadSuccess(menu.getString(R.string.rewardId));
        View video = menu.findViewById(R.id.vidbut);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        assertEquals(View.INVISIBLE, video.getVisibility());

        // A successful 250-coin reward raises 10000 to 10250. The unsuccessful one after it
        // changes neither the field nor the stored balance.
        menu.rewardListener.onRewardedVideoCompleted(Collections.singleton("unit"), new MoPubReward(true, 250));
        assertEquals("10250", menu.coinsView.getText().toString());
        menu.rewardListener.onRewardedVideoCompleted(Collections.singleton("unit"), new MoPubReward(false, 250));
        assertEquals(10250, menu.coins);
        assertEquals(10250, prefs().getLong("aukAat", 0));
    }

    @Test
    public void buyOpensTheShopWithAScreenshot() {
        menu.findViewById(R.id.buy).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(shop.class.getName(), next.getComponent().getClassName());
        // The extra holds the path of a screenshot file that the menu writes before it starts the
        // shop; a non-empty file shows it was saved.
        assertTrue(new File(next.getStringExtra("bkg")).length() > 0);
    }

    @Test
    public void recordedPurchaseIsCreditedOnceWhenTheMenuResumes() {
        // The fake store now owns the third pack, worth 120000 coins.
        BillingClient.recordPurchase(Skus.skuIds[2]);
        // Resuming makes the menu query purchases; idling the main looper runs the store callbacks
        // it posted.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(10000 + Skus.coinAmounts[2], menu.coins);
        assertTrue(BillingClient.owned.isEmpty());

        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // The second resume finds nothing owned, so the balance stays at 130000 instead of being
        // credited twice.
        assertEquals(10000 + Skus.coinAmounts[2], prefs().getLong("aukAat", 0));
    }
}
