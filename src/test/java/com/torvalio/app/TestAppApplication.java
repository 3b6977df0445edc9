/*
 * The reset and the permission grants come before super.onCreate so the app's own start sees fresh
 * Parse statics and every permission its manifest requests; a missing package info is rethrown
 * unchecked.
 */
package com.torvalio.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.parse.ParseTestReset;

/** The app's Application, after Parse's statics are reset and the manifest's permissions granted. */
public class TestAppApplication extends AppApplication {
	@Override
	public void onCreate() {
		ParseTestReset.reset();
		try {
			shadowOf(this).grantPermissions(getPackageManager()
					.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		super.onCreate();
	}
}
