/*
 * Checks that starting the app registers this device's installation on the server: once the client
 * has an object id, the server record fetched by that id must carry the same installation id.
 */
package com.torvalio.app;

import static org.junit.Assert.assertEquals;

import com.parse.ParseInstallation;
import com.torvalio.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {
	@Test
	public void startSavesThisInstallationOnTheServer() throws Exception {
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		Backend.waitUntil(() -> installation.getObjectId() != null);

		JSONObject saved = Backend.get("installations/" + installation.getObjectId());
		assertEquals(installation.getInstallationId(), saved.getString("installationId"));
	}
}
