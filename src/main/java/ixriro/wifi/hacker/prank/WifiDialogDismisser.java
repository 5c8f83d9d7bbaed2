/*
 * Waits five seconds on the running thread, then dismisses WifiList's loading dialog; an
 * interrupted sleep dismisses early.
 */
package ixriro.wifi.hacker.prank;

final class WifiDialogDismisser
implements Runnable {

	final WifiList list;

	WifiDialogDismisser(final WifiList list) {
		super();
		this.list = list;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(5000L);
		}
		catch (Exception ignored) {}

		list.loadingDialog.dismiss();
	}
}
