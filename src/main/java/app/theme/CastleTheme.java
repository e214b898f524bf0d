/*
 * Supplies the castle theme's ten symbol drawables and the shared theme1 music to a slot screen.
 * Music is the only extra offered: the has* flags report false for background, jackpot, symbol and
 * reel sounds, whose getters return null or 0.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class CastleTheme extends SlotTheme{

	/**
	 * Ten drawable ids: the wild, the bonus, then the paying symbols from the top rank down.
	 */
	public static int [] symbols= new int[]{R.drawable.castle_0, R.drawable.castle_1, R.drawable.castle_2, R.drawable.castle_3, R.drawable.castle_4, R.drawable.castle_5, R.drawable.castle_6, R.drawable.castle_7, R.drawable.castle_8, R.drawable.castle_9};
	
	
	/**
	 * Returns the static array itself, so every caller holds the same instance.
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
