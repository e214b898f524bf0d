/*
 * Supplies a slot theme with twelve numbered drawables, wb_0 to wb_11, and the theme1 music track,
 * and reports no background, jackpot, reel or per-symbol sounds.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class WolfTheme extends SlotTheme{

	/**
	 * Static and shared; getSymbols returns this array uncopied.
	 */
	public static int [] symbols= new int[]{R.drawable.wb_0, R.drawable.wb_1, 
		R.drawable.wb_2, R.drawable.wb_3, R.drawable.wb_4, R.drawable.wb_5,
		R.drawable.wb_6, R.drawable.wb_7, R.drawable.wb_8, 
		R.drawable.wb_9, R.drawable.wb_10, R.drawable.wb_11};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	public int[] getSymbolSoundRes(){
		// Null, paired with hasSymbolSounds returning false.
		return null;		
	}
	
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
