/*
 * Supplies a slot theme with twelve location drawables and the theme1 music track, and reports no
 * background, jackpot, reel or per-symbol sounds.
 */
package app.theme;

import com.dravelin.gotslots.R;

public class WinterfellTheme extends SlotTheme{

	/**
	 * Static, so all instances share this one array; getSymbols returns it uncopied, so changes
	 * made by callers persist.
	 */
	public static int [] symbols= new int[]{R.drawable.winterfell, R.drawable.thewall, 
		R.drawable.kingslandin, R.drawable.highgarden, R.drawable.casterlyrock, 
		R.drawable.pyke, R.drawable.eyerie, R.drawable.stormsend, 
		R.drawable.thetwins, R.drawable.riverrun, R.drawable.braavos, R.drawable.meeren};
	
	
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
		// Zero pairs with hasReelSound returning false.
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
