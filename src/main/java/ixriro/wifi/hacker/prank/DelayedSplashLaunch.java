/*
 * Runnable posted three seconds after the splash ad fails to load. It opens WifiListScanning and
 * finishes SplashActivity, unless another path has already done so.
 */
package ixriro.wifi.hacker.prank;

import android.content.Intent;

final class DelayedSplashLaunch
implements Runnable {

	final SplashAdListener adListener;

	DelayedSplashLaunch(final SplashAdListener adListener) {
		super();
		this.adListener = adListener;
	}

	@Override
	public final void run() {
		if (adListener.activity.launchPending) {
			final Intent intent = new Intent(adListener.activity, WifiListScanning.class);
            // Clearing the flag before starting means SplashLaunch and onAdClosed do nothing if
            // they run later.
            adListener.activity.launchPending = false;
			adListener.activity.startActivity(intent);
			adListener.activity.finish();
        }
	}
}
