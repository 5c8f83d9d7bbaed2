/*
 * View click listener that dismisses the Dialog given to its constructor;
 * WifiListScanning.goToPlayStore uses it as the "no" button of its Play Store prompt.
 */
package ixriro.wifi.hacker.prank;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener
{
	
	final WifiListScanning activity;
	private final Dialog dialog;

	DismissClickListener(WifiListScanning wifilistscanning, Dialog dialog)
	{
		super();
		activity = wifilistscanning;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		dialog.dismiss();
	}
}
