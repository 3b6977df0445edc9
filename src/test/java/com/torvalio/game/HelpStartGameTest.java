/*
 * Pages through the help pager one item at a time, checking that each page's fragment shows its
 * own picture in the order listed, then recreates the activity and checks the last page still
 * holds its picture.
 */
package com.torvalio.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jalbevik.ggirlmakeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpStartGameTest {
	@Test
	public void pagerSwipesThroughTheSixHelpPicturesAndKeepsThemOnRotation() {
		ActivityController<HelpStartGame> controller = Robolectric.buildActivity(HelpStartGame.class).setup();
		HelpStartGame help = controller.get();
		ViewPager pager = help.findViewById(R.id.vpPager);
		int[] pictures = { R.drawable.pic1, R.drawable.pic5, R.drawable.pic3, R.drawable.pic4, R.drawable.pic2,
				R.drawable.start_game };
		assertEquals(pictures.length, pager.getAdapter().getCount());
		for (int page = 0; page < pictures.length; page++) {
			// false skips the smooth scroll so the page switches at once.
			pager.setCurrentItem(page, false);
			assertEquals(pictures[page], picture(help, page));
		}
		assertEquals(R.drawable.start_game, picture(controller.recreate().get(), 5));
	}

	private static int picture(HelpStartGame help, int page) {
		// Idling lets the pager's pending fragment transactions commit before the lookup.
		shadowOf(help.getMainLooper()).idle();
		// The fragment pager adapter tags each page's fragment as android:switcher, the pager id
		// and the position.
		HelpStartGame.FirstFragment fragment = (HelpStartGame.FirstFragment) help.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vpPager + ":" + page);
		ImageView img = fragment.getView().findViewById(R.id.img);
		// getCreatedFromResId gives the resource the drawable was loaded from.
		return shadowOf(img.getDrawable()).getCreatedFromResId();
	}
}
