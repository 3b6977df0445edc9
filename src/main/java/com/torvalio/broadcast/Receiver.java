/*
 * Turns Parse push payloads into a system notification that opens another app's store page.
 * onPushReceive keeps the context and intent in fields, then calls getDataFromIntent. That method
 * reads name, package and message either from a nested JSON string under "alert" or from the top
 * level. It calls showNotification unless the package is this app's own. showNotification reads
 * the stored context, so it depends on onPushReceive having set it first.
 */
package com.torvalio.broadcast;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.parse.ParsePushBroadcastReceiver;
import com.rey.material.R;

import java.util.Random;

import org.json.JSONObject;

public class Receiver extends ParsePushBroadcastReceiver
{

	String PARSE_DATA_KEY = "json";
	Context context;
	Intent intent;

	@Override
	protected void onPushReceive(Context context, Intent intent)
	{

		this.context = context;
		this.intent = intent;

		getDataFromIntent(intent);
	}

	void showNotification(String name, String packageName, String message)
	{

		PendingIntent pendingIntent;
		// The store-app link is tried first; if no activity can handle it, the throw jumps to the
		// catch block, which builds the web store page link instead.
		try
		{
			Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			if (notificationIntent.resolveActivity(context.getPackageManager()) == null)
				throw new ActivityNotFoundException();
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		} catch (ActivityNotFoundException anfe)
		{

			Intent notificationIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
			pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);

		}

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(name)
				.setContentText(message)
				.setAutoCancel(true)
				.setColor(context.getResources().getColor(android.R.color.white))
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// The fixed id 0 makes each new push replace the previous notification instead of
		// stacking.
		notificationManager.notify(0, notificationBuilder.build());

	}

	private JSONObject getDataFromIntent(Intent intent)
	{
		JSONObject data = null;
		try
		{
			JSONObject jsonObject = new JSONObject(intent.getExtras().getString("com.parse.Data"));
			if (jsonObject.has("alert"))
			{
				// Here "alert" holds a JSON string, e.g.
				// {"name":"Quiz","package":"a.b","data":"Play now"} gives title Quiz, text Play
				// now and a store link for a.b.
				JSONObject json = new JSONObject(jsonObject.getString("alert"));

				String name = json.optString("name");
				String packageName = json.optString("package");
				String dataStr = json.optString("data");

				// optString yields an empty string for a missing key, so a payload without a
				// package still notifies, with an empty package id.
				if (!packageName.equals(context.getApplicationContext().getPackageName()))
				{
					showNotification(name, packageName, dataStr);
				}
			}
			else
			{
				String packageName = jsonObject.optString("package");
				String dataStr = jsonObject.optString("data");
				String name = jsonObject.optString("name");

				if (!packageName.equals(context.getApplicationContext().getPackageName()))
				{
					showNotification(name, packageName, dataStr);
				}
			}

		} catch (Exception e)
		{
			// Missing extras, a missing "com.parse.Data" entry or malformed JSON all end here and
			// are only logged.
			Log.e("Receiver", "push data", e);
		}
		return data;
	}

	private int randomNumber()
	{
		Random r = new Random();
		return r.nextInt(100);
	}
}
