package ixriro.wifi.hacker.prank;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;

/**
 * Launcher. An interstitial is loaded and shown; WifiListScanning opens once, when the ad closes,
 * 3 s after it fails, or when the fallback timer fires, whichever comes first.
 */
public class SplashActivity extends Activity
{
	boolean launchPending = true;
	e_2 interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		interstitialAd = new e_2(this);
		interstitialAd.a(getString(R.string.google_full_id));
		interstitialAd.a(new SplashAdListener(this));
		interstitialAd.a(new c_2().a());

		new Handler().postDelayed(new SplashLaunch(this), 5000L);
	}
}
