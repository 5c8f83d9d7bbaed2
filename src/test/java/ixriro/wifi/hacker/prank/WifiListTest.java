/*
 * Robolectric tests for the WifiList screen, which they reach the way a user does: through
 * WifiListScanning's Start control, with scan results faked on the shadowed WifiManager. The
 * helpers build ScanResults and open the screen. crack() taps a row and waits for a fresh password
 * dialog, and pressFourTimes() checks ad setup across repeated dialog presses. Each test sets its
 * scan results before open(), so the first list built already shows them.
 */
package ixriro.wifi.hacker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest
{
	/**
	 * Replaces, not appends to, the list the shadowed WifiManager returns; a call with no
	 * arguments leaves an empty list.
	 */
	static void scanResults(ScanResult... results)
	{
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(results));
	}

	/**
	 * Only SSID, capabilities and level are set; every other field keeps its default. Level is in
	 * dBm, and the tests order rows from strongest (-10) to weakest (-90).
	 */
	static ScanResult network(String ssid, String capabilities, int level)
	{
		ScanResult result = new ScanResult();
		result.SSID = ssid;
		result.capabilities = capabilities;
		result.level = level;
		return result;
	}

	// Opens WifiList as the start screen's Start control does
	static WifiList open()
	{
		// Set ahead of setup(), so the property is present from the first lifecycle call of either
		// screen.
		System.setProperty("serverUrl", "http://127.0.0.1:1/");
		WifiListScanning start = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		WifiListScanningTest.withText(start, "Start").performClick();
		// WifiList is built from the intent that Start recorded, so it gets exactly the extras a
		// real tap would pass.
		WifiList list = Robolectric.buildActivity(WifiList.class, shadowOf(start).getNextStartedActivity()).setup().get();
		// Runs queued main-looper work, such as delivery of the scan, before the rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void scanListsEachNetworkWithFirstTagAndLevelIcon()
	{
		scanResults(network("Home", "[WPA2-PSK-CCMP][ESS]", -10), network("Cafe", "[ESS]", -30),
				network("Office", "[WEP]", -50), network("Far", "[WPA-PSK-TKIP]", -75), network("Street", "[ESS]", -90));
		WifiList list = open();
		// The loading dialog is still expected to be up once the first rows are listed.
		assertTrue(list.loadingDialog.isShowing());

		// The second column holds only the first bracketed tag of capabilities, e.g.
		// "[WPA2-PSK-CCMP][ESS]" gives "[WPA2-PSK-CCMP]", and it sits in the view named
		// txtViewBSSID.
		String[][] rows = { { "Home", "[WPA2-PSK-CCMP]" }, { "Cafe", "[ESS]" }, { "Office", "[WEP]" }, { "Far", "[WPA-PSK-TKIP]" }, { "Street", "[ESS]" } };
		// The icons follow falling level: -10 gives wifi1, down to -90, which gives wifi5.
		int[] icons = { R.drawable.wifi1, R.drawable.wifi2, R.drawable.wifi3, R.drawable.wifi4, R.drawable.wifi5 };
		assertEquals(5, list.listView.getChildCount());
		for (int i = 0; i < rows.length; i++) {
			View row = list.listView.getChildAt(i);
			assertEquals(rows[i][0], text(row, R.id.txtViewNetworkName));
			assertEquals(rows[i][1], text(row, R.id.txtViewBSSID));
			// Compares the resource the background drawable was created from, not the pixels.
			assertEquals(icons[i], shadowOf(row.findViewById(R.id.imgViewState).getBackground()).getCreatedFromResId());
		}

		// A rescan must replace the old rows: after it, only the single new network is listed.
		scanResults(network("Next door", "[ESS]", -50));
		list.wifiManager.startScan();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.listView.getChildCount());
		assertEquals("Next door", text(list.listView.getChildAt(0), R.id.txtViewNetworkName));
	}

	static Dialog crack(WifiList list, int position) throws InterruptedException
	{
		// The earlier dialog is kept so that the wait cannot be satisfied by a dialog that was
		// already open.
		Dialog before = list.passwordDialog;
		// Position and id are passed the same value.
		list.listView.performItemClick(list.listView.getChildAt(position), position, position);
		assertTrue(list.progressDialog.isShowing());
		// The progress dialog must not be dismissable while cracking runs.
		assertFalse(shadowOf(list.progressDialog).isCancelable());
		Wait.until(() -> list.passwordDialog != before && list.passwordDialog.isShowing());
		assertEquals(100, list.progressDialog.getProgress());
		assertFalse(list.progressDialog.isShowing());
		return list.passwordDialog;
	}

	@Test
	public void tapCracksThatNetworkAndShowsAMadeUpPassword() throws Exception
	{
		scanResults(network("Home", "[WPA2-PSK-CCMP][ESS]", -10), network("Cafe", "[ESS]", -30));
		WifiList list = open();

		Dialog first = crack(list, 0);
		assertEquals("Home", ((TextView) first.findViewById(R.id.dialog_network_name)).getText().toString());
		// OK closes the first dialog so that the second crack starts with no password dialog
		// showing.
		first.findViewById(R.id.btn_ok).performClick();

		Dialog second = crack(list, 1);
		assertEquals("Cafe", ((TextView) second.findViewById(R.id.dialog_network_name)).getText().toString());
		String password = ((TextView) second.findViewById(R.id.dialog_password)).getText().toString();
		// The shown password must equal the screen's password field and be at least six letters or
		// digits.
		assertEquals(list.password, password);
		assertTrue(password.matches("[A-Za-z0-9]{6,}"));
		assertFalse(list.loadingDialog.isShowing());
	}

	// Presses a control of the password dialog four times; an interstitial is set up on the 1st and 4th
	static void pressFourTimes(WifiList list, int control)
	{
		InterstitialAd[] ads = new InterstitialAd[4];
		for (int i = 0; i < 4; i++) {
			// Brings up the password dialog directly each round, without tapping a row and waiting
			// for the crack.
			list.onScanFinished();
			list.passwordDialog.findViewById(control).performClick();
			assertFalse(list.passwordDialog.isShowing());
			ads[i] = list.interstitialAd;
		}
		assertNotNull(ads[0]);
		// ads[1] is not checked; only the third press is required to still hold the first press's
		// ad.
		assertSame(ads[0], ads[2]);
		assertNotSame(ads[2], ads[3]);
	}

	@Test
	public void copyPutsPasswordOnClipboardAndClosesDialog()
	{
		scanResults(network("Home", "[ESS]", -10));
		WifiList list = open();
		pressFourTimes(list, R.id.btn_copy);
		// Four presses leave the count at 1, not 4, so the counter does not simply accumulate
		// across presses.
		assertEquals(1, list.copyClickCount);
		ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text is read back from the first item of the primary clip.
		assertEquals(list.password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void okClosesDialog()
	{
		scanResults(network("Home", "[ESS]", -10));
		WifiList list = open();
		pressFourTimes(list, R.id.btn_ok);
		assertEquals(1, list.okClickCount);
	}
}
