/*
 * Runs WifiListScanning.getAds off the main thread, then copies allApps into displayedApps in
 * random order, noting each chosen index in shuffledIndexes. It reports through the activity's
 * handler: message 0 after loading, 99 if anything throws.
 */
package ixriro.wifi.hacker.prank;

import android.os.AsyncTask;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.util.ArrayList;
import java.util.Random;

final class LoadAppsTask extends AsyncTask
{
	final WifiListScanning activity;
	
	 LoadAppsTask(WifiListScanning wifilistscanning)
	    {
		super();
	    	activity = wifilistscanning;
	    }


	private Void loadApps() {
		try {

			activity.getAds();
			// With no apps nothing is shuffled, but message 0 is still sent and the handler's size
			// check skips display.
			if (activity.allApps.size() > 0) {
				Random rand = new Random();
				// Fresh lists each run, so the shuffle never appends to results of an earlier run.
				activity.displayedApps = new ArrayList(activity.allApps.size());
				activity.shuffledIndexes = new ArrayList(
						activity.allApps.size());
				int i = 0;
				// take every index once, in random order
				while (i < activity.allApps.size()) {
					// Repeated draws are rejected until an unused index comes up; with 3 apps,
					// draws 1, 1, 2, 0 yield the order 1, 2, 0, each index exactly once.
					int index = rand.nextInt(activity.allApps.size());
					if (activity.shuffledIndexes.contains(index)) {
						continue;
					}
					activity.shuffledIndexes.add(index);
					WifiData app = (WifiData) activity.allApps.get(index);
					activity.displayedApps.add(app);
					i++;
				}
			}
			activity.handler.sendMessage(activity.handler.obtainMessage(0));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(99));
		}
		return null;
	}



	protected final Object doInBackground(Object aobj[])
    {
        return loadApps();
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

}
