/*
 * Copies WifiList's current progress value and message into its progress dialog.
 * WifiScanProgressRunnable posts it through WifiList's handler after each step.
 */
package ixriro.wifi.hacker.prank;

final class ProgressUpdateRunnable
implements Runnable {

	final WifiScanProgressRunnable progressTask;

	ProgressUpdateRunnable(final WifiScanProgressRunnable progressTask) {
		super();
		this.progressTask = progressTask;
	}

	@Override
	public final void run() {
		progressTask.list.progressDialog.setProgress(progressTask.list.progress);
		progressTask.list.progressDialog.setMessage(progressTask.list.progressMessage);
	}
}
