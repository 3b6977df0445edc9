// Stand-in for the Google Mobile Ads SDK (old API): no ad service exists here, so no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

/** The load request is taken and never filled, so the ad is never loaded and show() does nothing. */
public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The listener is dropped, so no callback ever fires.
	 */
	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
