/*
 * Supplies a slot theme with twelve sigil drawables and the theme3 music track, the only track
 * here that differs from theme1, and reports no background, jackpot, reel or per-symbol sounds.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class HouseSigilTheme extends SlotTheme{

	/**
	 * Static and shared; getSymbols returns this array itself, not a copy.
	 */
	public static int [] symbols= new int[]{R.drawable.symb1_got, R.drawable.symb1_ironthrone, R.drawable.symb1_starks, 
		R.drawable.symb1_baratheon, R.drawable.symb1_arryn, R.drawable.symb1_lannisters,
		R.drawable.symb1_greyjoy, R.drawable.symb1_mallister, R.drawable.symb1_martel, 
		R.drawable.symb1_targaryen, R.drawable.symb1_tully, R.drawable.symb1_tyrell};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	public int[] getSymbolSoundRes(){
		// Null, matching hasSymbolSounds returning false.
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
		return R.raw.theme3;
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
