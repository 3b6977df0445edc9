/*
 * Static helpers for the screens: a network check handed to Utility's singleton, alert dialogs
 * built by MyDialog or by AlertDialog.Builder with one titled button, and closing the soft
 * keyboard.
 */
package com.torvalio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtil
{
	public static boolean isNetworkAvailable(Context context)
	{
		return Utility.getInstance().isNetworkAvailable(context);
	}

	public static void showDialogMessage(Context context, String message)
	{
		MyDialog.myAlertDialog(context, message).show();
	}

	/**
	 * Takes the same path as showDialogMessage: both show the dialog that MyDialog.myAlertDialog
	 * builds for the message.
	 */
	public static void showAlertDialog(Context context, String message)
	{
		MyDialog.myAlertDialog(context, message).show();
	}

	public static void showAlertDialogOk(Context context, String title, String message, String button,
			DialogInterface.OnClickListener listener)
	{
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(button, listener)
		.show();
	}

	public static void hideSoftKeyboard(Context context, View view)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view's window token names the window whose keyboard is closed; flags of 0 add no
		// conditions to the hide.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
