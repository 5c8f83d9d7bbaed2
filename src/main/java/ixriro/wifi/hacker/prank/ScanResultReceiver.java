/*
 * Broadcast receiver that rebuilds a WifiList's network list from the WifiManager's latest scan
 * results. Each ScanResult becomes a WifiNetwork with its SSID, capabilities and sign-flipped
 * level, and once all are copied a new WifiNetworkAdapter is set on the list view.
 */
package ixriro.wifi.hacker.prank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import java.util.ArrayList;

public final class ScanResultReceiver extends BroadcastReceiver
{
	WifiList list;
	
	public ScanResultReceiver(WifiList wifilist)
	{
		super();
		list = wifilist;
	}

	public final void onReceive(Context context, Intent intent)
	{
		// A new list on each broadcast, so later scans replace the rows instead of adding to them.
		list.networks = new ArrayList();
		list.scanResults = list.wifiManager.getScanResults();
		int i = 0;
		do
		{
			 if (i >= list.scanResults.size())
			{
				// An empty scan result reaches here at once and yields an adapter with no rows.
				list.adapter = new WifiNetworkAdapter(list.getApplicationContext(), list.networks);
				list.listView.setAdapter(list.adapter);
			
				return;
			}
			WifiNetwork wifinetwork = new WifiNetwork();
			wifinetwork.ssid = ((ScanResult)list.scanResults.get(i)).SSID;
			wifinetwork.capabilities = ((ScanResult)list.scanResults.get(i)).capabilities;
			// Levels arrive as negative dBm; flipping the sign gives e.g. 45 for -45, where
			// smaller means stronger, matching WifiNetworkAdapter's bands.
			wifinetwork.level = (((ScanResult)list.scanResults.get(i)).level * -1);
			list.networks.add(wifinetwork);
		i++;
		} while (true);
	}
}
