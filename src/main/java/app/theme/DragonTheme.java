/*
 * Supplies a slot theme with eleven reel symbol drawables and the theme1 music track, and reports
 * no background, jackpot, reel or per-symbol sounds.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class DragonTheme extends SlotTheme{

	/**
	 * Static, so all instances share one array; getSymbols hands out this same array, so a
	 * caller's edits show in every instance.
	 */
	public static int [] symbols= new int[]{R.drawable.wild, R.drawable.bonus, R.drawable.dragon1, 
		R.drawable.dragon3, R.drawable.dragon2, R.drawable.liquid, 
		R.drawable.book, R.drawable.spade, R.drawable.heart, 
		R.drawable.diamond, R.drawable.club};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	/**
	 * Null here; callers must handle the absent symbol sounds.
	 */
	public int[] getSymbolSoundRes(){
		return null;		
	}
	
	/**
	 * Zero is no valid resource id; hasJackpotSound returns false, so callers skip this value.
	 */
	public int getJackpotSoundRes(){
		return 0;
	}
	
	public int getBackgroundRes(){
		return 0;
	}
	
	public int getReelSoundRes(){
		return 0;
	}
	
	public int getMusicResId(){
		return R.raw.theme1;
	}
	
	
	public boolean hasBackground(){
		return false;
	}
	
	public boolean hasMusic(){
		return true;
	}

	public boolean hasJackpotSound(){
		return false;
	}

	public boolean hasSymbolSounds(){
		return false;
	}

	public boolean hasReelSound(){
		return false;
	}

}
