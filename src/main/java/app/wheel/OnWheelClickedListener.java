/*
 * Callback receiving a wheel and the index of its clicked item.
 */
package app.wheel;

import com.dravelin.gotslots.widget.WheelView;

public interface OnWheelClickedListener {

	void onItemClicked(WheelView wheel, int itemIndex);

}
