package ixriro.wifi.hacker.prank;

/**
 * Ad callback listener reached through a DismissAdClickListener. The a(int) and c() callbacks do
 * nothing.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.a_2
{
	final DismissAdClickListener owner;
	
	InterstitialAdListener(DismissAdClickListener ad)
	    {
	    	super();
	    	owner = ad;
	    }

	public final void a()
	{
		if (owner.list.interstitialAd.a())
		{
			owner.list.interstitialAd.b();
		}
	}

	public final void a(int i)
	{
	}

	public final void c()
	{
	}
}
