// Stand-in for the ad SDK's ad request, built by c_2.a(); it carries nothing.
package com.google.android.gms.ads;

public final class b_2 {
	b_2() {
	}
}
