/*
 * Receives ExitLoadAppsTask's messages: what 0 shows displayedApps via showResult when it has
 * entries; 99 and any other code are ignored.
 */
package ixriro.wifi.hacker.prank;

import android.os.Message;

final class ExitMessageHandler extends android.os.Handler
{
	final Activity_Exit exit;

	ExitMessageHandler(Activity_Exit activity_exit)
	{
		super();
		exit = activity_exit;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			return;

		case 0: 
			if (exit.displayedApps.size() > 0) {
				exit.showResult(exit.displayedApps);

			}
			return;
		case 99: 
			return;
			
		}
	}

}
