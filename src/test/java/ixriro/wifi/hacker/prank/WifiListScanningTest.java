/*
 * Robolectric tests for the start screen and its HorizontalListView strip of promoted apps, each
 * run against a fresh PromoServer named in the serverUrl property before the activity is built.
 * stripOf waits until the strip exists and its first icon is set, so tests start from a filled
 * strip. touch feeds real MotionEvents through the activity, so the strip's gesture handling, not
 * performClick, decides what happens. Positions asserted after scrolling follow the strip's rule
 * that child j shows item leftViewIndex + 1 + j.
 */
package ixriro.wifi.hacker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import ixriro.wifi.hacker.prank.model.WifiData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class WifiListScanningTest
{
	/**
	 * This app's package name, which the rate button's store links carry.
	 */
	static final String OWN = "ixriro.wifi.hacker.prank";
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

	static View withText(Activity activity, String text)
	{
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Returns the first view whose text matches; when none is found, get(0) throws
		// IndexOutOfBoundsException and the test fails there.
		return found.get(0);
	}

	HorizontalListView stripOf(WifiListScanning activity) throws InterruptedException
	{
		Wait.until(() -> activity.findViewById(R.id.front_page_horizontallistView) != null);
		HorizontalListView strip = (HorizontalListView) activity.findViewById(R.id.front_page_horizontallistView);
		// Icons arrive after the rows, so a non-null drawable on the first row shows the strip is
		// fully bound.
		Wait.until(() -> ((ImageView) strip.getChildAt(0).findViewById(R.id.front_page_appicon)).getDrawable() != null);
		return strip;
	}

	// Touches the screen at the middle of view, holding the finger down for holdMillis
	static void touch(Activity activity, View view, int dx, long holdMillis)
	{
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// Taken from getLocationOnScreen, so the event hits the view wherever the strip has
		// scrolled it.
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dx != 0) {
			activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		}
		// Holding advances the looper clock between down and up, which is what lets a 1000 ms hold
		// register as a long press. With dx set, hold 0 ends as a fling and hold 100 as a plain
		// drag of dx, as the tests below rely on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
		long up = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x + dx, y, 0));
		// The extra second lets tap confirmation, fling frames and posted layouts run before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static String dialogTitle()
	{
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.appname_dialog_exit)).getText().toString();
	}

	@Test
	public void startScreenHasBannerAndStartOpensWifiList()
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		assertTrue(activity.findViewById(R.id.google_ad_banner) instanceof AdView);
		withText(activity, "Start").performClick();
		assertEquals(WifiList.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateOpensMarketLinkElseTheWebPage()
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		withText(activity, "Rate us").performClick();
		// Without activity checking, Robolectric records the market: intent even though nothing
		// handles it.
		assertEquals(Uri.parse("market://details?id=" + OWN), app.getNextStartedActivity().getData());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + OWN));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// Only the web intent now resolves, and with checking on, the market: intent throws
		// ActivityNotFoundException, so the rate button must fall back to the web page.
		app.checkActivities(true);
		withText(activity, "Rate us").performClick();
		assertEquals(web.getData(), app.getNextStartedActivity().getData());
	}

	@Test
	public void stripShowsEveryPromotedAppOnceButThisOne() throws Exception
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		HorizontalListView strip = stripOf(activity);

		assertEquals(View.VISIBLE, activity.findViewById(R.id.front_page_link).getVisibility());
		HashSet<String> names = new HashSet<String>();
		for (Object app : activity.displayedApps) {
			names.add(((WifiData) app).getStatus());
		}
		// Set equality plus size 5 means each promoted app appears once and this app's own entry
		// was skipped.
		assertEquals(new HashSet<String>(Arrays.asList("Speed Meter", "Night Torch", "Pocket Notes", "Sky Radar", "Coin Flip")), names);
		assertEquals(5, activity.displayedApps.size());
		assertEquals(5, strip.getAdapter().getCount());
		assertEquals(((WifiData) activity.displayedApps.get(0)).getStatus(),
				((TextView) strip.getChildAt(0).findViewById(R.id.front_page_appname)).getText().toString());
	}

	@Test
	public void entryMissingAKeyStopsTheListAndKeepsThoseBefore() throws Exception
	{
		Path catalogue = Files.createTempFile("catalogue", ".json");
		// The middle entry lacks AppIcon; the test expects parsing to stop there, keeping First
		// and never reaching Third.
		Files.writeString(catalogue, "{\"data\":[{\"AppName\":\"First\",\"PkgName\":\"a.first\",\"AppIcon\":\"{base}/blue.png\"},"
				+ "{\"AppName\":\"Broken\",\"PkgName\":\"a.broken\"},"
				+ "{\"AppName\":\"Third\",\"PkgName\":\"a.third\",\"AppIcon\":\"{base}/teal.png\"}]}");
		// The default server is replaced and serverUrl re-pointed before the activity is built, so
		// the activity reads the new url.
		server.stop();
		server = new PromoServer(catalogue);
		System.setProperty("serverUrl", server.url());
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		stripOf(activity);
		assertEquals(1, activity.displayedApps.size());
		assertEquals("First", ((WifiData) activity.displayedApps.get(0)).getStatus());
	}

	@Test
	public void withoutConnectionNoRequestAndNoStrip() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		Wait.settle(500);
		// No post reached the server, and the strip container stays GONE when there is no active
		// network.
		assertEquals(0, server.posts.get());
		assertEquals(View.GONE, activity.findViewById(R.id.front_page_link).getVisibility());
	}

	@Test
	public void afterScrollTapAndLongPressReportTheItemUnderTheFinger() throws Exception
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		HorizontalListView strip = stripOf(activity);

		// Dragging left by one item's width with a 100 ms hold scrolls exactly one item off, so
		// leftViewIndex becomes 0 and child 0 now shows item 1.
		touch(activity, strip.getChildAt(2), -strip.getChildAt(0).getWidth(), 100);
		assertEquals(0, strip.leftViewIndex);
		touch(activity, strip.getChildAt(0), 0, 0);
		assertEquals(((WifiData) activity.displayedApps.get(1)).getStatus(), dialogTitle());

		List<Integer> pressed = new ArrayList<Integer>();
		strip.setOnItemLongClickListener((parent, view, position, id) -> pressed.add(position));
		touch(activity, strip.getChildAt(1), 0, 1000);
		// After the scroll, child 1 is item 0 + 1 + 1 = 2, which is reported as the long-pressed
		// position.
		assertEquals(Arrays.asList(2), pressed);
	}

	@Test
	public void flingRunsToTheEndAndDataChangeRelaysOut() throws Exception
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		HorizontalListView strip = stripOf(activity);

		// A drag with hold 0 ends as a fling, which then runs on its own for three seconds of
		// looper time.
		touch(activity, strip.getChildAt(1), -strip.getChildAt(0).getWidth(), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(strip.scrollPosition > strip.getChildAt(0).getWidth());
		// The fling stopped at the clamp, and with leftViewIndex + 1 + childCount equal to 5, the
		// last of the five items is on screen.
		assertEquals(strip.maxX, strip.scrollPosition);
		assertEquals(5, strip.leftViewIndex + 1 + strip.getChildCount());

		// Removing the last item must reach the strip as a data change, which rebuilds the row at
		// the same offset with four items and the new last item at the right end.
		Object last = activity.displayedApps.get(4);
		((LinkListAdapter) strip.getAdapter()).remove(last);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(4, strip.leftViewIndex + 1 + strip.getChildCount());
		assertEquals(((WifiData) activity.displayedApps.get(3)).getStatus(), ((TextView) strip.getChildAt(strip.getChildCount() - 1)
				.findViewById(R.id.front_page_appname)).getText().toString());
	}

	@Test
	public void tappedAppAsksThenNoClosesAndYesOpensItsStorePage() throws Exception
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		HorizontalListView strip = stripOf(activity);
		WifiData first = (WifiData) activity.displayedApps.get(0);

		touch(activity, strip.getChildAt(0), 0, 0);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals(first.getStatus(), dialogTitle());
		prompt.findViewById(R.id.btn_no_dialog).performClick();
		assertFalse(prompt.isShowing());

		touch(activity, strip.getChildAt(0), 0, 0);
		prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.btn_yes_dialog).performClick();
		assertFalse(prompt.isShowing());
		// The yes path dismisses the prompt and opens the market: link built from the package held
		// in signal.
		assertEquals(Uri.parse("market://details?id=" + first.getSignal()), app.getNextStartedActivity().getData());
	}

	@Test
	public void backOpensExitScreenAndFinishes()
	{
		WifiListScanning activity = Robolectric.buildActivity(WifiListScanning.class).setup().get();
		activity.onBackPressed();
		assertEquals(Activity_Exit.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
