/*
 * Reacts to the splash interstitial. A loaded ad is shown only while the launch is still pending.
 * Closing the ad opens WifiListScanning and finishes the splash screen. A load failure schedules
 * that same launch after three seconds. The shared launchPending flag stops a later path from
 * launching again.
 */
package ixriro.wifi.hacker.prank;

import android.content.Intent;
import android.os.Handler;

final class SplashAdListener
extends com.google.android.gms.ads.AdListener {

	final SplashActivity activity;

	SplashAdListener(final SplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		if (activity.interstitialAd.isLoaded() && activity.launchPending) activity.interstitialAd.show();
	}

	@Override
	public final void onAdFailedToLoad(final int errorCode) {
		new Handler().postDelayed(new DelayedSplashLaunch(this), 3000L);
	}

	@Override
	public final void onAdClosed() {
		if (activity.launchPending) {
			final Intent intent = new Intent(activity, WifiListScanning.class);
            activity.launchPending = false;
			activity.startActivity(intent);
			activity.finish();
        }
	}
}
