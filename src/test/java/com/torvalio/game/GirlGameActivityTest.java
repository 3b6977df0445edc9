/*
 * Drives the game menu's buttons and checks the intents they start, that opening the menu creates
 * UtilsAds' interstitial and that a game's return sets the ad flag; the second test checks the
 * game screen's WebView.
 */
package com.torvalio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalbevik.ggirlmakeup.R;
import com.torvalio.utils.UtilsAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GirlGameActivityTest {
	@Test
	public void playOpensTheGamesAndBackAsksForTheInterstitial() throws Exception {
		// Statics outlive a single test in the shared class loader, so the interstitial is cleared
		// first to prove this start creates it.
		ads("interstitial1").set(null, null);
		GirlGameActivity menu = Robolectric.setupActivity(GirlGameActivity.class);
		ShadowActivity shadow = shadowOf(menu);
		assertNotNull(ads("interstitial1").get(null));

		menu.findViewById(R.id.btnPlay1).performClick();
		Intent game = shadow.getNextStartedActivity();
		assertEquals(PortraitActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("http://games.softgames.de/makeup/?p=boatbrowser2", game.getStringExtra("url"));

		// btnPlay starts the other game's url.
		menu.findViewById(R.id.btnPlay).performClick();
		assertEquals("http://games.softgames.de/takemeout/?p=boatbrowser2",
				shadow.getNextStartedActivity().getStringExtra("url"));

		menu.findViewById(R.id.btn_bottom).performClick();
		assertEquals(HelpStartGame.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// Returning from the game, even cancelled, must set showIntAd.
		shadow.receiveResult(game, Activity.RESULT_CANCELED, null);
		assertTrue((Boolean) ads("showIntAd").get(null));
	}

	@Test
	public void gameScreenPlaysTheUrlWithJavaScript() {
		String url = "http://games.softgames.de/makeup/?p=boatbrowser2";
		PortraitActivity game = Robolectric.buildActivity(PortraitActivity.class,
				new Intent().putExtra("url", url)).setup().get();
		// mWebView is package-private, which this test in the same package can read.
		WebView web = game.mWebView;
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	/**
	 * Reads UtilsAds' private static fields by reflection; null is the receiver for the static get
	 * and set.
	 */
	private static Field ads(String name) throws Exception {
		Field field = UtilsAds.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
