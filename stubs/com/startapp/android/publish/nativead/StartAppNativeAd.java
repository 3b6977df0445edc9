// Stand-in for the StartApp SDK: no ad service exists here, so no ad is ever loaded or shown.
package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

/** The load request is taken and never filled: the listener is never called and the list stays empty. */
public class StartAppNativeAd {
	private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

	public StartAppNativeAd(Context context) {
	}

	public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
	}

	public ArrayList<NativeAdDetails> getNativeAds() {
		return nativeAds;
	}
}
