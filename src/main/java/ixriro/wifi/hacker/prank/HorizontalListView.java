/*
 * Sideways-scrolling list whose state changes only inside onLayout. handleFling starts the
 * Scroller; each layout pass turns the scroller's x into scrollPosition, shifts displayOffset by
 * the change since currentX, adds and drops children at both edges and then positions them.
 * Dropped views go to removedViews and come back as convertView in addItem. maxX stays
 * Integer.MAX_VALUE until the last item has been added, then becomes the largest offset that still
 * fills the view.
 */
package ixriro.wifi.hacker.prank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * AdapterView that lays its adapter's views out in one row and scrolls it sideways. Child j shows
 * item leftViewIndex + 1 + j; scrollPosition is the x offset of the row that the next layout
 * shows. Views are added as they scroll in at either side and removed once they have left.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
	ListAdapter adapter;
	int leftViewIndex = -1;
	int rightViewIndex;
	int scrollPosition;
	int currentX;
	int maxX = Integer.MAX_VALUE;
	// x of the first child, or of where it would stand when there is none
	int displayOffset;
	boolean dataChanged;
	OnItemClickListener onItemClickListener;
	OnItemSelectedListener onItemSelectedListener;
	OnItemLongClickListener onItemLongClickListener;
	final Scroller scroller;
	final GestureDetector gestureDetector;
	final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
	final LinkedList<View> removedViews = new LinkedList<View>();

	public HorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter listAdapter)
	{
		// The observer is taken off the old adapter first, so changes there no longer reach this
		// view.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = listAdapter;
		adapter.registerDataSetObserver(dataObserver);
		// reset drops all children and offsets, so the new adapter is laid out from item 0.
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView()
	{
		return null;
	}

	@Override
	public void setSelection(int position)
	{
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener)
	{
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener)
	{
		onItemLongClickListener = listener;
	}

	void markDataChanged()
	{
		dataChanged = true;
	}

	synchronized void reset()
	{
		leftViewIndex = -1;
		rightViewIndex = 0;
		scrollPosition = 0;
		currentX = 0;
		maxX = Integer.MAX_VALUE;
		displayOffset = 0;
		scroller.forceFinished(true);
		removeAllViewsInLayout();
	}

	boolean handleDown()
	{
		// Stopping the fling on touch-down lets a finger halt a moving row; returning true keeps
		// the gesture detector receiving the rest of the gesture.
		scroller.forceFinished(true);
		return true;
	}

	boolean handleFling(float velocityX)
	{
		synchronized (this) {
			// The velocity is negated: a leftward fling, with negative velocityX, raises
			// scrollPosition within 0..maxX. While maxX is still Integer.MAX_VALUE, the bound is
			// enforced later by the clamp in onLayout.
			scroller.fling(scrollPosition, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// lay the new data out again from the first item, at the same offset
			int oldX = currentX;
			// After reset, displayOffset and currentX are 0, so with scrollPosition set to oldX
			// the row is rebuilt from item 0 at x = -oldX, and the edge removal below trims
			// whatever lies off screen.
			reset();
			scrollPosition = oldX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			scrollPosition = scroller.getCurrX();
		}
		if (scrollPosition < 0) {
			scrollPosition = 0;
			scroller.forceFinished(true);
		}
		// Example: currentX 0 and scrollPosition 120 move the row 120 pixels left, so
		// displayOffset 0 becomes -120.
		displayOffset += currentX - scrollPosition;

		int rightEdge = displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			rightEdge += getChildAt(i).getMeasuredWidth();
		}
		while (rightEdge < getWidth() && rightViewIndex < adapter.getCount()) {
			rightEdge += addItem(rightViewIndex++, -1);
		}
		if (rightViewIndex == adapter.getCount()) {
			// The content end sits at scrollPosition + rightEdge in row coordinates; for example,
			// scrollPosition 120, rightEdge 500 and width 400 give maxX 220, the offset that puts
			// the last item's right edge on the view's right edge.
			maxX = Math.max(0, scrollPosition + rightEdge - getWidth());
		}
		if (scrollPosition > maxX) {
			// Overshoot is undone by shifting the row right by the excess, which keeps the last
			// item flush with the right edge.
			displayOffset += scrollPosition - maxX;
			rightEdge += scrollPosition - maxX;
			scrollPosition = maxX;
			scroller.forceFinished(true);
		}

		// A child whose right edge is at or left of 0 is gone; for example, displayOffset -120
		// with a first child 100 wide removes that child and leaves displayOffset -20 for the next
		// one.
		while (getChildCount() > 0 && displayOffset + getChildAt(0).getMeasuredWidth() <= 0) {
			View first = getChildAt(0);
			displayOffset += first.getMeasuredWidth();
			removedViews.offer(first);
			removeViewInLayout(first);
			leftViewIndex++;
		}
		while (getChildCount() > 0 && rightEdge - getChildAt(getChildCount() - 1).getMeasuredWidth() >= getWidth()) {
			View last = getChildAt(getChildCount() - 1);
			rightEdge -= last.getMeasuredWidth();
			removedViews.offer(last);
			removeViewInLayout(last);
			rightViewIndex--;
		}
		// Items are prepended while a gap remains at the left, which happens when scrolling back
		// toward item 0.
		while (displayOffset > 0 && leftViewIndex >= 0) {
			displayOffset -= addItem(leftViewIndex--, 0);
		}

		int x = displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// currentX remembers the offset just laid out, so the next pass moves the row only by the
		// difference.
		currentX = scrollPosition;
		if (!scroller.isFinished()) {
			post(new LayoutRunnable(this));
		}
	}

	// Adds the adapter's view for item index at child position (-1 for the end); gives its width
	private int addItem(int index, int position)
	{
		// A view from removedViews is offered as convertView; poll returns null when the queue is
		// empty, and the adapter then makes a new one.
		View child = adapter.getView(index, removedViews.poll(), this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// Passing true for preventRequestLayout keeps an add made during onLayout from requesting
		// another layout pass.
		addViewInLayout(child, position, params, true);
		// Measured with at most the view's own size; the returned width feeds the edge sums in
		// onLayout.
		child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0, params.width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST), 0, params.height));
		return child.getMeasuredWidth();
	}
}
