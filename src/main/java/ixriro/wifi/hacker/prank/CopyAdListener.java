package ixriro.wifi.hacker.prank;

final class CopyAdListener
extends com.google.android.gms.ads.a_2 {

	final CopyPasswordClickListener clickListener;

	CopyAdListener(final CopyPasswordClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public final void a() {
		// Calls b() only when a() returns true; the other callbacks do nothing.
		if (clickListener.list.interstitialAd.a()) {
			clickListener.list.interstitialAd.b();
		}
	}

	@Override
	public final void a(final int errorCode) {

	}

	@Override
	public final void c() {

	}
}
