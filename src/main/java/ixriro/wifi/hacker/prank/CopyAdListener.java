package ixriro.wifi.hacker.prank;

final class CopyAdListener
extends com.google.android.gms.ads.AdListener {

	final CopyPasswordClickListener clickListener;

	CopyAdListener(final CopyPasswordClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public final void onAdLoaded() {
		// Shows the ad only once it is loaded; the other callbacks do nothing.
		if (clickListener.list.interstitialAd.isLoaded()) {
			clickListener.list.interstitialAd.show();
		}
	}

	@Override
	public final void onAdFailedToLoad(final int errorCode) {

	}

	@Override
	public final void onAdClosed() {

	}
}
