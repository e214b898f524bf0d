package app.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.dravelin.gotslots.widget.WheelView;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler {

	public List<View> itemsRecycled; // Cached items

	public List<View> emptyItems; // Cached empty items

	public WheelView wheel; // Current wheel

	public ViewRecycler(WheelView wheel) {
		this.wheel = wheel;
	}

	////////// Item recycling

	/**
	 * Moves the item views lying outside the range into the caches.
	 * 
	 * @param layout
	 *            = the layout holding the item views
	 * @param first
	 *            = the first visible item number
	 * @param range
	 *            = the items range
	 * @return the first visible item number
	 */
	public int recycleItems(LinearLayout layout, int first, ItemRange range) {
		int index = first;
		// i advances only when a child is kept. Removing child i shifts the next child into slot
		// i, while index advances on every pass.
		for (int i = 0; i < layout.getChildCount();) {
			// Children outside start..start+count-1 are recycled. A count of 0 recycles every
			// child.
			if (!(index >= range.start && index <= range.start + range.count - 1)) {
				View view = layout.getChildAt(i);
				int count = wheel.getViewAdapter().getItemsCount();
				// On a non-cyclic wheel, numbers outside 0..count-1 go to the empty-item cache.
				// All others go to the item cache.
				if ((index < 0 || index >= count) && !wheel.isCyclic) {
					// empty items like in standard time picker
					List<View> cache = emptyItems;
					// The cache is created on first use and stored back below.
					if (cache == null) {
						cache = new LinkedList<View>();
					}
					cache.add(view);
					emptyItems = cache;
				} else {
					int itemIndex = index;
					while (itemIndex < 0) {
						itemIndex = count + itemIndex;
					}
					itemIndex %= count;
					List<View> cache = itemsRecycled;
					if (cache == null) {
						cache = new LinkedList<View>();
					}
					cache.add(view);
					itemsRecycled = cache;
				}
				layout.removeViewAt(i);
				// Only removing the leading child moves the first visible number up by one.
				if (i == 0) { // first item
					first++;
				}
			} else {
				i++; // go to next item
			}
			index++;
		}
		return first;
	}

	/**
	 * Gets view from recycled one
	 * 
	 * @return the view or null
	 */
	public final View getRecycledView(List<View> items) {

		// Takes from the front, so views are reused in recycle order. A null or empty list gives
		// null.
		if (items != null && items.size() > 0) {
			View view = items.get(0);
			items.remove(0);
			return view;
		}
		return null;
	}
}
