/*
 * Groups soft-keyboard helpers with static Picasso wrappers that load an image path into an
 * ImageView. The keyboard helpers are instance methods and need a PicassoImageLoader object. The
 * loaders differ in whether they use a given Picasso or Picasso.with(context), show the ic_holder
 * placeholder, resize, or report the outcome through a ProgressBar and Toast.
 */
package com.torvalio.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalbevik.ggirlmakeup.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PicassoImageLoader
{
	/**
	 * HIDE KEYBOARD
	 * 
	 * @param activity
	 *            = activity
	 * @param v
	 *            = view
	 */
	public void hideKeyboard(Activity activity, View v)
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the request is not
		// limited to implicitly shown keyboards.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * SHOW KEYBOARD
	 * 
	 * @param activity
	 *            = activity
	 */
	public void showKeyboard(Activity activity)
	{
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the current state, so calling this while the keyboard is up hides
		// it.
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * SHOW KEYBOARD
	 * 
	 * @param activity
	 *            = activity
	 * @param v
	 *            = view
	 */
	public void showKeyboard(Activity activity, View v)
	{
		// The view argument is not used; this does the same as showKeyboard(Activity).
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	
	/**
	 * HIDE KEYBOARD
	 * 
	 * @param activity
	 * @param edit
	 */
	public void hideKeyboard(Activity activity, EditText edit)
	{
		InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	public static void loadImage(Picasso picasso, String imagePath, ImageView img)
	{
		picasso.load(imagePath).placeholder(R.drawable.ic_holder).into(img);
	}

	public static void loadResizedImage(Picasso picasso, String imagePath, ImageView img, int width, int height)
	{
		picasso.load(imagePath).placeholder(R.drawable.ic_holder).resize(width, height).into(img);
	}
	public static void loadResizedImage(Context activity, String imagePath, ImageView img, int width, int height)
	{
		// Unlike the Picasso overload above, this one uses Picasso.with and sets no placeholder.
		Picasso.with(activity).load(imagePath).resize(width, height).into(img);
	}
	public static void loadImage(Context activity, final String imagePath, final ImageView img,int cornerAmount,final int margine)
	{
		if(imagePath == null|| imagePath.length()==0 || imagePath.equals("null") )
		{
			
		}
	}
	
	public static void loadImage(final Context activity, final String imagePath, final ImageView img,final ProgressBar progress)
	{
		Picasso.with(activity).load(imagePath).into(img, new Callback()
		{

			@Override
			public void onSuccess()
			{
				// INVISIBLE rather than GONE keeps the spinner's layout space, so surrounding
				// views do not shift.
				progress.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onError()
			{
				progress.setVisibility(View.INVISIBLE);
				Toast.makeText(activity, "Image Feed have problem", Toast.LENGTH_SHORT).show();

			}
		});
	}

	public static void loadImage(final Context activity, Picasso picasso, String imagePath, ImageView img, int width, int height, final ProgressBar progress)
	{

		// A null Picasso falls back to the instance Picasso.with returns for this context.
		if (picasso == null)
			picasso = Picasso.with(activity);
		picasso.load(imagePath).resize(width, height).into(img, new Callback()
		{

			@Override
			public void onSuccess()
			{
				progress.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onError()
			{
				progress.setVisibility(View.INVISIBLE);
				Toast.makeText(activity, "Image Feed have problem", Toast.LENGTH_SHORT).show();

			}
		});
	}
}
