// Stand-in for the StartApp SDK: no ad service exists here, so no ad is ever loaded or shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	/** Nothing to show: the splash never appears. */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}
}
