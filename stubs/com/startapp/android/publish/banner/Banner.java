// Stand-in for the StartApp SDK: no ad service exists here, so no ad is ever loaded or shown.
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.view.View;

/** An empty view. */
public class Banner extends View {
	public Banner(Activity activity) {
		super(activity);
	}
}
