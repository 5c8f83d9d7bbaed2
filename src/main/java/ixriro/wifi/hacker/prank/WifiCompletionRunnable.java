/*
 * Runs on the UI thread after the scan loop reaches 100, handing control to
 * WifiList.onScanFinished.
 */
package ixriro.wifi.hacker.prank;

final class WifiCompletionRunnable
implements Runnable {

	final WifiScanProgressRunnable progressTask;

	WifiCompletionRunnable(final WifiScanProgressRunnable progressTask) {
		super();
		this.progressTask = progressTask;
	}

	@Override
	public final void run() {
		progressTask.list.onScanFinished();
	}
}
