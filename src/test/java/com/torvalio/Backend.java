/*
 * Test helper that keeps Robolectric's main looper running while it waits and talks to the local
 * Parse server over plain HTTP: newUser signs up through the REST users endpoint, user and get
 * read records back, and every call goes through request with the app id and master key headers.
 */
package com.torvalio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's background work, and reads the Parse server (server/) over REST. */
public class Backend {
	public static final String URL = "http://localhost:1337/parse/";

	/**
	 * Polls for up to 15 seconds of real time; each pass runs 20 ms of the main looper's queued
	 * work and then sleeps 10 ms so background threads can progress, and running out of time fails
	 * the test as an AssertionError.
	 */
	public static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
	}

	/** A new user on the server, its email verified by opening the link that the mail stand-in wrote. */
	public static String newUser(String password, boolean verified) throws Exception {
		// nanoTime keeps user names distinct between tests that share one server.
		String name = "user" + System.nanoTime();
		request("POST", URL + "users", new JSONObject().put("username", name).put("password", password)
				.put("email", name + "@example.com").put("firstName", "Anna").toString());
		if (verified) {
			File link = new File("server/mail/" + name + ".link");
			waitUntil(link::exists);
			// The file holds the verification URL; reading the response code of a connection to it
			// is what sends the GET that opens the link.
			String url = new String(Files.readAllBytes(link.toPath()), StandardCharsets.UTF_8);
			((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
		}
		return name;
	}

	public static JSONObject user(String name) throws Exception {
		String where = URLEncoder.encode(new JSONObject().put("username", name).toString(), "UTF-8");
		// getJSONObject(0) throws a JSONException when no user has that name.
		return get("users?where=" + where).getJSONArray("results").getJSONObject(0);
	}

	public static JSONObject get(String path) throws Exception {
		return request("GET", URL + path, null);
	}

	/** A REST call with the master key; answers the JSON body of any status. */
	public static JSONObject request(String method, String url, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod(method);
		c.setRequestProperty("X-Parse-Application-Id", "ggirlmakeup");
		c.setRequestProperty("X-Parse-Master-Key", "ggirlmakeup-master-key");
		c.setRequestProperty("Content-Type", "application/json");
		if (body != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws for statuses of 400 and above, so those read the error stream
		// instead.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
	}
}
