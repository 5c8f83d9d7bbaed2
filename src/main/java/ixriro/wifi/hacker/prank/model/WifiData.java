/*
 * Holds one network's ssid, status and signal strings, each starting empty, with plain getters and
 * setters. The static ssids and passwords lists are shared by every instance.
 */
package ixriro.wifi.hacker.prank.model;

import java.util.ArrayList;

public final class WifiData {

	String ssid;
    String status;
    String signal;

	/**
	 * These are raw ArrayLists, so element types are not checked at compile time.
	 */
	public static ArrayList ssids = new ArrayList();
    public static ArrayList  passwords = new ArrayList();

	public WifiData() {
		super();
        status = "";
        signal = "";
		ssid = "";
	}

	/**
	 * This stores the given reference without copying it, so later changes to that list show
	 * through here.
	 */
	public static void setSsids(final ArrayList ssids) {
		WifiData.ssids = ssids;
	}

	public static void setPasswords(final ArrayList passwords) {
		WifiData.passwords = passwords;
	}

	public final String getSsid() {
		return ssid;
	}

	public final void setSsid(final String ssid) {
		this.ssid = ssid;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(final String status) {
		this.status = status;
	}

	public final String getSignal() {
		return signal;
	}

	public final void setSignal(final String signal) {
		this.signal = signal;
	}
}
