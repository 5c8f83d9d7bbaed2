// Stand-in for the ad SDK's interstitial (no ad service here): nothing is fetched or shown. A
// load reports loaded to the listener on the main thread; show reports closed the same way.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class e_2 {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private a_2 listener = new a_2();
	private boolean loaded;

	public e_2(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 adListener) {
		listener = adListener;
	}

	public void a(b_2 request) {
		handler.post(() -> {
			loaded = true;
			listener.a();
		});
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (loaded) {
			loaded = false;
			handler.post(() -> listener.c());
		}
	}
}
