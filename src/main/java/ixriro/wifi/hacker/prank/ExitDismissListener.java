/*
 * View click listener that dismisses the Dialog it was built with on any click, and keeps a
 * reference to its Activity_Exit.
 */
package ixriro.wifi.hacker.prank;

import android.app.Dialog;
import android.view.View;

final class ExitDismissListener implements android.view.View.OnClickListener
{
	final Activity_Exit activity;
	private final Dialog dialog;

	ExitDismissListener( Activity_Exit activity_exit, Dialog dialog)
	{
		super();
		activity = activity_exit;
		this.dialog = dialog;
	}

	public final void onClick(View view)
	{
		dialog.dismiss();
	}
}
