/*
 * Checks that the launcher is SplashActivity and that it opens WifiListScanning exactly once,
 * whichever of its paths fires; each test asserts that a second getNextStartedActivity is null.
 */
package ixriro.wifi.hacker.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
	@Test
	public void launcherOpensStartScreenOnceWhenAdClosesAndTimerFires()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Ten seconds of looper time covers the 5 s timer and any ad callbacks, so every launch
		// path has had its chance.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertEquals(WifiListScanning.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		assertNull(app.getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void failedAdLaunchesAfterThreeSecondsOnce()
	{
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Clears anything setup started, and launchPending is set to true, so only the failure
		// path and the timer remain.
		app.clearNextStartedActivities();
		splash.launchPending = true;

		new SplashAdListener(splash).onAdFailedToLoad(3);
		// At 2900 ms the 3 s delay after the failure has not yet elapsed, so nothing may have
		// started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(app.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(WifiListScanning.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
		// The 5 s timer posted in onCreate has also fired by now, yet only one start is recorded.
		assertNull(app.getNextStartedActivity());
	}
}
