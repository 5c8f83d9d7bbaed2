/*
 * Item click handler for the front-page link list: the clicked position picks a WifiData from the
 * same list showResult gives LinkListAdapter, and its status (app name) and signal (package name)
 * open WifiListScanning's Play Store prompt.
 */
package ixriro.wifi.hacker.prank;

import android.view.View;
import android.widget.AdapterView;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.util.ArrayList;

final class LinkItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	private final ArrayList items;
	final WifiListScanning activity;
	

	        
	LinkItemClickListener(WifiListScanning wifilistscanning, ArrayList arraylist)
	{
		super();
		
		activity = wifilistscanning;
		items=arraylist;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		activity.goToPlayStore(((WifiData)items.get(i)).getStatus(),((WifiData)items.get(i)).getSignal());
	}
	

}
