/*
 * Plain holder for one scan entry: SSID, capability string and level as the positive number
 * ScanResultReceiver stores.
 */
package ixriro.wifi.hacker.prank;

public final class WifiNetwork
{
	int level;
	String capabilities, ssid;

	public WifiNetwork()
	{
		super();
	}
}
