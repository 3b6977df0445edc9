/*
 * Signs a user in through Parse with username and password. The sign-in button and the password
 * field's Done key both call validateData, which checks the input and connectivity before calling
 * loginOnParse. Its callback rejects unverified emails and otherwise copies profile fields into
 * AppPreference before showHomeScreen. A progress dialog is shown before the request and dismissed
 * on both callback branches, so the two showProgress calls must stay paired.
 */
package com.torvalio.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.torvalio.utils.AppPreference;
import com.torvalio.utils.AppUtil;
import com.jalbevik.ggirlmakeup.R;

public class SignInActivity extends Activity implements View.OnClickListener
{

	private EditText mEtUsername;
	private EditText mEtPassword;

	private Button mBtnSignIn;

	private TextView mTvSignUp;

	private TextView mTvForgetPassword;

	private ProgressDialog progressDialog = null;

	private Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_signin_layout2);
		mContext = this;
		initUIComponents();
		setOnClickListener();
		setDoneListener(mEtPassword);

		// An already cached Parse user skips the form and goes straight to showHomeScreen.
		ParseUser user = ParseUser.getCurrentUser();
		if (user != null)
		{
			showHomeScreen();
		}
	}
	
	@Override
	protected void onResume()
	{	
		super.onResume();
		// Hides the soft keyboard each time the screen comes back, using the username field's
		// window token.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEtUsername.getWindowToken(), 0);
	}

	private void setDoneListener(EditText et)
	{
		et.setImeOptions(EditorInfo.IME_ACTION_DONE);
		et.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE);
		et.setOnEditorActionListener(new EnterPressedListener());
		et.setTag("password");

	}

	private void initUIComponents()
	{
		mEtUsername = (EditText) findViewById(R.id.et_username);
		mEtPassword = (EditText) findViewById(R.id.et_password);

		mBtnSignIn = (Button) findViewById(R.id.btn_sign_in);

		mTvSignUp = (TextView) findViewById(R.id.tv_signup);

		String signUpText = "Create Account";
		// The text is wrapped in <u> tags so Html.fromHtml renders it underlined, like a link.
		mTvSignUp.setText(Html.fromHtml(String.format("<u>" + signUpText + "</u>")));

	}

	private void setOnClickListener()
	{
		mBtnSignIn.setOnClickListener(this);
		// the forget-password view is never looked up, so it may be missing
		if (mTvForgetPassword != null)
		{
			mTvForgetPassword.setOnClickListener(this);
		}
		mTvSignUp.setOnClickListener(this);
	}

	private void showProgress(boolean show)
	{
		if (show)
		{
			progressDialog = ProgressDialog.show(this, "", "Sign In");
		}
		else
		{
			// Precondition: showProgress(true) ran first, so progressDialog holds the dialog to
			// dismiss.
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.btn_sign_in)
		{
			validateData();
		}
		else if (id == R.id.tv_signup)
		{
			Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
			startActivity(intent);
		}
	}

	private void validateData()
	{
		// Only the first failing check sets an error: an empty username stops before the password
		// is examined.
		if (mEtUsername.getEditableText().toString().length() <= 0)
		{
			mEtUsername.setError("Enter email");
		}
		else if (mEtPassword.getEditableText().toString().length() <= 0)
		{
			mEtPassword.setError("Enter password");
		}
		else
		{
			if (AppUtil.isNetworkAvailable(this))
			{
				loginOnParse(mEtUsername.getEditableText().toString(), mEtPassword.getEditableText().toString());
			}
			else
			{
				AppUtil.showDialogMessage(mContext, "No Internet available.");
			}
		}
	}

	private void loginOnParse(final String username, final String password)
	{
		showProgress(true);
		ParseUser.logInInBackground(username, password, new LogInCallback()
		{
			@Override
			public void done(ParseUser user, ParseException e)
			{
				if (user != null)
				{
					// Hooray! The user is logged in.
					showProgress(false);
					boolean isVerified = user.getBoolean("emailVerified");
					// A missing emailVerified value reads as false, so such accounts are logged
					// out again here.
					if (!isVerified)
					{
						ParseUser.logOut();
						AppUtil.showAlertDialog(mContext, "Please verified your email!");
					}
					else
					{
						String loc = user.getString("location");
						// saveValue takes the value first and the key second; for example, the
						// object id is stored under both "userid" and "previoususerid".
						AppPreference.saveValue(mContext, loc, "location");
						AppPreference.saveValue(mContext, user.getObjectId(), "userid");
						AppPreference.saveValue(mContext, user.getObjectId(), "previoususerid");
						AppPreference.saveData(mContext, true, "logedin");
						AppPreference.saveValue(mContext, user.getEmail(), "email");
						AppPreference.saveValue(mContext, user.getString("firstName"), "fname");
						AppPreference.saveValue(mContext, user.getString("lastName"), "lname");
						AppPreference.saveValue(mContext, user.getString("about"), "about");
						ParseGeoPoint temp = user.getParseGeoPoint("geo_point");
						
						if (temp != null)
						{
							// Coordinates are stored as strings by concatenation, e.g. latitude
							// 48.2 becomes "48.2"; both keys are skipped when no geo point is set.
							AppPreference.saveValue(mContext, temp.getLatitude() + "", "lat");
							AppPreference.saveValue(mContext, temp.getLongitude() + "", "lon");
						}

						ParseFile photoFile = user.getParseFile("avatar");
						if (photoFile != null)
						{
							String url = photoFile.getUrl();
							AppPreference.saveValue(mContext, url, "avatar");

						}
						showHomeScreen();
					}
				}
				else
				{
					// Login failed. Look at the ParseException to see what
					// happened.
					showProgress(false);
					// When user is null, e carries the reason; only a connection failure gets the
					// no-internet dialog, and all other codes are shown as bad credentials.
					if (e.getCode() == ParseException.CONNECTION_FAILED)
					{
						AppUtil.showDialogMessage(mContext, "No Internet available.");
					}
					else
					{
						showError(mEtPassword);
					}
				}
			}

		});
	}

	protected void showError(EditText et)
	{
		et.requestFocus();
		et.setError("Invalid username or password");
	}

	protected void showHomeScreen()
	{
		// Only shows a message; the screen stays open after a successful login.
		AppUtil.showDialogMessage(mContext, "Sucessfully login");

	}

	@Override
	public void onBackPressed()
	{
		// After the default back handling finishes this activity, exitApp brings up the home
		// screen in a cleared new task.
		super.onBackPressed();
		exitApp();
	}

	private void exitApp()
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	private class EnterPressedListener implements TextView.OnEditorActionListener
	{
		@Override
		public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
		{

			if (actionId == EditorInfo.IME_ACTION_DONE
					|| (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			{

				validateData();

			}
			// Returning false lets the editor's default Done handling continue after validation.
			return false;
		}
	}

}
