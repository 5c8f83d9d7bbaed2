/*
 * Handles a tap on the password dialog's copy button. On the first of every three taps it creates
 * a full-screen interstitial and starts loading it; CopyAdListener shows the ad once it has
 * loaded. It then copies WifiList's password to the system clipboard as plain text and closes the
 * dialog.
 */
package ixriro.wifi.hacker.prank;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class CopyPasswordClickListener
implements View.OnClickListener {

	final WifiList list;

	CopyPasswordClickListener(final WifiList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onClick(final View v) {
		/**
		 * Show full-screen ad every three times a users clicks to copy a password
		 */
		if (list.copyClickCount == 0) {
			list.interstitialAd = new InterstitialAd(list);
            list.interstitialAd.setAdUnitId(list.getString(R.string.google_full_id));
			list.interstitialAd.setAdListener(new CopyAdListener(this));
			list.interstitialAd.loadAd(new AdRequest.Builder().build());
		}

		list.copyClickCount++;
		// The counter cycles through 0, 1 and 2, so taps one, four and seven find it at zero and
		// start an ad load.
		if (list.copyClickCount == 3) list.copyClickCount = 0;

		// Copy the password to the clipboard
        list.clipboardManager = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label "Copied" is only the clip's description; the clipboard text is the password
		// field itself.
		list.clipData = ClipData.newPlainText("Copied", list.password);
		list.clipboardManager.setPrimaryClip(list.clipData);

        list.passwordDialog.dismiss();
	}
}
