// Adapter for the image loader's configuration, handed on to Universal Image Loader.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {
	final ImageLoaderConfiguration configuration;

	private g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static g a(Context context) {
		return new g(ImageLoaderConfiguration.createDefault(context));
	}
}
