/*
 * Supplies a slot theme with ten house symbol drawables and the theme1 music track, and reports no
 * background, jackpot, reel or per-symbol sounds.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class HouseSymbolTheme extends SlotTheme{

	/**
	 * Static, so every instance shares this array; getSymbols returns it directly, so edits
	 * through any caller are seen by all.
	 */
	public static int [] symbols= new int[]{R.drawable.symb2_stark, R.drawable.symb2_arryn, R.drawable.symb2_baratheon, 
		R.drawable.symb2_dothraki, R.drawable.symb2_greyjoy, R.drawable.symb2_lannisters,
		R.drawable.symb2_martell, R.drawable.symb2_targaryen, R.drawable.symb2_tully, 
		R.drawable.symb2_tyrell};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	public int[] getSymbolSoundRes(){
		return null;		
	}
	
	public int getJackpotSoundRes(){
		return 0;
	}
	
	public int getBackgroundRes(){
		// Zero pairs with hasBackground returning false.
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
