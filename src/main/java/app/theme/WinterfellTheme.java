package app.theme;

import com.dravelin.gotslots.R;

public class WinterfellTheme extends SlotTheme{

	/**
	 * Twelve drawable ids in a public static array shared by all instances. A caller that changes
	 * an element changes it for every WinterfellTheme.
	 */
	public static int [] symbols= new int[]{R.drawable.winterfell, R.drawable.thewall, 
		R.drawable.kingslandin, R.drawable.highgarden, R.drawable.casterlyrock, 
		R.drawable.pyke, R.drawable.eyerie, R.drawable.stormsend, 
		R.drawable.thetwins, R.drawable.riverrun, R.drawable.braavos, R.drawable.meeren};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	/**
	 * Returns null, so callers must check before using the array.
	 */
	public int[] getExtraSymbols(){
		return null;		
	}
	
	public int getWildIndex(){
		return 0;
	}
	
	public int getBonusIndex(){
		return 0;
	}
	
	public int getMultiplier(){
		return 0;
	}
	
	public int getMusicResId(){
		return R.raw.theme1;
	}
	
	
	public boolean isJackpotEnabled(){
		return false;
	}
	
	public boolean isSoundEnabled(){
		return true;
	}

	public boolean isHighlighted(){
		return false;
	}

	public boolean isCascading(){
		return false;
	}

	public boolean isExpanding(){
		return false;
	}

}
