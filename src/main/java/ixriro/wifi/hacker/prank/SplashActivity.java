/*
 * Splash screen that races an interstitial load against a 5 s timer; launchPending is the flag the
 * tests set before driving SplashAdListener directly.
 */
package ixriro.wifi.hacker.prank;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher. An interstitial is loaded and shown; WifiListScanning opens once, when the ad closes,
 * 3 s after it fails, or when the fallback timer fires, whichever comes first.
 */
public class SplashActivity extends Activity
{
	boolean launchPending = true;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new SplashAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Posted whatever the ad does, so a slow ad load cannot hold the splash past 5000 ms.
		new Handler().postDelayed(new SplashLaunch(this), 5000L);
	}
}
