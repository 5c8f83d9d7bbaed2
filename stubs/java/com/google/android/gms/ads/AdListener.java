// Stand-in for the ad SDK's interstitial listener (no ad service here). Subclasses override what
// they need.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
