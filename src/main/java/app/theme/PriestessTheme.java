package app.theme;

import com.dravelin.gotslots.R;

public class PriestessTheme extends SlotTheme{

	/**
	 * Ten drawable ids, shared static. R.drawable.highgarden also appears in WinterfellTheme, so
	 * the two themes share that image.
	 */
	public static int [] symbols= new int[]{R.drawable.lightpriestess, R.drawable.katlyn, R.drawable.denereys, 
		R.drawable.cercie, R.drawable.yigrette, R.drawable.sansa,
		R.drawable.arya, R.drawable.kidqueen1, R.drawable.tarth, R.drawable.highgarden};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	/**
	 * Null; callers must handle no extra symbols.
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
