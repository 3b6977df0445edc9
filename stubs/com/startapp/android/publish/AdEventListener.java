// Stand-in for the StartApp SDK: no ad service exists here, so no ad is ever loaded or shown.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
