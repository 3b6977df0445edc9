/*
 * Exercises the utils helpers directly on the test application, with native graphics so bitmaps
 * hold real pixels: Utility's fonts, bitmap resizing, EXIF rotation and URI loaders,
 * AppPreference's typed values and reset, UtilsDialog's buttons and UtilsAds' banners. The image
 * helper writes blank pictures to the cache dir in a chosen format for the loaders to read.
 */
package com.torvalio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.banner.Banner;
import com.torvalio.game.GirlGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void fontSettersLoadTheirAssets() {
		TextView text = new TextView(context);
		Button button = new Button(context);
		Utility utility = Utility.getInstance();
		utility.setHVFont(context, text);
		utility.setHVFont(context, button);
		utility.setRobotoRegularFont(context, text);
		utility.setRobotoCondensedFont(context, button);
		utility.setRobotoCondensedFont(context, text);
		assertNotNull(text.getTypeface());
		// Every setter runs on a view, and a font asset that failed to load would surface here;
		// each view ends with a typeface.
		assertNotNull(button.getTypeface());
	}

	@Test
	public void resizeBitmapWithRatioCropsTheCenterToHeightThenWidth() {
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(source);
		Paint paint = new Paint();
		canvas.drawColor(Color.GREEN);
		paint.setColor(Color.RED);
		// The source is 200 by 100: red in columns 0 to 49, blue in 150 to 199, green between
		// them.
		canvas.drawRect(0, 0, 50, 100, paint);
		paint.setColor(Color.BLUE);
		canvas.drawRect(150, 0, 200, 100, paint);

		// A 100-by-100 square keeps the full height and the middle 100 columns, 50 to 149, so both
		// of its edges come out green.
		Bitmap square = Utility.resizeBitmapWithRatio(source, 100, 100);
		assertEquals(Color.GREEN, square.getPixel(1, 50));
		assertEquals(Color.GREEN, square.getPixel(98, 50));

		// The first size is the height: asking for 40 by 100 gives a bitmap 100 wide and 40 high,
		// and red at x=10 with blue at x=90 show that the whole width survives, scaled from 200 to
		// 100.
		Bitmap wide = Utility.resizeBitmapWithRatio(source, 40, 100);
		assertEquals(100, wide.getWidth());
		assertEquals(40, wide.getHeight());
		assertEquals(Color.RED, wide.getPixel(10, 20));
		assertEquals(Color.BLUE, wide.getPixel(90, 20));
	}

	@Test
	public void adjustImageOrientationHalvesAndTurnsByExif() throws Exception {
		// Rows are EXIF orientation, expected width, expected height; from an 80-by-40 photo every
		// result is halved, so 1 (normal) and 3 (turned 180 degrees) stay 40 by 20, while 6 and 8,
		// the quarter turns, swap to 20 by 40.
		int[][] turns = { { 1, 40, 20 }, { 3, 40, 20 }, { 6, 20, 40 }, { 8, 20, 40 } };
		for (int[] turn : turns) {
			File photo = image(80, 40, Bitmap.CompressFormat.JPEG);
			ExifInterface exif = new ExifInterface(photo.getPath());
			exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(turn[0]));
			// saveAttributes rewrites the file so the loader reads the new tag.
			exif.saveAttributes();
			Bitmap adjusted = Utility.adjustImageOrientation(photo.getPath());
			assertEquals("orientation " + turn[0], turn[1], adjusted.getWidth());
			assertEquals("orientation " + turn[0], turn[2], adjusted.getHeight());
		}
	}

	@Test
	public void hdBitmapKeepsBothSidesAtLeast300() throws Exception {
		Bitmap bitmap = Utility.getInstance().getHDBitmapFromURI(context,
				Uri.fromFile(image(1300, 700, Bitmap.CompressFormat.PNG)));
		// 1300 by 700 halves once to 650 by 350; halving again would give 325 by 175, a side under
		// 300.
		assertEquals(650, bitmap.getWidth());
		assertEquals(350, bitmap.getHeight());
	}

	@Test
	public void uriLoadersAnswerNullForAMissingOrUndecodablePicture() throws Exception {
		// Text bytes cannot decode as an image, and the last URI points at no file at all; each
		// loader answers null instead of throwing.
		File text = File.createTempFile("note", ".txt", context.getCacheDir());
		Files.write(text.toPath(), "not a picture".getBytes());
		Utility utility = Utility.getInstance();
		assertNull(utility.getBitmapFromURI(context, Uri.fromFile(text)));
		assertNull(utility.getGalleryBitmapFromURI(context, Uri.fromFile(text)));
		assertNull(utility.getBase64FromUri(context, Uri.fromFile(new File(context.getCacheDir(), "missing.png"))));
	}

	@Test
	public void preferencesAnswerDefaultsReplaceTypesAndClear() throws Exception {
		Field cached = AppPreference.class.getDeclaredField("usrPrefrence");
		cached.setAccessible(true);
		// usrPrefrence caches the preferences object; nulling it makes the next call load afresh,
		// as a first call would.
		cached.set(null, null);
		String key = "key" + System.nanoTime();
		// Unset keys answer "null" for text, -1 for both number reads and false for flags.
		assertEquals("null", AppPreference.getValue(context, key));
		assertEquals(-1, AppPreference.getNum(context, key));
		assertEquals(-1, AppPreference.getInt(context, key));
		assertFalse(AppPreference.getSavedData(context, key));

		AppPreference.saveValue(context, "text", key);
		AppPreference.saveInt(context, 5, key);
		assertEquals(5, AppPreference.getInt(context, key));
		// Saving an int under the same key replaces the text, so reading the key as text falls
		// back to "null".
		assertEquals("null", AppPreference.getValue(context, key));
		AppPreference.saveNum(context, 7L, key);
		assertEquals(7L, AppPreference.getNum(context, key));

		AppPreference.saveData(context, true, key);
		assertTrue(AppPreference.getSavedData(context, key));
		cached.set(null, null); // a new process, whose first call clears the data
		// DeleteSavedData answers true here, and the flag saved just before is gone afterwards.
		assertTrue(AppPreference.DeleteSavedData(context));
		assertFalse(AppPreference.getSavedData(context, key));
	}

	@Test
	public void dialogHandsEitherActionToTheListener() {
		Activity activity = Robolectric.setupActivity(GirlGameActivity.class);
		List<Integer> tapped = new ArrayList<>();
		// Positive then negative: each round shows a fresh dialog, taps one button and idles so
		// the click reaches the listener.
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			UtilsDialog.showDialog(activity, "Leave the game?", "Yes", "No", view -> tapped.add(view.getId()));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Leave the game?", shadowOf(dialog).getMessage().toString());
			dialog.getButton(which).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The listener receives the tapped button's view, whose ids are the platform's button1 and
		// button2.
		assertEquals(List.of(android.R.id.button1, android.R.id.button2), tapped);
	}

	@Test
	public void bannersGoIntoTheLayoutsGiven() {
		Activity activity = Robolectric.setupActivity(GirlGameActivity.class);
		LinearLayout first = new LinearLayout(activity);
		LinearLayout second = new LinearLayout(activity);
		activity.addContentView(first, new LinearLayout.LayoutParams(-1, -2));
		activity.addContentView(second, new LinearLayout.LayoutParams(-1, -2));
		// second is passed to both calls and ends with two children, while first, named only in
		// the first call, ends with one.
		UtilsAds.bannerAds(activity, first, second, (LinearLayout) null);
		UtilsAds.bannerAds(activity, second, null, (LinearLayout) null);
		// Twelve seconds of looper time let delayed banner work run before the layouts are
		// counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		assertEquals(1, first.getChildCount());
		assertTrue(first.getChildAt(0) instanceof AdView);
		assertEquals(2, second.getChildCount());

		UtilsAds.startAppBannerAdsStartApp(activity, first);
		// The Banner is appended after the AdView, at index 1.
		assertTrue(first.getChildAt(1) instanceof Banner);
		// The splash call carries no assertion; it only has to run without throwing.
		UtilsAds.startAppSplashAds(activity);
	}

	private File image(int width, int height, Bitmap.CompressFormat format) throws Exception {
		File file = File.createTempFile("photo", ".img", context.getCacheDir());
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 matters only for JPEG; PNG ignores it.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		}
		return file;
	}
}
