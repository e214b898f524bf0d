package app.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a wheel needs of its adapter: how many items there are and the view of each.
 */
public abstract class AbstractWheelAdapter {

	public abstract int getItemsCount();

	/**
	 * The view of item index, reusing convertView when it is not null.
	 */
	public abstract View getItem(int index, View convertView, ViewGroup parent);
}
