/*
 * Tests the sign-up screen against the local server: a camera photo becomes the avatar, a filled
 * form creates the user with its profile flags and avatar file, OK opens sign-in, and bad input, a
 * taken name and the toolbar header are each checked. fill sets the four form fields together, and
 * submit adds the tap and reads one field's error.
 */
package com.torvalio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.jalbevik.ggirlmakeup.R;
import com.torvalio.Backend;
import com.torvalio.utils.AppPreference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
	SignUpActivity signUp;

	@Before
	public void openSignUp() {
		signUp = Robolectric.setupActivity(SignUpActivity.class);
	}

	@Test
	public void signUpWithCameraPhotoCreatesTheUserAndOkOpensSignIn() throws Exception {
		// The provider must be in place before the photo tap, because starting the camera asks the
		// media scanner for the output URI.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		signUp.findViewById(R.id.ui_sign_up_user_photo).performClick();
		// Item 0 of the photo chooser is the camera, since the next started activity carries
		// EXTRA_OUTPUT.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(signUp).getNextStartedActivity();
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// A 64-by-64 magenta PNG written to the output path plays the photo the camera would have
		// saved.
		Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.MAGENTA);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(signUp).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// On RESULT_OK the photo's absolute path is stored as the "avatar" preference.
		assertEquals(photo.getAbsolutePath(), AppPreference.getValue(signUp, "avatar"));

		String name = "user" + System.nanoTime();
		fill(name, "Anna", name + "@example.com", "secret1");
		// With only the yodeler box checked, the server's type array later reads [true,false].
		signUp.findViewById(R.id.chk_yodeler).performClick();
		signUp.findViewById(R.id.btn_signup_update).performClick();
		Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Verify Email!".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// A second wait polls the user record until it has an avatar; BooleanSupplier cannot throw
		// checked exceptions, so lookup errors become AssertionErrors.
		Backend.waitUntil(() -> {
			try {
				return Backend.user(name).has("avatar");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		JSONObject user = Backend.user(name);
		// The username field is saved as firstName and the name field as lastName.
		assertEquals(name, user.getString("firstName"));
		assertEquals("Anna", user.getString("lastName"));
		assertEquals("[true,false]", user.getJSONArray("type").toString());
		assertEquals("File", user.getJSONObject("avatar").getString("__type"));

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the OK button's click handler run before the started activity is read.
		shadowOf(signUp.getMainLooper()).idle();
		assertEquals(SignInActivity.class.getName(),
				shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
		// After OK the avatar preference reads "null", the answer for an unset key.
		assertEquals("null", AppPreference.getValue(signUp, "avatar"));
	}

	@Test
	public void signUpRefusesMissingFieldsNoProfileBadEmailAndShortPassword() {
		// Each submit leaves one refusal, checked in order: user name, name, profile, email,
		// password.
		assertEquals("Enter user-name", submit("", "", "", "", R.id.edt_fname));
		assertEquals("Enter Name", submit("anna", "", "", "", R.id.edt_lname));
		// With both names filled and no profile box checked, the refusal is a toast rather than a
		// field error, so field 0 skips the read.
		submit("anna", "Anna", "", "", 0);
		assertEquals("Choose your profile", ShadowToast.getTextOfLatestToast());
		signUp.findViewById(R.id.chk_helper).performClick();
		assertEquals("Enter valid email", submit("anna", "Anna", "anna", "secret1", R.id.edt_email));
		// "abc" has 3 characters, under the 5 the error asks for, while this email passes the
		// format check.
		assertEquals("Password must be atleast 5 characters long",
				submit("anna", "Anna", "Anna.Lee-1@mail.example.co.uk", "abc", R.id.edtPassword));
		// None of these refusals leaves a dialog showing.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
	}

	@Test
	public void takenUserNameClearsTheFields() throws Exception {
		String name = Backend.newUser("secret1", false);
		signUp.findViewById(R.id.chk_helper).performClick();
		submit(name, "Anna", "other" + name + "@example.com", "secret2", 0);
		// The screen clears its fields when the server refuses the name, so an emptied username
		// field marks that answer.
		Backend.waitUntil(() -> ((EditText) signUp.findViewById(R.id.edt_fname)).length() == 0);
		assertEquals("Username already taken. \n Please choose another username.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((EditText) signUp.findViewById(R.id.edtPassword)).length());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
	}

	@Test
	public void headerTitlesTheToolbarAndShowsTheBackArrow() {
		// initHeader and backEnable are called directly on the screen that is already open.
		signUp.initHeader(signUp, "Sign Up");
		signUp.backEnable();
		assertEquals("Sign Up", signUp.toolbar.getTitle());
		assertNotNull(signUp.toolbar.getNavigationIcon());
		for (int i = 0; i < signUp.toolbar.getChildCount(); i++) {
			View child = signUp.toolbar.getChildAt(i);
			// Clicks each image button without a content description, which reaches the navigation
			// button holding the back arrow; its click shows the "back" toast.
			if (child.getContentDescription() == null && child instanceof android.widget.ImageButton) child.performClick();
		}
		assertEquals("back", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The device's media scanner, which Robolectric lacks: with a target below 30, starting the
	 * camera has the file:// output scanned and sends the camera the URI that the scan answers.
	 * This one answers the scanned file's own URI, so the camera writes to that file.
	 */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Answers the given path's own file URI under EXTRA_STREAM, whatever the method.
		 */
		@Override public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}
		/**
		 * Returning true marks the provider as loaded; the other operations go unused and answer
		 * empty values.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	private void fill(String userName, String name, String email, String password) {
		((EditText) signUp.findViewById(R.id.edt_fname)).setText(userName);
		((EditText) signUp.findViewById(R.id.edt_lname)).setText(name);
		((EditText) signUp.findViewById(R.id.edt_email)).setText(email);
		((EditText) signUp.findViewById(R.id.edtPassword)).setText(password);
	}

	/** Fills the form and taps sign-up; answers the error on the given field. */
	private String submit(String userName, String name, String email, String password, int field) {
		fill(userName, name, email, password);
		signUp.findViewById(R.id.btn_signup_update).performClick();
		// A field of 0 answers null without reading any error; otherwise the field must have an
		// error set, or toString throws a NullPointerException.
		return field == 0 ? null : ((EditText) signUp.findViewById(field)).getError().toString();
	}
}
