/*
 * Item click handler for Activity_Exit's link list: the clicked position picks a WifiData from the
 * list it was given, and that item's status and signal go to Activity_Exit.goToPlayStore.
 */
package ixriro.wifi.hacker.prank;

import android.view.View;
import android.widget.AdapterView;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.util.ArrayList;

 final class ExitItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	 Activity_Exit exit;
	private final ArrayList items;

	 ExitItemClickListener(Activity_Exit activity_exit, ArrayList arraylist)
	{
		super();
		 exit =activity_exit;
		items=arraylist;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// Position i must be valid in items, so this list must be the same one the adapter
		// displays.
		exit.goToPlayStore(((WifiData)items.get(i)).getStatus(),((WifiData)items.get(i)).getSignal());
	}
}
