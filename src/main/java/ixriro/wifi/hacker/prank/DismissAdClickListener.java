/*
 * Handles the password dialog's dismiss button. On the first of every three presses it creates a
 * new interstitial with an InterstitialAdListener and starts loading it, then closes the dialog.
 * Its counter in WifiList is separate from the copy counter.
 */
package ixriro.wifi.hacker.prank;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class DismissAdClickListener
implements View.OnClickListener {

	final WifiList list;

	DismissAdClickListener(final WifiList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onClick(final View v) {
		// Load another ad on every third press
		if (list.okClickCount == 0) {
			list.interstitialAd = new InterstitialAd(list);
            list.interstitialAd.setAdUnitId(list.getString(R.string.google_full_id));
			list.interstitialAd.setAdListener(new InterstitialAdListener(this));
			list.interstitialAd.loadAd(new AdRequest.Builder().build());
		}

		list.okClickCount++;
		// Presses one, four and seven see zero.
		if (list.okClickCount == 3) {
			list.okClickCount = 0;
		}

		list.passwordDialog.dismiss();
	}
}
