/*
 * Sends Parse push broadcasts to the app's receiver and reads back the notifications it posts: a
 * payload naming another package becomes a notification whose tap opens that package's market
 * page, whether the payload stands alone or is nested as a JSON string under "alert", while
 * payloads for this package or text that is not JSON post nothing.
 */
package com.torvalio.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pushForAnotherAppNotifiesWithItsStorePage() throws Exception {
		ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
		IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
		market.addCategory(Intent.CATEGORY_DEFAULT);
		market.addDataScheme("market");
		// Robolectric knows no store activity, so one is registered with a market-scheme view
		// filter for the notification's market intent to resolve to.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
		JSONObject push = new JSONObject().put("package", "com.other.game").put("name", "Other Game").put("data", "Try it");
		List<Notification> shown = send(push.toString());
		assertEquals(1, shown.size());
		assertEquals("Other Game", shadowOf(shown.get(0)).getContentTitle());
		assertEquals("Try it", shadowOf(shown.get(0)).getContentText());
		assertEquals("market://details?id=com.other.game",
				shadowOf(shown.get(0).contentIntent).getSavedIntent().getDataString());

		// The same payload, renamed, now travels as the string value of "alert".
		push.put("name", "Alert Game");
		shown = send(new JSONObject().put("alert", push.toString()).toString());
		assertEquals("Alert Game", shadowOf(shown.get(0)).getContentTitle());
	}

	@Test
	public void pushForThisAppOrMalformedShowsNothing() throws Exception {
		assertEquals(0, send(new JSONObject().put("package", app.getPackageName()).put("name", "Us").toString()).size());
		assertEquals(0, send(new JSONObject().put("alert", new JSONObject().put("package", app.getPackageName())
				.toString()).toString()).size());
		// Text that is not JSON must neither post a notification nor throw out of the receiver.
		assertEquals(0, send("{not json").size());
	}

	private List<Notification> send(String data) {
		// setPackage scopes the broadcast to this app's receiver, and the payload rides in the
		// "com.parse.Data" extra.
		app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
				.putExtra("com.parse.Data", data));
		// Broadcasts are delivered on the main looper, so it is idled before the notifications are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}
}
