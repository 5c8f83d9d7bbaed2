// Adapter for the image loader's display-options builder, handed on to Universal Image Loader:
// a, b and c are the drawables while loading, for an empty URI and on failure; h, i and m turn on
// the memory cache, the disk cache and EXIF orientation.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class e_2 {
	public int a, b, c;
	public boolean h, i, m;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public e_2 a(Bitmap.Config bitmapConfig) {
		config = bitmapConfig;
		return this;
	}

	public d_2 a() {
		return new d_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
				.showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).considerExifParams(m)
				.bitmapConfig(config).build());
	}
}
