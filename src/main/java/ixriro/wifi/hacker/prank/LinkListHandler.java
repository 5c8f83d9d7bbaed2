/*
 * Handles LoadAppsTask's messages for WifiListScanning: what 0 shows displayedApps when it has
 * entries, while 99 and all other codes fall to the default and are dropped.
 */
package ixriro.wifi.hacker.prank;

import android.os.Message;

final class LinkListHandler extends android.os.Handler
{
	final WifiListScanning activity;
	
	LinkListHandler(WifiListScanning wifilistscanning)
	{
		super();
		activity = wifilistscanning;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			return;

		case 0: 
			if (activity.displayedApps.size() > 0)
			{
				activity.showResult(activity.displayedApps);
			}
		}
	}

}
