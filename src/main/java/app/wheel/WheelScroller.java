/*
 * Animates wheel scrolling with an Android Scroller, driven by Handler messages that each advance
 * the scroller and pass the change in y to the wheel listener's scrollBy. A fling or
 * smoothScrollBy starts phase 0; when it ends, finishScrolling animates any leftover wheel offset
 * and switches to phase 1. When phase 1 ends after a reported start, finish listeners run, the
 * offset is zeroed and the wheel is redrawn. The listener must be a WheelView.WheelScrollListener,
 * since every use casts it.
 */
package app.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.dravelin.gotslots.widget.WheelView;

public class WheelScroller {

	public Context context;

	/** Receives the scroll deltas; implemented by the wheel's scrolling listener. */
	public interface ScrollCallback {

	}

	public float velocity;

	/**
	 * Set by notifyScrollingStarted and cleared when phase 1 ends, so start and finish are each
	 * reported once per scroll.
	 */
	public boolean finishing;

	/**
	 * Scroller y at the previous message; reset to 0 because each fling and scroll starts at y 0.
	 */
	public int lastY;

	public Scroller scroller;

	public ScrollCallback listener;

	public GestureDetector gestureDetector;

	public SimpleOnGestureListener gestureListener = new SimpleOnGestureListener() {

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			lastY = 0;

			// Velocity is negated with unbounded limits; a velocityY of 1000 flings toward
			// negative y, so the deltas come out positive.
			scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
			sendScrollMessage(0);
			return true;

		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			return true;

		}
	};

	/**
	 * msg.what 0 is the main scroll and 1 is the settling phase queued by finishScrolling.
	 */
	public Handler animationHandler = new Handler() {

		public void handleMessage(Message msg) {
			scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			// Example: lastY 0 and currY -30 give a delta of 30, and lastY becomes -30.
			int delta = lastY - currY;
			lastY = currY;
			if (delta != 0) {
				((WheelView.WheelScrollListener) listener).scrollBy(delta);
			}
			// Within one pixel of the target counts as done, so rounding cannot keep the loop
			// alive.
			if (Math.abs(currY - scroller.getFinalY()) < 1) {
				scroller.forceFinished(true);
			}
			if (!scroller.isFinished()) {
				// Re-posts the same phase until the scroller finishes.
				animationHandler.sendEmptyMessage(msg.what);
			} else if (msg.what == 0) {
				finishScrolling();
			} else if (finishing) {
				WheelView.WheelScrollListener wheelListener = ((WheelView.WheelScrollListener) listener);

				if (wheelListener.wheel.isScrolling) {
					for (OnWheelScrollListener listener : wheelListener.wheel.scrollingListeners) {
						listener.onScrollingFinished(wheelListener.wheel);
					}
					wheelListener.wheel.isScrolling = false;
				}
				wheelListener.wheel.scrollingOffset = 0;
				wheelListener.wheel.invalidate();
				finishing = false;
			}
		}
	};

	/**
	 * Long-press is turned off so a held touch gives no long-press event.
	 */
	public WheelScroller(Context context, ScrollCallback listener) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	public final void notifyScrollingStarted() {

		if (!finishing) {
			finishing = true;

			WheelView.WheelScrollListener wheelListener = ((WheelView.WheelScrollListener) listener);
			wheelListener.wheel.isScrolling = true;
			for (OnWheelScrollListener listener : wheelListener.wheel.scrollingListeners) {
				listener.onScrollingStarted(wheelListener.wheel);
			}
		}
	}

	public final void sendScrollMessage(int what) {

		// Clears both phases first, so only one message stays queued and a new scroll takes over
		// the running loop.
		animationHandler.removeMessages(0);
		animationHandler.removeMessages(1);
		animationHandler.sendEmptyMessage(what);

	}

	public final void finishScrolling() {

		WheelView.WheelScrollListener wheelListener = ((WheelView.WheelScrollListener) listener);

		// Only offsets beyond one pixel are animated back; phase 1 starts either way.
		if (Math.abs(wheelListener.wheel.scrollingOffset) > 1) {
			wheelListener.wheel.scroller.smoothScrollBy(wheelListener.wheel.scrollingOffset, 0);
		}
		sendScrollMessage(1);
	}

	/**
	 * Scrolls by the given distance; a zero duration means 400 ms.
	 * 
	 */
	public void smoothScrollBy(int dy, int duration) {
		// Stops any running motion so the new scroll starts at y 0, matching the lastY reset.
		scroller.forceFinished(true);
		lastY = 0;
		scroller.startScroll(0, 0, 0, dy, (duration != 0) ? duration : 400);
		sendScrollMessage(0);
		
		// Runs after the animation is queued; the finishing flag stops repeat calls from notifying
		// listeners again.
		notifyScrollingStarted();

	}
}
