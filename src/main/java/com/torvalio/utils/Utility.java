/*
 * Helpers for an Android app, built around a lazily created singleton plus static image methods.
 * The network check combines per-transport connection state with the airplane-mode setting, and it
 * shows a toast when an Activity is passed. Font setters load typefaces from assets on each call.
 * Image helpers decode files or content URIs at reduced sample sizes, correct EXIF rotation, scale
 * or crop bitmaps, and turn them into PNG bytes or Base64 text. Several read methods swallow I/O
 * failures and return null or a partial result instead of throwing.
 */
package com.torvalio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public class Utility {

	private static Utility _instance = null;

	private Utility() {

	}

	/**
	 * The instance is created on the first call and reused after that; there is no locking around
	 * the null check.
	 */
	public static Utility getInstance() {
		if (_instance == null)
			_instance = new Utility();
		return _instance;
	}

	public boolean isNetworkAvailable(final Context appContext) {
		final ConnectivityManager connMgr = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo wifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final NetworkInfo mobileData = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		final NetworkInfo wiMax = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
		boolean result = false;

		// Airplane mode is read as a 0/1 integer and defaults to 0 (off) when the setting is
		// absent.
		final boolean isAirplaneMode = Settings.System
				.getInt(appContext.getContentResolver(),
						Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
		final String message = isAirplaneMode ? "Airplane Mode"
				: "Network is not Accessible";

		// A transport counts only if the manager reports it and it is connected, so a null
		// NetworkInfo for a missing radio type is skipped.
		if (wifi != null && wifi.isConnected() || mobileData != null && mobileData.isConnected()
				|| wiMax != null && wiMax.isConnected())
			result = true;

		// Airplane mode overrides any connected transport, so the method returns false even if
		// Wi-Fi is up during airplane mode.
		if (isAirplaneMode)
			result = false;

		// The toast is posted to the UI thread so this check can run on a background thread; with
		// a non-Activity context, no message is shown.
		if (!result && appContext instanceof Activity) {
			((Activity) appContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
		return result;
	}

	public void setHVFont(Context context, TextView textView) {
		// A new Typeface is built from the asset on every call and is not cached.
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"hv.ttf");
		textView.setTypeface(myTypeface);
	}

	public void setHVFont(Context context, Button btn) {
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"hv.ttf");
		btn.setTypeface(myTypeface);
	}

	public void setRobotoRegularFont(Context context, TextView textView) {
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Regular.ttf");
		textView.setTypeface(myTypeface);
	}

	public void setRobotoCondensedFont(Context context, Button btn) {
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Condensed.ttf");
		btn.setTypeface(myTypeface);
	}

	public void setRobotoCondensedFont(Context context, TextView tv) {
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Condensed.ttf");
		tv.setTypeface(myTypeface);
	}

	public static Bitmap adjustImageOrientation(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Sample size 2 halves each dimension, so a 4000x3000 file decodes to about 2000x1500.
		options.inSampleSize = 2;
		Bitmap imageBitmaps = BitmapFactory.decodeFile(filePath, options);
		Bitmap finalImage = imageBitmaps;
		try {
			ExifInterface e = new ExifInterface(filePath);
			int rotation = e.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int rotationAngle = 0;
			if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
				rotationAngle = 180;
			}

			if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
				rotationAngle = 90;
			}

			if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
				rotationAngle = 270;
			}

			// Only a non-zero angle creates a rotated copy; ORIENTATION_ROTATE_90 on a 2000x1500
			// decode gives a 1500x2000 result.
			if (rotationAngle != 0) {
				int w = imageBitmaps.getWidth();
				int h = imageBitmaps.getHeight();
				Matrix mtx = new Matrix();
				mtx.preRotate(rotationAngle);
				finalImage = Bitmap.createBitmap(imageBitmaps, 0, 0, w, h, mtx,
						false);
				// The unrotated decode is recycled only after the rotated copy exists, so the
				// caller never receives a recycled bitmap.
				imageBitmaps.recycle();
			}
		} catch (Exception ignored) {
		}
		return finalImage;
	}

	/**
	 * The return inside finally ends the method normally even after OutOfMemoryError, so the
	 * caller receives null instead of an error.
	 */
	@SuppressWarnings("finally")
	public static Bitmap resizeBitmapWithRatio(Bitmap bitmap, int newHeight,
			int newWidth) {
		Bitmap scaledBitmap = null;

		try {

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;

			// Scale to cover the target size, then center the result
			final float scale = Math.max(scaleWidth, scaleHeight);
			final float scaledWidth = scale * width;
			final float scaledHeight = scale * height;
			final float dx = (newWidth - scaledWidth) / 2;
			final float dy = (newHeight - scaledHeight) / 2;

			// The output always has exactly newWidth x newHeight pixels, and the arguments come in
			// height-then-width order.
			scaledBitmap = Bitmap.createBitmap(newWidth, newHeight,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(scaledBitmap);
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			matrix.postTranslate(dx, dy);
			canvas.drawBitmap(bitmap, matrix, null);
		} catch (OutOfMemoryError e) {
			scaledBitmap = null;
		} catch (Exception e) {
			scaledBitmap = null;
		} finally {
			return scaledBitmap;
		}
	}

	public File getImageFile() {
		// The name part is SystemClock.currentThreadTimeMillis, which is CPU time used by the
		// calling thread rather than wall-clock time.
		String fileName = AppFolders.getBasePath() + SystemClock.currentThreadTimeMillis() + ".png";
		File f = new File(fileName);
		// An existing file with the same name is deleted and recreated empty, so earlier content
		// at that path is lost.
		if (f.exists()) {
			f.delete();
			f = new File(fileName);
		}
		try {
			// Parent folders are created first so that createNewFile can succeed in a fresh base
			// folder; failures are only logged, and the File is still returned.
			f.getParentFile().mkdirs();
			f.createNewFile();
		} catch (IOException e) {
			DebugHelper.printException(e);
		}
		return f;
	}

	/**
	 * This builds the path with the same rule as getImageFile but does not create the file or its
	 * folders.
	 */
	public String getImageFilePath() {
		return AppFolders.getBasePath()
				+ SystemClock.currentThreadTimeMillis() + ".png";
	}

	public Bitmap getBitmapFromURI(Context mContext, Uri imageUri) {

		// inSampleSize decodes a smaller bitmap to save memory
		BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
		bitmapOption.inSampleSize = 3;

		Bitmap bm = null;
		try {

			InputStream in = mContext.getContentResolver().openInputStream(
					imageUri);
			bm = BitmapFactory.decodeStream(in, null,bitmapOption);
			in.close();
			// Returning null here covers streams that the decoder cannot read; an open failure
			// also ends as null through the empty catch blocks.
			if (bm == null)
				return null;
			// The sampled bitmap is stretched to a fixed 400x265 without keeping its aspect ratio.
			bm = Bitmap.createScaledBitmap(bm, 400, 265, false);
			if (bm.getWidth() > 800) {
				bm = Bitmap.createScaledBitmap(bm, 800, bm.getHeight(), false);
			}
			if (bm.getHeight() > 600) {
				bm = Bitmap.createScaledBitmap(bm, bm.getWidth(), 600, false);
			}
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
		return bm;
	}

	public Bitmap getHDBitmapFromURI(Context mContext, Uri imageUri) {
		Bitmap bm = null;
		InputStream in;
		try {
			in = mContext.getContentResolver().openInputStream(imageUri);
			// Decode image size
			BitmapFactory.Options bitmapTempOption = new BitmapFactory.Options();
			// The bounds-only pass reads the dimensions without allocating pixels, and it consumes
			// the stream, so a second stream is opened at 255.
			bitmapTempOption.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, bitmapTempOption);
			int width_tmp = bitmapTempOption.outWidth, height_tmp = bitmapTempOption.outHeight;
			int scale = 1;
			// The image is halved while both halves stay at or above 300; for 4000x3000, this
			// gives 2000x1500, 1000x750, and then 500x375 with scale 8, and it stops because 250
			// is below 300.
			while (true) {
				if (width_tmp / 2 < 300 || height_tmp / 2 < 300) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
			BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
			bitmapOption.inSampleSize = scale;
			in.close();

			try {
				in = mContext.getContentResolver().openInputStream(imageUri);
				bm = BitmapFactory.decodeStream(in, null, bitmapOption);
				in.close();
			} catch (OutOfMemoryError e) {
				// A decode error is logged, and bm stays null.
				DebugHelper.printError(e);
			} catch (Error e) {
				DebugHelper.printError(e);
			}
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
		return bm;
	}

	/**
	 * Result is stretched to 400x265. Returns null if the URI cannot be opened or decoded.
	 */
	public Bitmap getGalleryBitmapFromURI(Context mContext, Uri imageUri) {
		BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
		bitmapOption.inSampleSize = 3;

		Bitmap bm = null;
		try {
			InputStream in = mContext.getContentResolver().openInputStream(imageUri);
			bm = BitmapFactory.decodeStream(in);
			in.close();
			if (bm == null)
				return null;
			// As in getBitmapFromURI, the image is stretched to 400x265 regardless of its aspect
			// ratio.
			bm = Bitmap.createScaledBitmap(bm, 400, 265, false);
		} catch (IOException e) {

		}
		return bm;
	}

	public byte[] getByteArrayFromUri(Context mContext, Uri imageUri) {
		BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
		bitmapOption.inSampleSize = 3;

		Bitmap bm = null;
		try {
			InputStream in = mContext.getContentResolver().openInputStream(imageUri);
			bm = BitmapFactory.decodeStream(in);
			in.close();
			if (bm == null)
				return null;
			bm = Bitmap.createScaledBitmap(bm, 400, 265, false);
		} catch (IOException e) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the bytes.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		return bytes;
	}

	public String getBase64FromUri(Context mContext, Uri imageUri) {
		byte[] bmpBytes = getByteArrayFromUri(mContext, imageUri);
		if (bmpBytes == null)
			return null;
		// Base64.DEFAULT wraps the output with line breaks; a caller needing a single line must
		// strip them or use different flags.
		String base64 = Base64.encodeToString(bmpBytes, Base64.DEFAULT);
		return base64;
	}

	public String getBase64FromBitmap(Context mContext, Bitmap bm) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
		return encoded;

	}

	/**
	 * EXIF data is read from the file at the URI's path, so the URI must point to a local file.
	 */
	public static Bitmap adjustOrientation(Bitmap bmp, URI uri) {
		Bitmap rotatedBitmap = null;
		try {
			ExifInterface ei = new ExifInterface(uri.getPath());
			int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			Matrix matrix = new Matrix();
			// Only ORIENTATION_ROTATE_90 adds a rotation; every other orientation leaves the
			// matrix as identity, and the result is a filtered copy of the same size.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				matrix.postRotate(90);
				break;
			}
			rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
		} catch (IOException e) {
			// After a failed EXIF read, the method returns null instead of the original bitmap.
			e.printStackTrace();
		}
		return rotatedBitmap;
	}
}
