/*
 * Supplies the north theme's ten symbol drawables and the shared theme1 music. Apart from music,
 * no media is offered: the has* flags for background, jackpot, symbol and reel sounds report
 * false, and their getters return null or 0.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class NorthTheme extends SlotTheme{

	/**
	 * Ten drawable ids: the wild, the bonus, then the paying symbols from the top rank down.
	 */
	public static int [] symbols= new int[]{R.drawable.north_0, R.drawable.north_1, R.drawable.north_2, R.drawable.north_3, R.drawable.north_4, R.drawable.north_5, R.drawable.north_6, R.drawable.north_7, R.drawable.north_8, R.drawable.north_9};
	
	
	/**
	 * Every call returns the one static array, not a copy.
	 */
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
