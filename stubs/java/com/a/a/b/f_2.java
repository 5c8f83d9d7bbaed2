// Adapter for the app's obfuscated image-loader facade: the one loader, init and display, handed
// on to Universal Image Loader, which fetches, caches and shows the image.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class f_2 {
	private static final f_2 INSTANCE = new f_2();

	public static f_2 a() {
		return INSTANCE;
	}

	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	public void a(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}
}
