/*
 * Runnable that opens WifiListScanning and finishes SplashActivity only while launchPending is
 * set. It clears the flag first so the ad listener's paths then do nothing.
 */
package ixriro.wifi.hacker.prank;

import android.content.Intent;

final class SplashLaunch
implements Runnable {

	final SplashActivity activity;

	SplashLaunch(final SplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.launchPending) {
			final Intent intent = new Intent(activity, WifiListScanning.class);
            activity.launchPending = false;
			activity.startActivity(intent);
			activity.finish();
        }
	}
}
