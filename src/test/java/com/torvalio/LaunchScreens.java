/*
 * Each launcher activity is created from its class name by reflection, given 1.5 seconds of a
 * running main looper so late work and dialogs can appear, and only then read and drawn; native
 * graphics mode is what lets the drawing produce real pixels.
 */
package com.torvalio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (start.sh): opens each launcher activity of the manifest, prints
 * the texts on its screen and saves a screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreens {
	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// setPackage limits the query to this app's own launcher entries.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		File dir = new File("target/screens");
		dir.mkdirs();
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
			Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// setClassName aims a copy of the launch intent at this one activity, so each entry is
			// started with its own intent.
			Activity activity = Robolectric.buildActivity(screen, new Intent(main).setClassName(app, info.activityInfo.name))
					.setup().get();
			long end = System.currentTimeMillis() + 1500;
			// waitUntil with a clock condition serves as a 1.5-second pause that keeps the main
			// looper running.
			Backend.waitUntil(() -> System.currentTimeMillis() > end);
			System.out.println("== " + screen.getSimpleName());
			View root = activity.getWindow().getDecorView();
			printTexts(root);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// getLatestDialog can be null or already dismissed, so only a dialog still showing is
			// printed.
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog:");
				printTexts(dialog.getWindow().getDecorView());
			}
			// The decor view has its size from the layout done in setup; a zero width or height
			// would make createBitmap throw.
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			File png = new File(dir, screen.getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + png);
		}
	}

	private static void printTexts(View view) {
		// GONE and INVISIBLE views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field prints its hint in brackets, so blank inputs still show what they ask
			// for.
			System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
