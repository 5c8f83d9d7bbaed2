/*
 * Loops over started activities until none is pending; it never asserts, so it fails only on an
 * exception, such as a class name it cannot load.
 */
package ixriro.wifi.hacker.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import promo.PromoServer;

/**
 * The start command, `mvn -B test -Dtest=Launch`: starts the promoted-apps stand-in on 127.0.0.1
 * and points serverUrl at it, starts the launcher activity that the manifest names, follows each
 * activity the app starts, writes a PNG of each screen under target/screens/ and prints its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch
{
	@Test
	public void launch() throws Exception
	{
		PromoServer server = new PromoServer();
		System.setProperty("serverUrl", server.url());
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		new File("target/screens").mkdirs();
		// The loop ends when getNextStartedActivity returns null, which happens once an activity
		// starts nothing during its setup and its 3 s wait.
		while (intent != null) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			// Three seconds of looper time and real time let network loads, image loads and timers
			// finish before the screen is drawn.
			Wait.settle(3000);
			View screen = activity.getWindow().getDecorView();
			// NATIVE graphics mode is what makes draw produce real pixels; the bitmap takes the
			// decor view's laid-out size.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			String name = activity.getClass().getSimpleName();
			try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(name);
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		server.stop();
	}
}
