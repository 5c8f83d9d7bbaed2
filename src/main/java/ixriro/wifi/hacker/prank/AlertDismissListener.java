/*
 * Dialog button listener holding an Activity_Exit and an AlertDialog; any button click, whatever
 * index it reports, just dismisses that AlertDialog.
 */
package ixriro.wifi.hacker.prank;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertDismissListener  implements android.content.DialogInterface.OnClickListener
{

    
	 Activity_Exit exit;
	private final AlertDialog alertDialog;
	
	 AlertDismissListener(Activity_Exit activity_exit, AlertDialog alertdialog)
	    {
	    	super();
	    	exit = activity_exit;
	    	alertDialog = alertdialog;
	    }

	    public final void onClick(DialogInterface dialoginterface, int i)
	    {
	    	alertDialog.dismiss();
	    }
}
