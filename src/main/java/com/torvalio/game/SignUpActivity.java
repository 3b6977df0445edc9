/*
 * Validates a sign-up form and registers a new Parse account with a user name, name, email,
 * password, a profile choice and an optional photo. Clicks on the photo open a camera or gallery
 * chooser; the picked image comes back through onActivityResult into mBitmapImg and the "avatar"
 * preference. Clicks on the sign-up button run verifyData, which reads the check-box flags that
 * onCheckedChanged keeps in fg_yodeler and fg_helper. After a successful sign-up, showMainScreen
 * shows a dialog that logs the user out, wipes the stored preferences and returns to
 * SignInActivity.
 */
package com.torvalio.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.torvalio.ui.ImageViewRounded;
import com.torvalio.utils.AppPreference;
import com.torvalio.utils.AppUtil;
import com.torvalio.utils.DebugHelper;
import com.torvalio.utils.Utility;
import com.jalbevik.ggirlmakeup.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignUpActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * onActivityResult tells camera and gallery results apart by these codes, so the two values
	 * must stay different.
	 */
	public static int CAMERA_REQUEST_CODE = 1;
	public static int GALLERY_REQUEST_CODE = 2;
	CheckBox chk_helper;
	CheckBox chk_yodeler;
	private final String TAG = "SignUpActivity";
	public final int FACEBOOK = 1000;
	private ImageViewRounded mUserImg = null;
	private EditText mETUserName = null;
	private EditText mETName = null;
	private EditText mETPassword = null;
	private EditText mETEmail = null;
	private Button mBtnSignup = null;
	/**
	 * Holds the last picked photo. Each activity result replaces it, and verifyData uploads it
	 * only when it is non-null.
	 */
	private Bitmap mBitmapImg = null;
	private String mUserImgBase64 = null;
	Context mContext;
	private ImageView mIvSlider;
	private TextView mTxtTittle;
	private ScrollView mHolderData = null;
	private LinearLayout mHolderLoading = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup_2_layout);
		mContext = this;
		initUIComponents();
		// Both the photo and the sign-up button use this activity as their click listener, so
		// onClick picks the action by view id.
		mUserImg.setOnClickListener(this);
	}

	private void initUIComponents() {
		mContext = this;
		mHolderData = (ScrollView) findViewById(R.id.ui_signup_sv);
		mHolderLoading = (LinearLayout) findViewById(R.id.ui_login_ll_progress_bar);
		mETUserName = (EditText) findViewById(R.id.edt_fname);
		mETName = (EditText) findViewById(R.id.edt_lname);
		mETName.setTypeface(Typeface.DEFAULT);
		mETPassword = (EditText) findViewById(R.id.edtPassword);
		mETEmail = (EditText) findViewById(R.id.edt_email);
		mUserImg = (ImageViewRounded) findViewById(R.id.ui_sign_up_user_photo);
		mBtnSignup = (Button) findViewById(R.id.btn_signup_update);
		mBtnSignup.setOnClickListener(this);
		chk_helper = (CheckBox) findViewById(R.id.chk_helper);
		chk_yodeler = (CheckBox) findViewById(R.id.chk_yodeler);
		chk_helper.setOnCheckedChangeListener(this);
		chk_yodeler.setOnCheckedChangeListener(this);
		// The form starts visible and the loading panel hidden, because showLoading always shows
		// exactly one of the two.
		showLoading(false);
	}

	/**
	 * A true call creates a new dialog and stores it in progressDialog; a false call dismisses
	 * whatever is stored. A false call therefore has to follow a true call.
	 */
	private void showProgress(boolean show) {
		if (show) {
			progressDialog = ProgressDialog.show(this, "", "Updating profile...");
		} else {
			progressDialog.dismiss();
		}

	}

	private void showLoading(boolean show) {
		mHolderData.setVisibility(show ? View.GONE : View.VISIBLE);
		mHolderLoading.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Checks run in a fixed order: user name, name, profile choice, network, email, then password
	 * length. Text checks stop at the first failure through nested else branches, and setErrorMsg
	 * focuses the field that failed.
	 */
	private void verifyData() {
		AppUtil.hideSoftKeyboard(mContext, mBtnSignup);
		try {
			// The profile and password checks have no else branch, so this flag is what stops them
			// from going on to sign-up.
			boolean flag = false;
			String dataETUserName = mETUserName.getText().toString();
			if (dataETUserName == null || dataETUserName.length() == 0) {
				setErrorMsg(mETUserName, "Enter user-name");
			} else {
				String dataETName = mETName.getText().toString();
				if (dataETName == null || dataETName.length() == 0) {
					setErrorMsg(mETName, "Enter Name");
				}

				else {
					// At least one of the two check boxes must be ticked; ticking both is
					// accepted.
					if (!fg_yodeler && !fg_helper) {
						flag = true;
						Toast.makeText(mContext, "Choose your profile", Toast.LENGTH_SHORT).show();
					}

					if (!flag) {
						if (AppUtil.isNetworkAvailable(this)) {
							AppUtil.hideSoftKeyboard(mContext, mBtnSignup);
							ParseUser user = null;
							try {
								String p_email = mETEmail.getEditableText().toString();
								if (!isValidEmail(p_email)) {
									setErrorMsg(mETEmail, "Enter valid email");
								} else {
									// Five characters is the minimum, so "abcd" is rejected and
									// "abcde" passes.
									if (mETPassword.getText().toString().length() < 5) {
										setErrorMsg(mETPassword, "Password must be atleast 5 characters long");
										flag = true;
									}
									if (!flag) {
										if (AppUtil.isNetworkAvailable(this)) {
											showProgress(true);
											user = new ParseUser();
											user.setUsername(mETUserName.getText().toString());
											user.setPassword(mETPassword.getText().toString());
											user.setEmail(mETEmail.getText().toString());
											// This callback runs later, so the lines after this
											// call (type list, names, avatar) run before done is
											// reached.
											user.signUpInBackground(new SignUpCallback() {
												public void done(ParseException e) {
													showProgress(false);
													if (e != null) {
														Toast.makeText(SignUpActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
														Log.w(TAG, "Error : " + e.getMessage() + ":::" + e.getCode());

														// Only a taken user name clears the user name and
														// password fields; every other failure just shows
														// the toast.
														if (e.getCode() == ParseException.USERNAME_TAKEN) {
															Toast.makeText(SignUpActivity.this, "Username already taken. \n Please choose another username.", Toast.LENGTH_LONG).show();
															mETUserName.setText("");
															mETPassword.setText("");
														}
													}
													// Else application didn't throw any errors, it is save to continue
													else {
														// Both the "email" and "name" keys get the user-name
														// text, not the email field.
														AppPreference.saveData(mContext, true, "logedin");
														AppPreference.saveValue(mContext, mETUserName.getText().toString(), "email");
														AppPreference.saveValue(mContext, mETUserName.getText().toString(), "name");
														// type, names and avatar are put after the sign-up was sent
														ParseUser.getCurrentUser().saveInBackground();

														showMainScreen();
													}
												}
											});
										} else {
											Toast.makeText(this, "Please check your connection", Toast.LENGTH_SHORT).show();
										}

										// The list always holds two entries, yodeler first and
										// helper second. For example, ticking only the helper box
										// gives [false, true].
										List<Boolean> type = new ArrayList<Boolean>();
										type.add(fg_yodeler);
										type.add(fg_helper);

										user.addAll("type", type);
										user.put("firstName", mETUserName.getText().toString());
										user.put("lastName", mETName.getText().toString());

										if (mBitmapImg != null) {
											uploadImage(mBitmapImg, user);
										}
									}
								}
							} catch (Exception e) {
								// Any exception from the email check through the upload is
								// reported here as a toast, and the form stays open.
								DebugHelper.printException(TAG, e);
								Toast.makeText(mContext, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			DebugHelper.printException(TAG, e);
			Toast.makeText(mContext, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Logs in with the "email" and "password" preferences, then writes the user name, last name
	 * and optional avatar and saves them. Only a successful save stores "fname" and "lname" and
	 * shows the closing dialog.
	 */
	private void loginUpdateParseUser() {

		String username = AppPreference.getValue(mContext, "email");
		String password = AppPreference.getValue(mContext, "password");
		ParseUser.logInInBackground(username, password, new LogInCallback() {

			public void done(ParseUser user, ParseException e) {
				if (e == null) {
					try {
						user.put("username", mETUserName.getText().toString());
						user.put("lastName", mETName.getText().toString());
						if (mBitmapImg != null) {
							uploadImage(mBitmapImg, user);
						}
					} catch (Exception ex) {
						// If putting the fields throws, the method returns before saving, so no
						// partial update is sent.
						showProgress(false);
						Toast.makeText(mContext, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
						Log.e("exception ", ex.getMessage());
						return;
					}
					user.saveInBackground(new SaveCallback() {
						public void done(ParseException e) {
							showProgress(false);
							if (e == null) {// success
								AppPreference.saveValue(mContext, mETUserName.getText().toString(), "fname");
								AppPreference.saveValue(mContext, mETName.getText().toString(), "lname");
								showMainScreen();

								Log.d(TAG, "success!");
							} else {// error
								showProgress(false);
								Log.e(TAG, "fail!" + e.getMessage());
							}
						}
					});

				} else {// error
					showProgress(false);
					Toast.makeText(mContext, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static final boolean isValidEmail(CharSequence target) {
		if (TextUtils.isEmpty(target)) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	private void saveUserData(String id, String name, String email, String userAuthKey) {
		// userAuthKey is not checked here and is saved even when null; a null id, name or email
		// saves nothing.
		if (id == null || name == null || email == null) {
			return;
		}
		try {
			AppPreference.saveValue(mContext, id, "userid");
			AppPreference.saveValue(mContext, name, "name");
			AppPreference.saveValue(mContext, email, "email");
			AppPreference.saveData(mContext, true, "logedin");
			AppPreference.saveValue(mContext, userAuthKey, "authkey");
			showMainScreen();
		} catch (Exception e) {
			DebugHelper.printException(TAG, e);
		}

	}

	/**
	 * On OK, the user is logged out and the preferences are deleted, so a new account always has
	 * to sign in again from SignInActivity. FLAG_ACTIVITY_CLEAR_TOP drops the activities stacked
	 * above it.
	 */
	private void showMainScreen() {
		AppUtil.showAlertDialogOk(mContext, "Verify Email!", "Your profile have been Updated. Please verify your Email.", "Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						logoutUserPref();
						Intent main = new Intent(mContext, SignInActivity.class);
						main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(main);
						finish();
					}
				});
	}

	/**
	 * logOut runs only when a current user exists, but the saved preferences are deleted either
	 * way.
	 */
	private void logoutUserPref() {
		if (ParseUser.getCurrentUser() != null) {
			ParseUser.logOut();
		}
		AppPreference.DeleteSavedData(mContext);
	}

	protected void endScreen() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ui_sign_up_user_photo:
			final CharSequence[] items = { "Take Photo From Camera", "Choose Photo From Gallery" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("User Photo");
			builder.setItems(items, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {
					// Item 0 is the camera and item 1 the gallery, matching the order of the items
					// array.
					switch (item) {
					case 0:
						Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						File photoFile = Utility.getInstance().getImageFile();
						// The file's uri is kept in photoUri because the camera writes to it and
						// returns no image in the result, so onActivityResult reads the photo back
						// from this path.
						photoUri = Uri.fromFile(photoFile);
						imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
						startActivityForResult(imageCaptureIntent, CAMERA_REQUEST_CODE);
						break;
					case 1:
						Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(galleryIntent, GALLERY_REQUEST_CODE);
						break;
					}
				}
			});
			AlertDialog alert = builder.create();
			alert.show();

			break;
		case R.id.btn_signup_update:
			verifyData();
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	private class EnterPressedListener implements TextView.OnEditorActionListener {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			// Because the IME_ACTION_DONE test comes first, event, which can be null for editor
			// actions, is read only when that test fails.
			if (actionId == EditorInfo.IME_ACTION_DONE || event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				verifyData();
				handled = false;
			}
			return handled;
		}
	}

	private void showErrorMessage() {
	}

	ProgressDialog progressDialog;

	TextView title;

	/**
	 * Holds either the camera's target file or the content uri returned by the gallery, depending
	 * on the last chooser pick.
	 */
	private Uri photoUri;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAMERA_REQUEST_CODE) {
			if (resultCode != RESULT_CANCELED) {
				try {
					// The old bitmap is recycled before it is replaced, so its pixel memory is
					// freed.
					if (mBitmapImg != null && !mBitmapImg.isRecycled()) {
						mBitmapImg.recycle();
					}

					// The camera photo is read from its file path, with its orientation adjusted
					// before display.
					mBitmapImg = Utility.adjustImageOrientation(photoUri.getPath());
					if (mBitmapImg != null) {
						mUserImg.setImageBitmap(mBitmapImg);
						mUserImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}

					File finalFile = new File(photoUri.getPath());
					String imagePath = finalFile.getAbsoluteFile().toString();
					// The stored avatar value is an absolute file path, not a uri.
					AppPreference.saveValue(mContext, imagePath, "avatar");

				} catch (Exception e) {
					if (e.getMessage() != null) {
						Log.e(TAG, e.getMessage());
					}
				}
			}
		} else if (requestCode == GALLERY_REQUEST_CODE) {
			if (resultCode != RESULT_CANCELED) {
				try {
					// The gallery returns a content uri, which getRealPathFromURI turns into a
					// file path below.
					photoUri = data.getData();
					if (mBitmapImg != null && mBitmapImg.isRecycled()) {
						mBitmapImg.recycle();
					}

					mBitmapImg = Utility.getInstance().getGalleryBitmapFromURI(mContext, photoUri);
					if (mBitmapImg != null) {
						mUserImg.setImageBitmap(mBitmapImg);
						mUserImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
					File finalFile = new File(getRealPathFromURI(photoUri));
					String imagePath = finalFile.getAbsoluteFile().toString();
					AppPreference.saveValue(mContext, imagePath, "avatar");
				} catch (Exception e) {
					if (e.getMessage() != null) {
						Log.e(TAG, e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Compresses the bitmap as JPEG at quality 100 into an in-memory stream, then inserts it into
	 * MediaStore with the title "Title". The uri is parsed from the string the insert returns.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}

	/**
	 * Reads the DATA column of the first row that the content resolver returns for the uri, and
	 * closes the cursor before returning that path.
	 */
	public String getRealPathFromURI(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		cursor.moveToFirst();
		int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
		String path = cursor.getString(idx);
		cursor.close();
		return path;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag is chosen by comparing against the check-box object, so each box sets only its
		// own flag and both can be true.
		if (buttonView == chk_helper) {
			fg_helper = isChecked;
		} else if (buttonView == chk_yodeler) {
			fg_yodeler = isChecked;
		}
	}

	/**
	 * Focuses the field and asks for the soft keyboard before setting the error, so the message
	 * shows on the field being edited.
	 */
	private void setErrorMsg(EditText editText, String msg) {
		editText.requestFocus();
		InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		editText.setError(msg);
	}

	private final int UPDATE_UI = 1;
	private final int REFRESH_COMPLETE = 2;
	private final int REFRESH_DATA = 3;
	private final int SHOW_LOADING = 4;
	private final int HIDE_LOADING = 5;
	/**
	 * SHOW_LOADING and HIDE_LOADING map to showProgress; UPDATE_UI, REFRESH_COMPLETE and
	 * REFRESH_DATA are accepted and do nothing. The handler is bound to the looper of the thread
	 * that builds the activity.
	 */
	Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_UI || msg.what == REFRESH_COMPLETE || msg.what == REFRESH_DATA) {

			} else if (msg.what == SHOW_LOADING) {
				showProgress(true);
			} else if (msg.what == HIDE_LOADING) {
				showProgress(false);
			}
		};
	};

	/**
	 * Encodes the bitmap as PNG, which is lossless, so the quality value has no effect. The upload
	 * starts in the background, and a failure is only logged.
	 */
	void uploadImage(Bitmap bm, ParseUser user) {
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] image = stream.toByteArray();
			ParseFile file = new ParseFile("androidbegin.png", image);
			file.saveInBackground(new SaveCallback() {
				public void done(ParseException e) {
					if (e != null) {
						Log.e("Upload-Image", "" + e.toString());
					}
				}
			});
			// The file is attached to the user right away, before its upload finishes, so the
			// caller's later save sends it along.
			user.put("avatar", file);
		} catch (Exception e) {
			DebugHelper.printException(TAG, e);
		}
	}

	private boolean isOnCreate = false;
	List<String> permissions = new ArrayList<String>();
	/**
	 * Both flags start false, so verifyData rejects the form until a box is ticked.
	 */
	boolean fg_yodeler = false;
	boolean fg_helper = false;
}
