/*
 * Background task that fills Activity_Exit's promoted-app list and reports back through the
 * activity's handler. On the worker thread it calls getAds, then copies allApps into displayedApps
 * in a random order, recording the picks in shuffledIndexes, and sends message 0; any exception
 * sends 99 instead.
 */
package ixriro.wifi.hacker.prank;

import android.os.AsyncTask;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.util.ArrayList;
import java.util.Random;

final class ExitLoadAppsTask extends AsyncTask
{
	final Activity_Exit activity;
	
	 ExitLoadAppsTask(Activity_Exit activity_exit)
	    {
	    	super();
	    	activity = activity_exit;
	    }
	



	private Void loadApps() {
		try {

			activity.getAds();
			// With no apps the lists are left untouched, yet message 0 is still sent.
			if (activity.allApps.size() > 0) {
				Random rand = new Random();
				activity.displayedApps = new ArrayList(activity.allApps.size());
				activity.shuffledIndexes = new ArrayList(
						activity.allApps.size());
				int i = 0;
				// take every index once, in random order
				while (i < activity.allApps.size()) {
					// A random index already taken is simply drawn again; with 3 apps, draws 2, 2,
					// 0, 1 give the order 2, 0, 1.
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
