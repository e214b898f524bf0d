package com.dravelin.gotslots.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import app.wheel.ItemRange;
import app.wheel.OnWheelChangedListener;
import app.wheel.OnWheelScrollListener;
import app.wheel.ViewRecycler;
import app.wheel.WheelScroller;
import app.wheel.adapters.AbstractWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A reel: shows three items of its adapter, the current one in the middle, and scrolls through
 * them item by item as its WheelScroller feeds it distances.
 */
public class WheelView extends View {

	public AbstractWheelAdapter viewAdapter;
	public int currentItem = 0;
	public boolean isCyclic = false;
	public boolean isScrolling = false;
	// How far, in pixels, the items are drawn below their resting place.
	public int scrollingOffset = 0;
	public WheelScroller scroller;
	public final LinearLayout itemsLayout;
	// The item number of the first view in itemsLayout.
	public int firstItem = 0;
	public final ViewRecycler recycler = new ViewRecycler(this);
	public List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	public List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		scroller = new WheelScroller(context, new WheelScrollListener(this));
	}

	/** Passes the scroller's distances on to the wheel. */
	public static class WheelScrollListener implements WheelScroller.ScrollCallback {
		public final WheelView wheel;

		public WheelScrollListener(WheelView wheel) {
			this.wheel = wheel;
		}

		public void scrollBy(int delta) {
			wheel.doScroll(delta);
		}
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		viewAdapter = adapter;
		invalidateWheel(true);
	}

	public AbstractWheelAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setInterpolator(Interpolator interpolator) {
		scroller.scroller.forceFinished(true);
		scroller.scroller = new Scroller(getContext(), interpolator);
	}

	public void setCyclic(boolean cyclic) {
		isCyclic = cyclic;
		invalidateWheel(false);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Makes index the current item (wrapped round when cyclic, else kept in range) and tells the changing listeners. */
	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0)
			return;
		index = isCyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			scrollingOffset = 0;
			for (OnWheelChangedListener listener : changingListeners)
				listener.onValueChanged(this, old, currentItem);
			invalidate();
		}
	}

	/** Scrolls by the given number of items in the given time. */
	public void scroll(int items, int time) {
		scroller.smoothScrollBy(items * getItemHeight() + scrollingOffset, time);
	}

	/** Redraws the wheel; clearCaches also drops its item views. */
	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			recycler.itemsRecycled = null;
			recycler.emptyItems = null;
			itemsLayout.removeAllViews();
			scrollingOffset = 0;
		}
		invalidate();
	}

	public int getItemHeight() {
		if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0)
			return itemsLayout.getChildAt(0).getMeasuredHeight();
		return getHeight() / 3;
	}

	/** Moves the items by delta pixels; each whole item height moves the current item by one. */
	public void doScroll(int delta) {
		int itemHeight = getItemHeight();
		scrollingOffset += delta;
		if (itemHeight == 0)
			return;
		int items = scrollingOffset / itemHeight;
		int offset = scrollingOffset - items * itemHeight;
		setCurrentItem(currentItem - items);
		scrollingOffset = offset;
		invalidate();
	}

	/** Fills itemsLayout with the views of the two items either side of the current one. */
	public void buildItems() {
		if (viewAdapter == null)
			return;
		ItemRange range = new ItemRange(currentItem - 2, 5);
		firstItem = recycler.recycleItems(itemsLayout, firstItem, range);
		if (itemsLayout.getChildCount() == 0)
			firstItem = range.start;
		for (int i = firstItem - 1; i >= range.start; i--) {
			itemsLayout.addView(itemView(i), 0);
			firstItem = i;
		}
		for (int i = firstItem + itemsLayout.getChildCount(); i < range.start + range.count; i++)
			itemsLayout.addView(itemView(i));
	}

	public View itemView(int index) {
		int count = viewAdapter.getItemsCount();
		if (!isCyclic && (index < 0 || index >= count)) {
			View empty = recycler.getRecycledView(recycler.emptyItems);
			if (empty == null) {
				empty = new View(getContext());
				empty.setLayoutParams(new ViewGroup.LayoutParams(1, getItemHeight()));
			}
			return empty;
		}
		return viewAdapter.getItem((index % count + count) % count, recycler.getRecycledView(recycler.itemsRecycled), itemsLayout);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		buildItems();
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec),
				resolveSize(getItemHeight() * 3, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		buildItems();
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
		int itemHeight = getItemHeight();
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		// The current item rests in the middle row, one item height below the top.
		canvas.translate(0, itemHeight - (currentItem - firstItem) * itemHeight + scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
	}
}
