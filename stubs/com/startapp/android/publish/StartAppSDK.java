// Stand-in for the StartApp SDK: no ad service exists here, so no ad is ever loaded or shown.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
	/**
	 * Does nothing, whereas the real SDK sets up ad serving here.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
