/*
 * Base type every theme extends; each method body throws a NullPointerException, so a subclass
 * must override all eleven methods it relies on.
 */
package app.theme;

public class SlotTheme {

	public int[] 	getSymbols() { throw null;}
	public int 		getMusicResId() { throw null;}
	public int []	getSymbolSoundRes() { throw null;}
	
	public int 		getJackpotSoundRes()  { throw null;}
	public int 		getReelSoundRes()  { throw null;}
	public int 		getBackgroundRes()  { throw null;}
	
	public boolean 	hasBackground() { throw null;}
	public boolean 	hasMusic() { throw null;}
	public boolean 	hasJackpotSound() { throw null;}
	public boolean 	hasSymbolSounds() { throw null;}
	public boolean 	hasReelSound() { throw null;}
	
}
