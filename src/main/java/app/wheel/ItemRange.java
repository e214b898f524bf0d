/*
 * Describes count consecutive item indexes from start; the last index is start+count-1.
 */
package app.wheel;

public class ItemRange {
	public int start;
	public int count;

	public ItemRange() {
		this.start = 0;
		this.count = 0;
	}

	public ItemRange(int start, int count) {
		this.start = start;
		this.count = count;
	}
}
