/*
 * Opens the game grid, waits for its adapter, then checks the item count, the thumbnail size taken
 * from Utils and which activity and url each tap starts.
 */
package com.torvalio.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jalbevik.ggirlmakeup.R;
import com.torvalio.Backend;
import com.torvalio.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AllGameGridActivityTest {
	@Test
	public void gridShowsTheGamesAndATapPlaysOne() throws Exception {
		AllGameGridActivity grid = Robolectric.setupActivity(AllGameGridActivity.class);
		GridView view = grid.findViewById(R.id.grid_game1);
		// The adapter is not yet set right after setup, so the test waits for it.
		Backend.waitUntil(() -> view.getAdapter() != null);
		assertEquals(2, view.getAdapter().getCount());
		int width = grid.getResources().getDisplayMetrics().widthPixels;
		// Three columns fill the width: a 1080-pixel-wide screen gives 360-pixel thumbnails.
		assertEquals(width / 3, Utils.image_size);
		View thumb = view.getAdapter().getView(0, null, view).findViewById(R.id.iv_thumb);
		assertEquals(Utils.image_size, thumb.getLayoutParams().width);

		ShadowActivity shadow = shadowOf(grid);
		// getNextStartedActivity hands out started intents one at a time in order, so each
		// assertion reads the start caused by the click just before it.
		view.performItemClick(null, 1, 1);
		Intent game = shadow.getNextStartedActivity();
		assertEquals(PortraitActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("http://games.softgames.de/takemeout/?p=boatbrowser2", game.getStringExtra("url"));

		// Flipping the item's landscap flag makes the same kind of tap start the landscape screen
		// instead.
		grid.mList.get(0).landscap = true;
		view.performItemClick(null, 0, 0);
		game = shadow.getNextStartedActivity();
		assertEquals(LandscapActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("http://games.softgames.de/makeup/?p=boatbrowser2", game.getStringExtra("url"));

		grid.findViewById(R.id.btn_bottom).performClick();
		assertEquals(HelpStartGame.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
