package app.theme;

/**
 * Every getter here throws NullPointerException, so each subclass must override every getter that
 * callers use.
 */
public class SlotTheme {

	public int[] 	getSymbols() { throw null;}
	public int 		getMusicResId() { throw null;}
	public int []	getExtraSymbols() { throw null;}
	
	public int 		getWildIndex()  { throw null;}
	public int 		getMultiplier()  { throw null;}
	public int 		getBonusIndex()  { throw null;}
	
	public boolean 	isJackpotEnabled() { throw null;}
	public boolean 	isSoundEnabled() { throw null;}
	public boolean 	isHighlighted() { throw null;}
	public boolean 	isCascading() { throw null;}
	public boolean 	isExpanding() { throw null;}
	
}
