/*
 * Each test gets a fresh sign-in screen and fills its username and password fields; success is
 * read from what the screen stores in AppPreference, refusals from field errors and alert dialog
 * messages, with users created on the local server through Backend.
 */
package com.torvalio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalbevik.ggirlmakeup.R;
import com.parse.ParseUser;
import com.torvalio.Backend;
import com.torvalio.utils.AppPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
	SignInActivity signIn;
	EditText username;
	EditText password;

	@Before
	public void openSignIn() {
		signIn = Robolectric.setupActivity(SignInActivity.class);
		username = signIn.findViewById(R.id.et_username);
		password = signIn.findViewById(R.id.et_password);
	}

	@Test
	public void verifiedUserSignsInWithDone() throws Exception {
		String name = Backend.newUser("secret1", true);
		String id = Backend.user(name).getString("objectId");
		username.setText(name);
		password.setText("secret1");
		// Sign-in is started here from the keyboard's done action instead of the button.
		password.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The stored user id matching the server's objectId is the sign of a finished sign-in.
		Backend.waitUntil(() -> id.equals(AppPreference.getValue(signIn, "userid")));

		assertEquals("Sucessfully login", message());
		assertEquals(name + "@example.com", AppPreference.getValue(signIn, "email"));
		assertEquals("Anna", AppPreference.getValue(signIn, "fname"));
		// "null" is the same answer AppPreference gives for a key never saved.
		assertEquals("null", AppPreference.getValue(signIn, "password"));

		signIn.findViewById(R.id.tv_signup).performClick();
		assertEquals(SignUpActivity.class.getName(),
				shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signInRefusesEmptyFieldsWrongPasswordAndUnverifiedEmail() throws Exception {
		signIn.findViewById(R.id.btn_sign_in).performClick();
		// Empty fields are checked in order: the username first, and only once it is filled does
		// the password get its error.
		assertEquals("Enter email", username.getError().toString());
		username.setText(Backend.newUser("secret1", false));
		signIn.findViewById(R.id.btn_sign_in).performClick();
		assertEquals("Enter password", password.getError().toString());

		password.setText("wrong");
		signIn.findViewById(R.id.btn_sign_in).performClick();
		// The earlier "Enter password" error stays on the field until the server answers, so the
		// wait is for any other text.
		Backend.waitUntil(() -> password.getError() != null && !password.getError().toString().equals("Enter password"));
		assertEquals("Invalid username or password", password.getError().toString());

		password.setText("secret1");
		signIn.findViewById(R.id.btn_sign_in).performClick();
		Backend.waitUntil(() -> "Please verified your email!".equals(message()));
		// An unverified user is refused even with the right password, and no session token is left
		// on the current user.
		assertNull(ParseUser.getCurrentUser().getSessionToken());
	}

	@Test
	public void signInWithoutNetworkSaysSo() {
		ConnectivityManager connectivity = (ConnectivityManager) signIn.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi reported as disconnected and no mobile network together make the app's network
		// check fail.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// a device without a mobile radio
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// Holding the previous dialog lets the assertion prove that a new one was shown, not a
		// leftover from an earlier step.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		username.setText("anna");
		password.setText("secret1");
		signIn.findViewById(R.id.btn_sign_in).performClick();
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("No Internet available.", message());
	}

	private static String message() {
		// Reads the most recent alert dialog's message, which may come from any earlier step in
		// the same test.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
