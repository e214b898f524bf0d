/*
 * Runs a five-reel, three-row slot machine whose symbols, sounds and background come from a theme
 * picked in onCreate by an intent extra or a URI query parameter. onClick drives play: a spin
 * deducts the bet, saves credits, starts the five wheels 200 ms apart and, 4000 ms later, counts
 * bonus symbols in resultGrid, which the shared scroll listener refills from the wheels' positions
 * whenever scrolling stops. Three or more bonus symbols open the minigame activity, whose result
 * in onActivityResult grants free or doubled spins that later spins count down; otherwise a
 * SlotGame built from the grid goes to a WinResolver. Credits are kept in the field credits,
 * written to default SharedPreferences under "aukAat" on each paid spin, in addCredits and in
 * onPause, and read back in onResume.
 */
package com.dravelin.gotslots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.CoinRewards;

import com.dravelin.gotslots.widget.WheelView;
import com.android.billingclient.api.Purchase;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import app.slots.SkuDetailsListener;
import app.slots.SlotGame;
import app.slots.WinResolver;
import app.slots.billing.BillingManager;
import app.slots.billing.QueryInventoryTask;
import app.slots.billing.Skus;
import app.theme.CastleTheme;
import app.theme.DragonTheme;
import app.theme.HouseSigilTheme;
import app.theme.HouseSymbolTheme;
import app.theme.NorthTheme;
import app.theme.PriestessTheme;
import app.theme.SlotTheme;
import app.theme.WinterfellTheme;
import app.theme.WolfTheme;
import app.wheel.OnWheelChangedListener;
import app.wheel.OnWheelScrollListener;
import app.wheel.adapters.AbstractWheelAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener for every button and as the interstitial listener; its fields are
 * public, so the inner adapter, listeners and the SlotGame and WinResolver objects it is passed to
 * can reach them.
 */
public class GOT_Slot_Activity extends Activity implements View.OnClickListener, MoPubInterstitial.InterstitialAdListener {
	public SlotTheme theme;
	/**
	 * Drawable ids indexed by symbol number; reel strips hold these numbers, the paytable shows
	 * index 0 as the wild and index 1 as the bonus, and the spin check counts cells holding 1.
	 */
	public int[] symbolRes;
	public int[] reelStrip1;
	public int[] reelStrip2;
	public int[] reelStrip3;
	public int[] reelStrip4;
	public int[] reelStrip5;
	/**
	 * Set when free or double spins run out and cleared when a bonus result comes back.
	 */
	public boolean bonusPending = false;
	public int jackpotSoundRes;
	public int reelSoundRes;
	public int winAnimationRes;
	public int backgroundMusicRes;
	public int bigWinSoundRes;
	public Handler handler;
	public ImageView videoButton;
	/**
	 * Counts real spins; when it reaches 30 the next press shows the interstitial, if one is
	 * ready, and resets it instead of spinning.
	 */
	public int spinCount = 0;
	/**
	 * digitRes[n] is the image for digit n, used by showWinAmount to draw each decimal place.
	 */
	public int[] digitRes = {R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3,
			R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7,
			R.drawable.num8, R.drawable.num9, };
	public MediaPlayer backgroundPlayer;
	/**
	 * Loaded from the "Sound" preference in onResume; playBackground starts music only while it is
	 * true.
	 */
	public boolean soundEnabled = false;
	public MoPubInterstitial interstitial;
	public MoPubView adView;
	/**
	 * Stays 0 until onResume reads the stored balance, so the label set in onCreate shows 0 at
	 * first.
	 */
	public long credits;
	public long bonusWinTotal;
	public List<Integer> winLines = new ArrayList<>();
	public BillingManager billingHelper;
	public List<SoftReference<Bitmap>> bitmapCache;
	/**
	 * Index into BET_LEVELS, kept in 0..6 by the plus and minus buttons, which wrap around.
	 */
	public int betIndex = 0;
	public int[] symbolSoundRes;
	public AudioManager audioManager;
	/**
	 * Must be set before toPixels is called, since toPixels multiplies by it and returns 0 while
	 * it is 0.
	 */
	public float density = 0;
	/**
	 * Gates bet changes, spins, max bet and line selection; a spin clears it, and this file sets
	 * it back on the ad branch, the low-credit branch and a returned bonus result.
	 */
	public boolean canSpin = true;
	public MediaPlayer bigWinPlayer;
	public MediaPlayer reelPlayer;
	/**
	 * The five overlay images cleared by clearImages each time a wheel starts scrolling.
	 */
	public ImageView[] gifViews = new ImageView[5];
	public int themeId = 0;

	/**
	 * Seven bet sizes, which is why the plus and minus buttons wrap at index 6.
	 */
	public static int[] BET_LEVELS = new int[]{50, 100, 250, 500, 750, 1250, 2500};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Extras take priority; if extras exist without a "theme" key, getInt gives 0.
		Bundle ex = getIntent().getExtras();
		if (ex != null) {
			themeId = ex.getInt("theme");
		} else {
			Uri data = getIntent().getData();
			if (data != null) {
				String value = data.getQueryParameter("theme");
				if (value != null) {
					try {
						themeId = Integer.parseInt(value);
					} catch (NumberFormatException e) {
						// A query value that is not a number falls back to theme 0.
						themeId = 0;
					}
				}
			}

		}
		// default shares case 0, so any id outside 0..7 gets the HouseSigilTheme.
		switch (themeId) {
			default:
			case 0:
				theme = new HouseSigilTheme();
				break;
			case 1:
				theme = new HouseSymbolTheme();
				break;
			case 2:
				theme = new WolfTheme();
				break;
			case 3:
				theme = new NorthTheme();
				break;
			case 4:
				theme = new CastleTheme();
				break;
			case 5:
				theme = new PriestessTheme();
				break;
			case 6:
				theme = new WinterfellTheme();
				break;
			case 7:
				theme = new DragonTheme();
				break;
		}

		symbolRes = theme.getSymbols();

		// Reel strips: symbol indices per reel, sized to the theme's symbol count
		if (symbolRes.length == 10) {
			reelStrip1 = new int[]{0, 0, 0, 5, 2, 4, 6, 1, 7, 9, 3, 8};
			reelStrip2 = new int[]{0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
			reelStrip3 = new int[]{0, 0, 0, 8, 7, 3, 9, 5, 2, 4, 1, 6};
			reelStrip4 = new int[]{0, 0, 0, 6, 7, 4, 2, 5, 8, 3, 1, 9};
			reelStrip5 = new int[]{0, 0, 0, 2, 4, 6, 8, 5, 3, 1, 9, 7};
		} else if (symbolRes.length == 11) {
			reelStrip1 = new int[]{0, 0, 0, 5, 2, 4, 6, 10, 1, 7, 9, 3, 8};
			reelStrip2 = new int[]{0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
			reelStrip3 = new int[]{0, 0, 0, 8, 7, 10, 3, 9, 5, 2, 4, 1, 6};
			reelStrip4 = new int[]{0, 0, 0, 6, 7, 4, 2, 5, 8, 10, 3, 1, 9};
			reelStrip5 = new int[]{0, 0, 0, 2, 10, 4, 6, 8, 5, 3, 1, 9, 7};
		} else if (symbolRes.length == 12) {
			reelStrip1 = new int[]{0, 0, 0, 5, 11, 2, 4, 6, 10, 1, 7, 9, 3, 8};
			reelStrip2 = new int[]{0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
			reelStrip3 = new int[]{0, 0, 0, 8, 7, 10, 3, 9, 11, 5, 2, 4, 1, 6};
			reelStrip4 = new int[]{0, 0, 0, 6, 7, 4, 2, 11, 5, 8, 10, 3, 1, 9};
			reelStrip5 = new int[]{0, 0, 0, 2, 10, 4, 6, 8, 5, 3, 1, 9, 7, 11};
		} else if (symbolRes.length == 15) {
			reelStrip1 = new int[]{0, 0, 0, 14, 5, 11, 2, 4, 6, 12, 10, 1, 7, 9, 3, 8, 13};
			reelStrip2 = new int[]{0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
			reelStrip3 = new int[]{0, 0, 0, 8, 14, 7, 10, 13, 3, 9, 11, 5, 2, 4, 1, 12, 6};
			reelStrip4 = new int[]{0, 0, 0, 6, 13, 7, 4, 2, 14, 11, 5, 8, 10, 12, 3, 1, 9};
			reelStrip5 = new int[]{0, 0, 0, 2, 10, 4, 12, 6, 8, 5, 3, 14, 1, 9, 13, 7, 11};
		} else {
			// default strips
			reelStrip1 = new int[]{0, 0, 0, 5, 2, 4, 6, 1, 7, 9, 3, 8};
			reelStrip2 = new int[]{0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
			reelStrip3 = new int[]{0, 0, 0, 8, 7, 3, 9, 5, 2, 4, 1, 6};
			reelStrip4 = new int[]{0, 0, 0, 6, 7, 4, 2, 5, 8, 3, 1, 9};
			reelStrip5 = new int[]{0, 0, 0, 2, 4, 6, 8, 5, 3, 1, 9, 7};
		}


		setContentView(R.layout.slot_20j_e);
		MoPub.onCreate(this);
		adView = findViewById(R.id.insideAdView);
		adView.setAdUnitId(getString(R.string.insideAd));
		interstitial = new MoPubInterstitial(this, getString(R.string.interId));
		interstitial.setInterstitialAdListener(this);
		interstitial.load();

		gifViews[0] = findViewById(R.id.gif1);
		gifViews[1] = findViewById(R.id.gif2);
		gifViews[2] = findViewById(R.id.gif3);
		gifViews[3] = findViewById(R.id.gif4);
		gifViews[4] = findViewById(R.id.gif5);
		// Read here, before toPixels is used below.
		density = getResources().getDisplayMetrics().density;

		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = getResources().getDisplayMetrics().heightPixels;

		// Deduct margins and padding
		int availableWidth = screenWidth - toPixels(100);
		int availableHeight = screenHeight - toPixels(100);

		int rows = 3;
		int cols = 5;

		// Max tile size based on height
		int cellHeight = availableHeight / rows;

		// Ensure square tiles, take the smaller of width/height
		slotWidth = availableWidth / cols;
		// In the example 1620 / 5 is 324, more than 260, so tiles become 260 by 260.
		if (slotWidth > cellHeight) {
			slotWidth = cellHeight;
		}
		billingHelper = new BillingManager(this, new BillingListener());
		winAnimationRes = R.drawable.frost;
		handler = new Handler();
		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		bigWinSoundRes = R.raw.afbigwin;
		bigWinPlayer = MediaPlayer.create(this, R.raw.afbigwin);
		TextView maxButton = findViewById(R.id.btn_full);
		TextView spinButton = findViewById(R.id.btn_mix);
		bonusWinTotal = 0;


		videoButton = findViewById(R.id.vidbuti);
		videoButton.setOnClickListener(this);
		String AD_UNIT_ID = getString(R.string.mopubId);

		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(AD_UNIT_ID)
				.build();
		MoPub.initializeSdk(getApplicationContext(), sdkConfiguration, null);


		// credits is still 0 here; onResume replaces the text with the stored balance.
		TextView creditsView = findViewById(R.id.total_aukat);
		creditsView.setText(String.valueOf(credits));
		((TextView) findViewById(R.id.total_bet)).setText(String.valueOf(BET_LEVELS[betIndex]));
		if (theme.hasSymbolSounds()) {
			symbolSoundRes = theme.getSymbolSoundRes();
		}
		if (theme.hasReelSound()) {
			reelSoundRes = theme.getReelSoundRes();
			reelPlayer = MediaPlayer.create(this, reelSoundRes);
		}
		if (theme.hasJackpotSound()) {
			jackpotSoundRes = theme.getJackpotSoundRes();
			MediaPlayer.create(this, jackpotSoundRes);
		}
		if (theme.hasBackground()) {
			ConstraintLayout lout = findViewById(R.id.lay_slot);
			lout.setBackgroundResource(theme.getBackgroundRes());
		}
		// symbolCount holds the strip length, not the number of symbols: 12 for a 10-symbol theme.
		symbolCount = reelStrip1.length;
		Log.d("Items Count", String.valueOf(symbolCount));
		// The loop and the clamp leave lineCount at 50, the divisor that turns the bet into a
		// per-line stake at evaluation time.
		for (int i = 0; i < 51; i++) {
			lineCount++;

		}
		if (lineCount == 51) {
			lineCount = 50;
		}


		// The first argument is the wheel's view id, the second the reel number 0..4 that picks
		// its strip.
		setupWheel(R.id.slot_1, 0);
		setupWheel(R.id.slot_2, 1);
		setupWheel(R.id.slot_3, 2);
		setupWheel(R.id.slot_4, 3);
		setupWheel(R.id.slot_5, 4);

		getWheel(R.id.slot_1).setInterpolator(new LinearInterpolator());
		getWheel(R.id.slot_2).setInterpolator(new LinearInterpolator());
		getWheel(R.id.slot_3).setInterpolator(new LinearInterpolator());
		getWheel(R.id.slot_4).setInterpolator(new LinearInterpolator());
		getWheel(R.id.slot_5).setInterpolator(new LinearInterpolator());

		spinButton.setOnClickListener(this);
		maxButton.setVisibility(View.VISIBLE);
		maxButton.setOnClickListener(this);
		if (theme.hasMusic()) {


			backgroundMusicRes = theme.getMusicResId();
			// The player exists only for themes with music; playBackground then starts it only if
			// sound is enabled.
			backgroundPlayer = MediaPlayer.create(this, backgroundMusicRes);
			backgroundPlayer.setLooping(true);
			playBackground();

		}


	}


	/**
	 * One listener shared by all five wheels. Each start blocks grid updates from value changes
	 * and clears the overlays; each finish recomputes the whole grid from all five wheels, so the
	 * last reel to stop yields the final grid.
	 */
	public OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheelView) {
			spinning = true;
			clearImages();
		}

		@Override
		public void onScrollingFinished(WheelView wheelView) {
			spinning = false;
			updateVisibleSymbols(GOT_Slot_Activity.this);
		}
	};


	/**
	 * Math.random() * 30 truncates to 0..29, so the scroll amount is between -550 and -521 and the
	 * random part sets where the reel stops. The last reel starts 800 ms after the press and is
	 * given 3000, so under a millisecond reading it stops near 3800 ms, before the 4000 ms
	 * evaluation.
	 */
	public static void spinWheel(GOT_Slot_Activity slot, int id) {

		WheelView wheelView = slot.findViewById(id);
		wheelView.scroll((int) (Math.random() * 30) - 550,
				3000);
	}

	/**
	 * Changes made while no scroll is running refresh the grid at once; during a scroll the
	 * refresh waits for onScrollingFinished.
	 */
	public OnWheelChangedListener wheelChangeListener = new OnWheelChangedListener() {
		@Override
		public void onValueChanged(WheelView wheel, int oldValue, int newValue) {
			if (!spinning) {
				updateVisibleSymbols(GOT_Slot_Activity.this);
			}
		}
	};

	// Fills the 3x5 result grid with the symbols above, on and below each reel's current item
	public static void updateVisibleSymbols(GOT_Slot_Activity activity) {
		// Current items are positions in the strips; this works because every wheel's adapter
		// reports reelStrip1.length items and all strips share that length.
		int firstIndex = activity.getWheel(R.id.slot_1).getCurrentItem();
		int secondIndex = activity.getWheel(R.id.slot_2).getCurrentItem();
		int thirdIndex = activity.getWheel(R.id.slot_3).getCurrentItem();
		int fourthIndex = activity.getWheel(R.id.slot_4).getCurrentItem();
		int fifthIndex = activity.getWheel(R.id.slot_5).getCurrentItem();

		// First slot
		if (firstIndex == 0) {
			activity.resultGrid[0] = activity.reelStrip1[activity.reelStrip1.length - 1];
			activity.resultGrid[5] = activity.reelStrip1[firstIndex];
			activity.resultGrid[10] = activity.reelStrip1[firstIndex + 1];
		} else if (firstIndex == activity.reelStrip1.length - 1) {
			activity.resultGrid[0] = activity.reelStrip1[firstIndex - 1];
			activity.resultGrid[5] = activity.reelStrip1[firstIndex];
			activity.resultGrid[10] = activity.reelStrip1[0];
		} else {
			activity.resultGrid[0] = activity.reelStrip1[firstIndex - 1];
			activity.resultGrid[5] = activity.reelStrip1[firstIndex];
			activity.resultGrid[10] = activity.reelStrip1[firstIndex + 1];
		}

		// Second slot
		if (secondIndex == 0) {
			activity.resultGrid[1] = activity.reelStrip2[activity.reelStrip2.length - 1];
			activity.resultGrid[6] = activity.reelStrip2[secondIndex];
			activity.resultGrid[11] = activity.reelStrip2[secondIndex + 1];
		} else if (secondIndex == activity.reelStrip2.length - 1) {
			activity.resultGrid[1] = activity.reelStrip2[secondIndex - 1];
			activity.resultGrid[6] = activity.reelStrip2[secondIndex];
			activity.resultGrid[11] = activity.reelStrip2[0];
		} else {
			activity.resultGrid[1] = activity.reelStrip2[secondIndex - 1];
			activity.resultGrid[6] = activity.reelStrip2[secondIndex];
			activity.resultGrid[11] = activity.reelStrip2[secondIndex + 1];
		}

		// Third slot
		if (thirdIndex == 0) {
			activity.resultGrid[2] = activity.reelStrip3[activity.reelStrip3.length - 1];
			activity.resultGrid[7] = activity.reelStrip3[thirdIndex];
			activity.resultGrid[12] = activity.reelStrip3[thirdIndex + 1];
		} else if (thirdIndex == activity.reelStrip3.length - 1) {
			activity.resultGrid[2] = activity.reelStrip3[thirdIndex - 1];
			activity.resultGrid[7] = activity.reelStrip3[thirdIndex];
			activity.resultGrid[12] = activity.reelStrip3[0];
		} else {
			activity.resultGrid[2] = activity.reelStrip3[thirdIndex - 1];
			activity.resultGrid[7] = activity.reelStrip3[thirdIndex];
			activity.resultGrid[12] = activity.reelStrip3[thirdIndex + 1];
		}

		// Fourth slot
		if (fourthIndex == 0) {
			activity.resultGrid[3] = activity.reelStrip4[activity.reelStrip4.length - 1];
			activity.resultGrid[8] = activity.reelStrip4[fourthIndex];
			activity.resultGrid[13] = activity.reelStrip4[fourthIndex + 1];
		} else if (fourthIndex == activity.reelStrip4.length - 1) {
			activity.resultGrid[3] = activity.reelStrip4[fourthIndex - 1];
			activity.resultGrid[8] = activity.reelStrip4[fourthIndex];
			activity.resultGrid[13] = activity.reelStrip4[0];
		} else {
			activity.resultGrid[3] = activity.reelStrip4[fourthIndex - 1];
			activity.resultGrid[8] = activity.reelStrip4[fourthIndex];
			activity.resultGrid[13] = activity.reelStrip4[fourthIndex + 1];
		}


		// Fifth slot
		if (fifthIndex == 0) {
			activity.resultGrid[4] = activity.reelStrip5[activity.reelStrip5.length - 1];
			activity.resultGrid[9] = activity.reelStrip5[fifthIndex];
			activity.resultGrid[14] = activity.reelStrip5[fifthIndex + 1];
		} else if (fifthIndex == activity.reelStrip5.length - 1) {
			activity.resultGrid[4] = activity.reelStrip5[fifthIndex - 1];
			activity.resultGrid[9] = activity.reelStrip5[fifthIndex];
			activity.resultGrid[14] = activity.reelStrip5[0];
		} else {
			activity.resultGrid[4] = activity.reelStrip5[fifthIndex - 1];
			activity.resultGrid[9] = activity.reelStrip5[fifthIndex];
			activity.resultGrid[14] = activity.reelStrip5[fifthIndex + 1];
		}

	}

	/**
	 * Non-static inner class, so it reads the activity's strips, symbolRes, slotWidth and
	 * bitmapCache directly.
	 */
	public class ImageWheelAdapter extends AbstractWheelAdapter {
		/**
		 * Captured once from slotWidth when the adapter is built; cellHeight copies it, so cells
		 * are square.
		 */
		public final int cellWidth = slotWidth;
		public final int cellHeight = cellWidth;

		public Context context;
		public final ViewGroup.LayoutParams layoutParams;
		public int selectedIndex = 0;

		/**
		 * s is the reel number 0..4 used in getItem to choose that reel's strip.
		 */
		public ImageWheelAdapter(Context context, int s) {
			this.layoutParams =
					new ViewGroup.LayoutParams(this.cellHeight, this.cellHeight);
			// context is assigned before the cache is filled because loadBitmap reads resources
			// through it.
			this.context = context;
			selectedIndex = s;

			// Load the symbol bitmaps once for all reels
			if (bitmapCache == null) {
				bitmapCache = new ArrayList<>(symbolRes.length);
				for (int resId : symbolRes) {
					bitmapCache.add(new SoftReference<>(loadBitmap(resId)));
				}
			}

		}

		/**
		 * Decodes the full-size resource, scales it to one cell and recycles the original so only
		 * the scaled copy stays in memory.
		 */
		public final Bitmap loadBitmap(int id) {
			Bitmap original = BitmapFactory.decodeResource(context.getResources(), id);
			Bitmap scaled = Bitmap.createScaledBitmap(original, cellWidth, cellHeight, true);
			original.recycle(); // Release original from memory
			return scaled;


		}

		@Override
		public int getItemsCount() {
			// Every reel reports the first strip's length, valid because all five strips are
			// equally long.
			return (reelStrip1 != null) ? reelStrip1.length : 0;
		}

		// Shows the symbol at position index of this wheel's reel strip
		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			// Reuses a recycled view when the wheel offers one.
			ImageView view = (convertView != null) ? (ImageView) convertView : new ImageView(context);
			view.setLayoutParams(layoutParams);
			// Chooses this reel's strip by selectedIndex, then the symbol number at index, which
			// is also the cache slot.
			int symbol = new int[][]{reelStrip1, reelStrip2, reelStrip3, reelStrip4, reelStrip5}[selectedIndex][index];
			Bitmap bitmap = bitmapCache.get(symbol).get();
			// Soft references may be cleared under memory pressure; the bitmap is then reloaded
			// and the slot replaced.
			if (bitmap == null) {
				bitmap = loadBitmap(symbolRes[symbol]);
				bitmapCache.set(symbol, new SoftReference<>(bitmap));
			}
			view.setImageBitmap(bitmap);
			return view;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 is the line selector started from the lines button; request 2 is the bonus
		// minigame.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				// The selector's array replaces activeLines, and "NOLa" supplies the line count,
				// 50 when absent.
				activeLines = data.getBooleanArrayExtra("LinesActive");
				lineCount = data.getIntExtra("NOLa", 50);
				if (lineCount == 51) {
					lineCount = 50;
				} else if (lineCount == 0) {
					// No line plays, so nothing can win; the bet is not divided by zero
					lineCount = 1;
				}

			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				// A missing "bonuswin" reads as 0, which grants double spins.
				int count = data.getIntExtra("bonuswin", 0);

				// Bet buttons stay hidden while bonus spins run; the spin method shows them again
				// when the spins run out.
				findViewById(R.id.btn_minus).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_plus).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_full).setVisibility(View.INVISIBLE);
				findViewById(R.id.btn_mix).setClickable(true);
				if (bonusPending) {
					bonusPending = false;
				}
				// 0 adds five doubled spins at multiplier 2; 1 to 4 add 8, 10, 12 or 15 free
				// spins; any other value adds nothing but still re-enables spinning.
				if (count == 0) {
					doubleActive = true;
					doubleSpinsLeft += 5;
					multiplier = 2;
				} else if (count == 1) {
					freeSpinActive = true;
					freeSpins += 8;
				} else if (count == 2) {
					freeSpinActive = true;
					freeSpins += 10;
				} else if (count == 3) {
					freeSpinActive = true;
					freeSpins += 12;
				} else if (count == 4) {
					freeSpinActive = true;
					freeSpins += 15;
				}

				canSpin = true;
			}
		}
	}

	/**
	 * Bonus state: free spins skip the bet deduction, double spins set multiplier to 2 until they
	 * end; both are counted down by each spin.
	 */
	public boolean freeSpinActive = false;
	public int freeSpins = 0;
	public boolean doubleActive = false;
	public int doubleSpinsLeft = 0;
	public int multiplier = 1; // default normal
	/**
	 * Number of grid cells holding symbol 1 at the last evaluation.
	 */
	public int matchCount = 0;

	/**
	 * Truncates: 100 dp at density 2.75 gives 275 pixels.
	 */
	public int toPixels(int dp) {
		return (int) (dp * density);
	}

	public int slotWidth = 0;
	/**
	 * Fifteen symbol numbers in row-major order, five per row, top row first.
	 */
	public int[] resultGrid = new int[15];


	public int symbolCount = 0;
	/**
	 * 51 entries, all on at start; the max-bet button turns them all back on.
	 */
	public boolean[] activeLines = new boolean[]{
			true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
			true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};
	/**
	 * Divisor of the bet at evaluation; the line selector's 51 is stored as 50 and 0 as 1.
	 */
	public int lineCount = 0;
	public boolean spinning = false;
	/**
	 * Bonus counters from the last spin, shown above "Good Luck!" on the next spin.
	 */
	public String resultMessage = "";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys change the music stream with the system volume UI and are consumed. Back
		// acts only on the first key event, so a held key repeats nothing; other keys return false
		// without the superclass.
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
				return true;
			case KeyEvent.KEYCODE_BACK:
				if (event.getRepeatCount() == 0) {
					onBackPressed();
				}
				return true;
			default:
				return false;
		}
	}


	@Override
	public void onClick(final View v) {
		TextView counter = findViewById(R.id.total_bet);

		// Dispatches on the id of the tapped view.
		switch (v.getId()) {
			case R.id.btn_minus:
				if (canSpin) {
					// Decrease the bet level or wrap to the highest
					betIndex = betIndex == 0 ? 6 : betIndex - 1;
					// Update the bet label
					counter.setText(String.valueOf(BET_LEVELS[betIndex]));
				}
				break;
			case R.id.btn_plus:
				if (canSpin) {
					// Increase the bet level or wrap to the lowest
					betIndex = betIndex == 6 ? 0 : betIndex + 1;
					// Update the bet label
					counter.setText(String.valueOf(BET_LEVELS[betIndex]));
				}
				break;
			case R.id.btn_mix:
				// After 30 spins the 31st press only tries to show the ad and resets the counter;
				// the reels do not move.
				if (spinCount == 30 && canSpin) {

					if (interstitial.isReady()) {
						interstitial.show();
						spinCount = 0;

					} else {

						spinCount = 0;

						canSpin = true;


					}

					canSpin = true;
					return;
				}
				if (canSpin) {

					spinCount++;
					if (handler != null) {
						// Drops runnables still queued on the shared handler, such as win-counter
						// steps from the last spin.
						handler.removeCallbacksAndMessages(null);
					}
					((ImageView) findViewById(R.id.one)).setImageResource(android.R.color.transparent);
					((ImageView) findViewById(R.id.ten)).setImageResource(android.R.color.transparent);
					((ImageView) findViewById(R.id.hun)).setImageResource(android.R.color.transparent);
					((ImageView) findViewById(R.id.th)).setImageResource(android.R.color.transparent);
					((ImageView) findViewById(R.id.tth)).setImageResource(android.R.color.transparent);
					findViewById(R.id.bgwin).setVisibility(View.INVISIBLE);
					ImageView bigWinAnim = findViewById(R.id.bigwinanim);
					bigWinAnim.setImageResource(android.R.color.transparent);
					bigWinAnim.setVisibility(View.INVISIBLE);
					if (bigWinPlayer.isPlaying()) {
						bigWinPlayer.stop();
					}
					// Music stopped by an earlier effect restarts here, subject to soundEnabled.
					if (!backgroundPlayer.isPlaying()) {
						playBackground();
					}

					canSpin = false;

					// The bet must be strictly below credits: with 500 credits a bet of 500 does
					// not spin and opens the shop.
					if (BET_LEVELS[betIndex] < credits) {

						TextView result = findViewById(R.id.result);
						if (resultMessage == "") {
							result.setText("Good Luck!");
						} else {
							result.setText(resultMessage + "\nGood Luck!");
							resultMessage = "";

						}


						// Reels start at 0, 200, 400, 600 and 800 ms so they stop one after
						// another.
						handler.post(new Runnable() {
							@Override
							public void run() {
								spinWheel(GOT_Slot_Activity.this, R.id.slot_1);

							}
						});
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								spinWheel(GOT_Slot_Activity.this, R.id.slot_2);

							}
						}, 200);     // ms between wheel starts

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								spinWheel(GOT_Slot_Activity.this, R.id.slot_3);
							}
						}, 400);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								spinWheel(GOT_Slot_Activity.this, R.id.slot_4);
							}
						}, 600);

						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								spinWheel(GOT_Slot_Activity.this, R.id.slot_5);
							}
						}, 800);

						int betPerSpin = BET_LEVELS[betIndex];

						// Free spins cost nothing
						if (!freeSpinActive) {
							// Saved right away so the deduction persists even if the activity
							// closes mid-spin.
							credits -= betPerSpin;
							SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putLong("aukAat", credits);
							editor.apply();
							((TextView) findViewById(R.id.total_aukat)).setText(String.valueOf(credits));
						}
						// With 8 free spins left this spin leaves 7 and the message "Free:7"; at 0
						// free mode ends and, unless double spins remain, the bet buttons return.
						if (freeSpinActive) {
							freeSpins--;
							resultMessage = "Free:" + freeSpins;
							if (freeSpins == 0) {
								freeSpinActive = false;

								if (!doubleActive) {
									bonusPending = true;
									resultMessage = "";
									findViewById(R.id.btn_minus).setVisibility(View.VISIBLE);
									findViewById(R.id.btn_plus).setVisibility(View.VISIBLE);
									findViewById(R.id.btn_full).setVisibility(View.VISIBLE);
								}
							}
						}

						// Handle double spins
						if (doubleActive) {
							// With 5 doubled spins this leaves 4, giving "2X:4" or, after a
							// free-spin count, "Free:7 2X:4". The mode, multiplier and buttons
							// reset only when both counters are spent.
							if (doubleSpinsLeft > 0) {
								doubleSpinsLeft--;
							}
							resultMessage += (resultMessage.equals("") ? "2X:" : " 2X:") + doubleSpinsLeft;
							if (doubleSpinsLeft == 0 && !freeSpinActive) {
								doubleActive = false;
								bonusPending = true;
								resultMessage = "";
								multiplier = 1;
								findViewById(R.id.btn_minus).setVisibility(View.VISIBLE);
								findViewById(R.id.btn_plus).setVisibility(View.VISIBLE);
								findViewById(R.id.btn_full).setVisibility(View.VISIBLE);
							}
						}

						// Evaluate the grid once the reels have stopped
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Counts symbol 1 anywhere in the 15 cells, not along lines: three
								// reels showing it once each give 3 and open the bonus.
								matchCount = 0;

								for (int i = 0; i < 15; i++) {
									if (resultGrid[i] == 1) {
										matchCount++;
									}
								}


								if (matchCount >= 3) {

									// canSpin stays false until the minigame's result arrives
									// under request code 2.
									Intent intent = new Intent(GOT_Slot_Activity.this, minigame.class);
									int backgroundRes = 0;
									if (theme.hasBackground()) {
										backgroundRes = theme.getBackgroundRes();
									}
									// The theme background id, or 0 when the theme has none, goes
									// under "theme" and the bonus symbol's drawable under "extra".
									intent.putExtra("theme", backgroundRes);
									intent.putExtra("extra", symbolRes[1]);


									startActivityForResult(intent, 2);


								} else {
									TextView textView = findViewById(R.id.result);

									SlotGame slotGame = new SlotGame(resultGrid, activeLines, (BET_LEVELS[betIndex] / lineCount));

									// A fresh Handler, so neither removeCallbacksAndMessages on
									// the next spin nor the handler cleared in onPause cancels
									// this resolver.
									new Handler().postDelayed(new WinResolver(GOT_Slot_Activity.this, slotGame, textView), 500);
								}
							}
						}, 4000);
					} else {
						// Nothing was spent: the controls answer again when the player comes back from the shop
						canSpin = true;
						// Reuses the shop branch below by passing the buy button's view.
						onClick(findViewById(R.id.buy));
					}

				}

				break;
			case R.id.vidbuti:
				// Video Button
				v.setVisibility(View.INVISIBLE);
				// The button is hidden before the purchase flow starts.
				billingHelper.initiatePurchaseFlow(null, null);
				break;
			case R.id.info:// Info Button
				// Builds the paytable popup with this theme's symbol images.
				View parentLayout = findViewById(R.id.lay_slot);
				LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
				View popupView = inflater.inflate(R.layout.paytable, null);

				final PopupWindow popupWindow = new PopupWindow(
						popupView,
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT
				);

				ImageView image = popupView.findViewById(R.id.pt_res_wild);
				// Symbols 0 to 9 always fill the table; 10 and 11 only when the theme has them, so
				// a 15-symbol theme shows its first 12.
				image.setImageResource(symbolRes[0]);
				image = popupView.findViewById(R.id.pt_res_bonus);
				image.setImageResource(symbolRes[1]);
				image = popupView.findViewById(R.id.pt_res_top);
				image.setImageResource(symbolRes[2]);
				image = popupView.findViewById(R.id.pt_res_2top);
				image.setImageResource(symbolRes[3]);
				image = popupView.findViewById(R.id.pt_res_2top2);
				image.setImageResource(symbolRes[4]);
				image = popupView.findViewById(R.id.pt_res_21);
				image.setImageResource(symbolRes[5]);
				image = popupView.findViewById(R.id.pt_res_22);
				image.setImageResource(symbolRes[6]);
				image = popupView.findViewById(R.id.pt_res_51);
				image.setImageResource(symbolRes[7]);
				image = popupView.findViewById(R.id.pt_res_52);
				image.setImageResource(symbolRes[8]);
				image = popupView.findViewById(R.id.pt_res_53);
				image.setImageResource(symbolRes[9]);
				if (symbolRes.length > 10) {
					image = popupView.findViewById(R.id.pt_res_54);
					image.setImageResource(symbolRes[10]);
					if (symbolRes.length > 11) {
						image = popupView.findViewById(R.id.pt_res_55);
						image.setImageResource(symbolRes[11]);
					}
				}
				// Outside touches with focus and a transparent background let a tap outside
				// dismiss the popup.
				popupWindow.setOutsideTouchable(true);
				popupWindow.setFocusable(true);
				popupWindow.setBackgroundDrawable(new ColorDrawable(0));
				popupWindow.setAnimationStyle(R.style.rtolstyle); // Set the animation style
				popupWindow.showAtLocation(parentLayout, Gravity.TOP | Gravity.END, 0, 0);
				break;
			case R.id.btn_full:
				if (canSpin) {
					// Select the highest bet and all 51 lines
					betIndex = 6;
					counter.setText(String.valueOf(BET_LEVELS[betIndex]));

					for (int i = 0; i < 51; i++) {
						if (!activeLines[i]) {
							activeLines[i] = true;
						}
					}
					// All 51 lines share the bet as 50, as on opening
					lineCount = 50;

				}
				break;
			case R.id.lines_select:// Lines Select Button


				if (canSpin) {
					// Sends the current line flags; the selector's answer arrives under request
					// code 0.
					Intent intent = new Intent(GOT_Slot_Activity.this, select_lines.class);
					intent.putExtra("LinesActive", activeLines);
					startActivityForResult(intent, 0);
				}
				break;
			case R.id.buy:
			case R.id.piggy:
				Intent shopIntent = new Intent(GOT_Slot_Activity.this, shop.class);
				// The screen capture is saved in the app's files directory and its path sent as
				// "bkg".
				Bitmap bmp = CoinRewards.captureScreen(GOT_Slot_Activity.this);
				try {
					// Save the screenshot as the shop's background
					File file = new File(getFilesDir(), "bitmap.png");
					FileOutputStream stream = new FileOutputStream(file, false);
					// PNG is lossless, so the quality value of 50 does not shrink the image.
					bmp.compress(Bitmap.CompressFormat.PNG, 50, stream);
					String filePath = file.getAbsolutePath();
					stream.close();
					bmp.recycle(); // Release memory
					shopIntent.putExtra("bkg", filePath);

					startActivity(shopIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.lobby:

				// An amount of 0 only saves credits before leaving for the main screen.
				addCredits(0);
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				finish();
				break;


		}

	}

	/**
	 * Gives the wheel an adapter for reel wheelId and a random start of 0..9, which lies on every
	 * strip since strips have at least 12 stops. The listeners are added after setCurrentItem, so
	 * that first position does not refresh the grid.
	 */
	public final void setupWheel(int index, int wheelId) {
		WheelView wheelView = findViewById(index);
		wheelView.setViewAdapter(new ImageWheelAdapter(this, wheelId));
		int currentItem = (int) (Math.random() * 10);
		// Scroll to random position
		wheelView.setCurrentItem(currentItem);
		wheelView.changingListeners.add(wheelChangeListener);
		wheelView.scrollingListeners.add(scrollListener);
		wheelView.setCyclic(true);
		// The wheel is cyclic and disabled; it moves through spinWheel's scroll calls.
		wheelView.setEnabled(false);

	}

	/**
	 * Each purchase is saved with pur.a() under the key pur.b() and the same pur.a() is passed to
	 * consumeAsync; a consume result whose a field is 0 grants coins.
	 */
	public class BillingListener implements BillingManager.PurchaseListener {
		@Override
		public void onPurchasesUpdated(List<Purchase> purchasesList) {
			for (Purchase pur : purchasesList) {
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString(pur.b(), pur.a());
				editor.apply();
				billingHelper.consumeAsync(pur.a());
			}
		}

		@Override
		public void onBillingClientSetupFinished() {
			// The inventory query runs at once if the service is connected, otherwise it is handed
			// to startServiceConnection; purchases are queried either way.
			QueryInventoryTask queryInventory = new QueryInventoryTask(
					billingHelper, Arrays.asList(Skus.skuIds), "inapp",
					new SkuDetailsListener(GOT_Slot_Activity.this));
			if (billingHelper.serviceConnected) {
				queryInventory.run();
			} else {
				billingHelper.startServiceConnection(queryInventory);
			}
			billingHelper.queryPurchases();
		}

		@Override
		public void onConsumeFinished(String purchaseToken, d.b.a.a.e_2 result) {
			Log.d("GotReward", "Consumption finished. Result: " + result);

			if (result.a == 0) {
				Log.d("GotReward", "Consumption successful. Provisioning.");
				// The index from CoinRewards.skuIndex picks the coin amount from Skus.coinAmounts.
				byte index = CoinRewards.skuIndex(purchaseToken, getApplicationContext());
				Log.d("found", String.valueOf(index));
				Log.d("Coins Before", String.valueOf(credits));
				addCredits(Skus.coinAmounts[index]);
			}

			Log.d("GotReward", "End consumption flow.");
		}
	}

	/**
	 * A zero amount skips the label update but still saves the balance; nonzero amounts format the
	 * label with R.string.rs.
	 */
	public final void addCredits(int amount) {
		if (amount != 0) {
			credits += amount;
			TextView creditsView = findViewById(R.id.total_aukat);
			creditsView.setText(getString(R.string.rs, credits));
		}
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("aukAat", credits);
		editor.apply();
	}

	public void clearImages() {
		for (byte i = 0; i < 5; i++) {

			gifViews[i].setImageResource(android.R.color.transparent);
		}


	}

	@Override
	public void onBackPressed() {
		getWheel(R.id.slot_1).invalidateWheel(true);
		getWheel(R.id.slot_2).invalidateWheel(true);
		getWheel(R.id.slot_3).invalidateWheel(true);
		getWheel(R.id.slot_4).invalidateWheel(true);
		getWheel(R.id.slot_5).invalidateWheel(true);


		final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();

	}


	/**
	 * Starts music only when sound is enabled; the player must exist.
	 */
	public void playBackground() {
		if (soundEnabled) {
			backgroundPlayer.start();
			backgroundPlayer.setLooping(true);

		}
	}

	public final WheelView getWheel(int id) {
		return findViewById(id);
	}


	// Counts the win display up to the amount in seven steps
	public void showWinAmount(int amount) {

		// With amount 100 each part is 14, so the display shows 14, 28, ... 84 and then exactly
		// 100, one step every 200 ms until 1400 ms. Amounts below 7 show 0 until the last step.
		int totalSteps = 7;
		int interval = 200;
		int value;
		int part = amount / totalSteps;
		for (int i = 1; i <= totalSteps; i++) {
			final int stepValue = i * part;
			if (i == totalSteps) {
				value = amount;
			} else {
				value = stepValue;

			}

			// While paused the handler is null and no steps are scheduled.
			if (handler != null) {
				final int captured = value;
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// 1234 gives u 4, d 3, h 2, th 1; only places the value reaches are
						// redrawn, and values of 100000 or more show their last five digits.
						int u = captured % 10;
						int d = (captured / 10) % 10;
						int h = (captured / 100) % 10;
						int th = (captured / 1000) % 10;
						int tth = (captured / 10000) % 10;

						if (captured < 10) {
							currentImage = findViewById(R.id.one);
							currentImage.setImageResource(digitRes[u]);
						} else if (captured < 100) {
							currentImage = findViewById(R.id.one);
							currentImage.setImageResource(digitRes[u]);

							currentImage = findViewById(R.id.ten);
							currentImage.setImageResource(digitRes[d]);
						} else if (captured < 1000) {
							currentImage = findViewById(R.id.one);
							currentImage.setImageResource(digitRes[u]);
							currentImage = findViewById(R.id.ten);
							currentImage.setImageResource(digitRes[d]);
							currentImage = findViewById(R.id.hun);
							currentImage.setImageResource(digitRes[h]);
						} else if (captured < 10000) {
							currentImage = findViewById(R.id.one);
							currentImage.setImageResource(digitRes[u]);
							currentImage = findViewById(R.id.ten);
							currentImage.setImageResource(digitRes[d]);
							currentImage = findViewById(R.id.hun);
							currentImage.setImageResource(digitRes[h]);
							currentImage = findViewById(R.id.th);
							currentImage.setImageResource(digitRes[th]);
						} else {
							currentImage = findViewById(R.id.one);
							currentImage.setImageResource(digitRes[u]);
							currentImage = findViewById(R.id.ten);
							currentImage.setImageResource(digitRes[d]);
							currentImage = findViewById(R.id.hun);
							currentImage.setImageResource(digitRes[h]);
							currentImage = findViewById(R.id.th);
							currentImage.setImageResource(digitRes[th]);
							currentImage = findViewById(R.id.tth);
							currentImage.setImageResource(digitRes[tth]);
						}


					}
				}, i * interval);
			}
		}

	}
	/**
	 * Scratch reference reused for each digit image.
	 */
	public ImageView currentImage;


	@Override
	public void onPause() {
		if (backgroundPlayer != null) {
			if (backgroundPlayer.isPlaying()) {
				backgroundPlayer.setLooping(false);
				backgroundPlayer.pause();
			}

		}
		d.c.a.b_2.d(this).l();

		// Nulling the field stops showWinAmount from scheduling; messages already posted on the
		// old handler are not removed by this.
		handler = null;
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("aukAat", credits);
		editor.apply();
		MoPub.onPause(this);
		super.onPause();
	}


	@Override
	public void onResume() {

		// A new handler each resume pairs with the one dropped in onPause.
		handler = new Handler();

		// On first run the current soundEnabled (false) is stored; afterwards the stored choice is
		// loaded.
		if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).contains("Sound")) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("Sound", soundEnabled);
			editor.apply();
		} else {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			soundEnabled = sharedPreferences.getBoolean("Sound", soundEnabled);

		}
		// The stored balance replaces credits, with the current value as the default.
		long coin = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getLong("aukAat", credits);
		credits = coin;

		((TextView) findViewById(R.id.total_aukat)).setText(String.valueOf(credits));

		MoPub.onResume(this);

		adView.setAutorefreshEnabled(true);
		adView.loadAd();
		// Resumes music if it is stopped and creates a player if none exists, both gated by
		// soundEnabled.
		if (backgroundPlayer != null) {
			if (!backgroundPlayer.isPlaying()) {
				playBackground();
			}
		} else {
			backgroundPlayer = MediaPlayer.create(this, backgroundMusicRes);
			playBackground();
		}

		super.onResume();
	}


	@Override
	public void onDestroy() {
		// Dropping the symbols and cached bitmaps releases their memory with the activity.
		symbolRes = null;
		bitmapCache = null;
		interstitial.destroy();
		adView.destroy();
		// Win effects still pending play no sound on the released players
		soundEnabled = false;
		if (backgroundPlayer != null)
			backgroundPlayer.release();
		if (bigWinPlayer != null)
			bigWinPlayer.release();
		if (reelPlayer != null)
			reelPlayer.release();


		super.onDestroy();
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		// Reloads after dismissal so an ad is ready when the 30-spin check comes round again.
		this.interstitial.load();
	}
}
