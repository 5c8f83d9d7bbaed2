/*
 * Robolectric tests for the exit screen, each run against a fresh local PromoServer whose url is
 * put in the serverUrl property before any activity is built. open reaches the screen the way a
 * user does, so every test also exercises WifiListScanning's Back handling. Wait.until then polls
 * until the background load has reached the list.
 */
package ixriro.wifi.hacker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityExitTest
{
	PromoServer server;
	ShadowApplication app;

	@Before
	public void setUp() throws Exception
	{
		server = new PromoServer();
		System.setProperty("serverUrl", server.url());
		app = shadowOf(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown()
	{
		server.stop();
	}

	// Opens the exit screen as Back on the start screen does
	Activity_Exit open()
	{
		WifiListScanning start = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		// Drops intents started while the start screen was set up, so the next started activity is
		// the one Back produces.
		app.clearNextStartedActivities();
		start.onBackPressed();
		// The exit activity is built from that exact intent rather than a fresh one.
		return Robolectric.buildActivity(Activity_Exit.class, app.getNextStartedActivity()).setup().get();
	}

	@Test
	public void listsPromotedAppsAndTapAsksForTheStore() throws Exception
	{
		Activity_Exit exit = open();
		ListView list = (ListView) exit.findViewById(R.id.exit_list);
		Wait.until(() -> list.getChildCount() > 0);

		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((WifiData) list.getAdapter().getItem(i)).getStatus());
		}
		// Five distinct names, with this app's own name absent, show that the entry for its own
		// package was skipped.
		assertEquals(5, names.size());
		assertFalse(names.contains("WiFi Hacker Prank"));

		WifiData first = (WifiData) list.getAdapter().getItem(0);
		assertEquals(first.getStatus(), ((TextView) list.getChildAt(0).findViewById(R.id.exit_page_appname)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(first.getStatus(), ((TextView) prompt.findViewById(R.id.appname_dialog_exit)).getText().toString());
		prompt.findViewById(R.id.btn_no_dialog).performClick();
		assertFalse(prompt.isShowing());

		// A second tap opens a new prompt, so the latest dialog is that one and not the dismissed
		// one.
		list.performItemClick(list.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_dialog).performClick();
		// Robolectric records the market: intent without resolving it, so the first branch of
		// PlayStoreClickListener is what shows up.
		assertEquals(Uri.parse("market://details?id=" + first.getSignal()), app.getNextStartedActivity().getData());
	}

	@Test
	public void messageOtherThanZeroShowsNothing() throws Exception
	{
		Activity_Exit exit = open();
		// Waiting for the real load first keeps its own message from setting an adapter after the
		// assertion.
		Wait.until(() -> exit.displayedApps.size() > 0);
		ListView list = (ListView) exit.findViewById(R.id.exit_list);
		list.setAdapter(null);
		// 99 is just a non-zero code; the handler must leave the null adapter in place.
		exit.handler.handleMessage(exit.handler.obtainMessage(99));
		assertNull(list.getAdapter());
	}

	@Test
	public void scanAgainOpensStartScreenAndFinishes()
	{
		Activity_Exit exit = open();
		exit.findViewById(R.id.btn_scan_again).performClick();
		assertEquals(WifiListScanning.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void withoutConnectionAlertSaysSoAndItsButtonDismissesIt() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertTrue(shadowOf(alert).getMessage().toString().contains("no internet connection"));
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Wait.settle(300);
		assertFalse(alert.isShowing());
		// Zero posts shows that the missing connection stopped the request before any network
		// call.
		assertEquals(0, server.posts.get());
	}
}
