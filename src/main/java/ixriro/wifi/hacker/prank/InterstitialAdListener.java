package ixriro.wifi.hacker.prank;

/**
 * Ad callback listener reached through a DismissAdClickListener. The failed and closed
 * callbacks do nothing.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.AdListener
{
	final DismissAdClickListener owner;
	
	InterstitialAdListener(DismissAdClickListener ad)
	    {
	    	super();
	    	owner = ad;
	    }

	public final void onAdLoaded()
	{
		if (owner.list.interstitialAd.isLoaded())
		{
			owner.list.interstitialAd.show();
		}
	}

	public final void onAdFailedToLoad(int errorCode)
	{
	}

	public final void onAdClosed()
	{
	}
}
