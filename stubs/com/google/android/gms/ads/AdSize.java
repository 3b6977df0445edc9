// Stand-in for the Google Mobile Ads SDK (old API): no ad service exists here, so no ad is ever loaded or shown.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Holds no dimensions, unlike the SDK's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
