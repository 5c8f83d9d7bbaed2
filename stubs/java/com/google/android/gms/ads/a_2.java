// Stand-in for the ad SDK's interstitial listener (no ad service here): a() loaded, a(int)
// failed, c() closed. Subclasses override what they need.
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void c() {
	}
}
