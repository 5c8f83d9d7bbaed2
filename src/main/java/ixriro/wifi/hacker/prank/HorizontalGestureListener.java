/*
 * Turns gestures detected on a HorizontalListView into list actions. Down and fling go to the
 * view's handleDown and handleFling, scrolling adds the horizontal distance to its scrollPosition
 * and requests a layout, and taps or long presses are hit-tested against the visible children to
 * fire the item listeners.
 */
package ixriro.wifi.hacker.prank;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class HorizontalGestureListener extends android.view.GestureDetector.SimpleOnGestureListener
{
	final HorizontalListView view;

	HorizontalGestureListener( HorizontalListView horizontallistview)
	{
		super();
		view = horizontallistview;
	}

	// true when the touch lies inside the child's on-screen bounds
	private static boolean isEventInView(MotionEvent motionevent, View view1)
	{
		Rect rect = new Rect();
		int location[] = new int[2];
		view1.getLocationOnScreen(location);
		int i = location[0];
		int j = i + view1.getWidth();
		int k = location[1];
		int l = k + view1.getHeight();
		rect.set(i, k, j, l);
		// Raw coordinates are screen based, matching getLocationOnScreen, so parent offsets do not
		// skew the test.
		return rect.contains((int)motionevent.getRawX(), (int)motionevent.getRawY());
	}

	public final boolean onDown(MotionEvent motionevent)
	{
		return view.handleDown();
	}

	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float velocityX, float velocityY)
	{
		return view.handleFling(velocityX);
	}

	public final void onLongPress(MotionEvent motionevent)
	{
		int i = view.getChildCount();
		int j = 0;
		do
		{
			if (j >= i)
			{
				break ;
			}
			View view1 = view.getChildAt(j);
			if (isEventInView(motionevent, view1))
			{
				if (view.onItemLongClickListener != null)
				{
					// The first visible child sits at adapter position leftViewIndex + 1, so child
					// j maps to leftViewIndex + 1 + j; e.g. leftViewIndex -1 and j 2 give position
					// 2.
					view.onItemLongClickListener.onItemLongClick(view, view1,
																view.leftViewIndex + 1 + j,
																view.adapter.getItemId(j + (view.leftViewIndex + 1)));
				}
				// Only the first child containing the touch counts; the loop stops there even when
				// no listener is set.
				break;
			}
			j++;
		} while (true);
	}

	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float distanceX, float distanceY)
	{
		// The update happens under the view's monitor, the same lock HorizontalListDataObserver
		// holds around markDataChanged.
		synchronized (view)
		{
			// GestureDetector reports distanceX as old minus new x, so dragging the finger left
			// makes it positive and increases scrollPosition.
			view.scrollPosition += (int)distanceX;
		}
		// The new offset is applied in the next layout pass.
		view.requestLayout();
		return true;
	}

	public final boolean onSingleTapConfirmed(MotionEvent motionevent)
	{
		int i = 0;
		do
		{
			if (i >= view.getChildCount())
			{
				break ;
			}
			View view1 = view.getChildAt(i);
			
			if (isEventInView(motionevent, view1))
			{
				if (view.onItemClickListener != null)
				{
					view.onItemClickListener.onItemClick(view, view1, view.leftViewIndex + 1 + i,
																 view.adapter.getItemId(view.leftViewIndex + 1 + i));
				}
				// The click and selected listeners both fire for the same tap, the click listener
				// first.
				if (view.onItemSelectedListener != null)
				{
					view.onItemSelectedListener.onItemSelected(view, view1, view.leftViewIndex + 1 + i,
																	 view.adapter.getItemId(view.leftViewIndex + 1 + i));
				}
				break;
			}
			i++;
		} while (true);
		// The tap is reported as consumed even when it lands on no child.
		return true;
	}
}
