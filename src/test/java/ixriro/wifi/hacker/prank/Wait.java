package ixriro.wifi.hacker.prank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, and gives background threads time, until a condition holds or 10 s pass. */
final class Wait
{
	static void until(BooleanSupplier done) throws InterruptedException
	{
		// At most 200 rounds of 50 ms, about 10 s; on timeout it returns quietly and the caller's
		// assertion reports the failure. idleFor advances the main looper's clock, while sleep
		// gives real threads time to run.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	static void settle(long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		until(() -> System.currentTimeMillis() > end);
	}
}
