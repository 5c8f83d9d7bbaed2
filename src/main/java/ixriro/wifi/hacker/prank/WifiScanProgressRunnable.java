/*
 * Drives the scan progress dialog from a worker loop. Every 350 ms it advances WifiList's progress
 * and message and posts a ProgressUpdateRunnable to display them. After reaching 100 it waits 400
 * ms, dismisses the dialog and runs WifiCompletionRunnable on the UI thread.
 */
package ixriro.wifi.hacker.prank;

final class WifiScanProgressRunnable
implements Runnable {

	final WifiList list;

	WifiScanProgressRunnable(final WifiList list) {
		super();
		this.list = list;
	}

	@Override
	public final void run() {
		// The loop ends only once nextProgress returns 100 or more.
		while (list.progress < 100) {
			list.progress = list.nextProgress();
			list.progressMessage = list.nextProgressMessage();

			try {
				Thread.sleep(350L);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The posted runnable reads the shared fields when it runs, not when it is posted.
			list.handler.post(new ProgressUpdateRunnable(this));
		}

		if (list.progress >= 100) {
			try {
				Thread.sleep(400L);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			list.progressDialog.dismiss();
			list.runOnUiThread(new WifiCompletionRunnable(this));
		}
	}
}
