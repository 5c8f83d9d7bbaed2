/*
 * Runnable that asks the given HorizontalListView for a new layout pass whenever it runs.
 */
package ixriro.wifi.hacker.prank;

final class LayoutRunnable implements Runnable
{
	final HorizontalListView view;

	LayoutRunnable(HorizontalListView horizontallistview)
	{
		view = horizontallistview;
	}

	public final void run()
	{
		view.requestLayout();
	}
}
