/*
 * Sits in Parse's package to reach its package-private statics; the queue is stopped before it is
 * dropped, and a failure to stop it is ignored.
 */
package com.parse;

/** Robolectric keeps one class loader for all tests: Parse's statics are reset before each app start. */
public class ParseTestReset {
	public static void reset() {
		try {
			Parse.eventuallyQueue.onDestroy();
		} catch (Exception ignored) {
		}
		Parse.eventuallyQueue = null;
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
		Parse.disableLocalDatastore();
	}
}
