/*
 * Adapter observer for HorizontalListView: a data change flags the view under its lock, an
 * invalidation resets it, and either case redraws and relays out the view.
 */
package ixriro.wifi.hacker.prank;

import android.database.DataSetObserver;

final class HorizontalListDataObserver extends DataSetObserver
{
	
	 final HorizontalListView view;

	 HorizontalListDataObserver(HorizontalListView horizontallistview)
	{
		super();
		view = horizontallistview; 
	}

	public void onChanged()
	{
		synchronized (view)
		{
			view.markDataChanged();
		}
		view.invalidate();
		view.requestLayout();
	}

	public void onInvalidated()
	{
		view.reset();
		view.invalidate();
		view.requestLayout();
	}
}
