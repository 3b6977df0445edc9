/*
 * Shows six help images in a swipeable ViewPager. MyPagerAdapter creates a FirstFragment per page
 * and hands it its drawable through the public imgRes field. The fragment saves that id in its
 * state bundle and restores it in onCreate, since a fragment rebuilt by the system loses fields
 * set from outside.
 */
package com.torvalio.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalbevik.ggirlmakeup.R;

public class HelpStartGame extends FragmentActivity {

	FragmentPagerAdapter adapterViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_game_activity);

		ViewPager vpPager = (ViewPager) findViewById(R.id.vpPager);
		adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
		vpPager.setAdapter(adapterViewPager);

	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		private int NUM_ITEMS = 6;

		public MyPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		// Returns total number of pages
		@Override
		public int getCount() {
			return NUM_ITEMS;
		}

		// Returns the fragment to display for that page
		@Override
		public Fragment getItem(int position) {
			// Page order is not image-number order: pages 0 to 5 show pic1, pic5, pic3, pic4, pic2
			// and then start_game.
			switch (position) {
			case 0:
				FirstFragment frag1 = new FirstFragment();
				frag1.imgRes = R.drawable.pic1;
				return frag1;

			case 1:
				FirstFragment frag2 = new FirstFragment();
				frag2.imgRes = R.drawable.pic5;
				return frag2;
			case 2:
				FirstFragment frag3 = new FirstFragment();
				frag3.imgRes = R.drawable.pic3;
				return frag3;
			case 3:
				FirstFragment frag4 = new FirstFragment();
				frag4.imgRes = R.drawable.pic4;
				return frag4;
			case 4:
				FirstFragment frag5 = new FirstFragment();
				frag5.imgRes = R.drawable.pic2;
				return frag5;
			case 5:
				FirstFragment frag6 = new FirstFragment();
				frag6.imgRes = R.drawable.start_game;
				return frag6;
			// Not reached while getCount returns 6, as the pager only asks for positions 0 to 5.
			default:
				return null;
			}
		}

		// Returns the page title for the top indicator
		@Override
		public CharSequence getPageTitle(int position) {
			// Zero-based, so the first page is titled "Page 0".
			return "Page " + position;
		}

	}

	// Child Fragment showing a single help image
	public static class FirstFragment extends Fragment {

		public int imgRes;
		private String title;
		private int page;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The restored id replaces the default 0, which would otherwise leave no valid image
			// id after recreation.
			if (savedInstanceState != null)
				imgRes = savedInstanceState.getInt("imgRes");
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putInt("imgRes", imgRes);
		}

		// Inflate the view for the fragment based on layout XML
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_layout, container, false);

			ImageView imgHelp = (ImageView) view.findViewById(R.id.img);

			// imgRes must be set before the view is created; getItem sets it right after
			// construction.
			imgHelp.setImageResource(imgRes);
			return view;
		}
	}

}
