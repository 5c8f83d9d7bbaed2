/*
 * Click listener that opens WifiListScanning through the application context and finishes the
 * Activity_Exit, so it is no longer on the back stack.
 */
package ixriro.wifi.hacker.prank;

import android.content.Intent;
import android.view.View;

final class RestartScanClickListener implements android.view.View.OnClickListener
{
	final Activity_Exit activity;

	RestartScanClickListener(Activity_Exit activity_exit)
	{
		super();
		activity = activity_exit;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.getApplicationContext(), WifiListScanning.class);
		activity.startActivity(intent);
		activity.finish();
	
	}
}
