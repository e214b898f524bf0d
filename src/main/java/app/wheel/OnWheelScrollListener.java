/*
 * Callback pair told when a wheel's scrolling starts and finishes.
 */
package app.wheel;

import com.dravelin.gotslots.widget.WheelView;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
