package app.theme;

import com.dravelin.gotslots.R;

public class DragonTheme extends SlotTheme{

	/**
	 * Eleven drawable ids. getSymbols returns this shared static array itself, so writes by
	 * callers reach every DragonTheme.
	 */
	public static int [] symbols= new int[]{R.drawable.wild, R.drawable.bonus, R.drawable.dragon1, 
		R.drawable.dragon3, R.drawable.dragon2, R.drawable.liquid, 
		R.drawable.book, R.drawable.spade, R.drawable.heart, 
		R.drawable.diamond, R.drawable.club};
	
	
	public int[] getSymbols(){
		return symbols;		
	}
	
	/**
	 * Null here; callers must handle the absent extra symbols.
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
