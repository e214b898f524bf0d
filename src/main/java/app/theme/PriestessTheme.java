/*
 * Supplies a slot theme with ten character drawables and the theme1 music track, and reports no
 * background, jackpot, reel or per-symbol sounds.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class PriestessTheme extends SlotTheme{

	/**
	 * Static and shared by every instance; highgarden also appears in the Winterfell theme's set.
	 */
	public static int [] symbols= new int[]{R.drawable.lightpriestess, R.drawable.katlyn, R.drawable.denereys, 
		R.drawable.cercie, R.drawable.yigrette, R.drawable.sansa,
		R.drawable.arya, R.drawable.kidqueen1, R.drawable.tarth, R.drawable.highgarden};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	/**
	 * Null; callers must handle no symbol sounds.
	 */
	public int[] getSymbolSoundRes(){
		return null;		
	}
	
	public int getJackpotSoundRes(){
		return 0;
	}
	
	public int getBackgroundRes(){
		// Zero pairs with hasBackground returning false, so no background is loaded.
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
