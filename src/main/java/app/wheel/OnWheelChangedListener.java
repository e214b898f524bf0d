/*
 * Callback receiving a wheel with its old and new value.
 */
package app.wheel;

import com.dravelin.gotslots.widget.WheelView;

public interface OnWheelChangedListener {

	void onValueChanged(WheelView wheel, int oldValue, int newValue);
}
