/*
 * Holds the grid thumbnail size, computed once from the screen width.
 */
package com.torvalio.utils;

import android.app.Activity;

import com.jalbevik.ggirlmakeup.R;

public class Utils
{
	/**
	 * Side of a square grid thumbnail in pixels; 0 until initScreenSize has run.
	 */
	public static int image_size = 0;

	/**
	 * Sizes the thumbnails so that the grid's columns fill the screen width.
	 */
	public static void initScreenSize(Activity activity)
	{
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// Integer division: a 1080-pixel width over 3 columns gives 360, while 1000 over 3 gives
		// 333 and drops the remainder.
		image_size = width / activity.getResources().getInteger(R.integer.grid_columns);
	}
}
