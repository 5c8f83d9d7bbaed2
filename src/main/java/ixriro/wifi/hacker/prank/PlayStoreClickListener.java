/*
 * Click handler built by goToPlayStore with the activity, the package to show and the prompt
 * dialog; the same package name goes into both the market: address and the web address.
 */
package ixriro.wifi.hacker.prank;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The "yes" button of the Play Store prompt. It closes the dialog and opens the app's store page,
 * the market: link first and the web page when nothing handles that.
 */
final class PlayStoreClickListener implements android.view.View.OnClickListener
{
	final Activity activity;
	private final String packageName;
	private final Dialog dialog;

	PlayStoreClickListener(Activity activity, String packageName, Dialog dialog)
	{
		super();
		this.activity = activity;
		this.packageName = packageName;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		// The prompt is closed before leaving, so it is not still showing when the user comes
		// back.
		dialog.dismiss();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			// ActivityNotFoundException means nothing installed handles market: links, so the
			// browser page is tried instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
