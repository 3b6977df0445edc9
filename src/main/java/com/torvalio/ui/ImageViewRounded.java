/*
 * Clips each draw of the picture to a rounded rectangle the size of the view, reusing one path and
 * one rectangle across frames.
 */
package com.torvalio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torvalio.utils.AppConstants;

/**
 * An ImageView that draws its picture with rounded corners.
 */
public class ImageViewRounded extends ImageView
{
	private final Path mClip = new Path();
	private final RectF mBounds = new RectF();

	public ImageViewRounded(Context context)
	{
		super(context);
	}

	public ImageViewRounded(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The constant is in dp, and multiplying by density turns it into pixels, so a density-2
		// screen gets corners twice as many pixels across.
		float radius = AppConstants.IMAGE_CORNER_ROUND_AMOUNT * getResources().getDisplayMetrics().density;
		mBounds.set(0, 0, getWidth(), getHeight());
		// addRoundRect appends to the path, so without reset the path would gather one more shape
		// every frame.
		mClip.reset();
		mClip.addRoundRect(mBounds, radius, radius, Path.Direction.CW);
		// The clip has to be set before super.onDraw so that the picture drawn there is cut to the
		// corners.
		canvas.clipPath(mClip);
		super.onDraw(canvas);
	}
}
