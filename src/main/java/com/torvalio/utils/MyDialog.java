/*
 * Creates dialogs titled with the app_name string: a progress dialog that ignores outside touches,
 * and an alert builder with a single OK button. Neither method shows anything; callers call show()
 * themselves.
 */
package com.torvalio.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rey.material.R;

public class MyDialog {
	
	/**
	 * Overwritten on every getWaitDialog call, so it refers only to the most recent dialog.
	 */
	static ProgressDialog dialog = null;
	
	public static ProgressDialog getWaitDialog(Context context, String string) {
		
		dialog = new ProgressDialog(context);
       	dialog.setTitle(context.getString(R.string.app_name));
       	dialog.setIcon(android.R.drawable.ic_dialog_info);
       	dialog.setCanceledOnTouchOutside(false);
       	dialog.setMessage(string);
		return dialog;
	}
	public static AlertDialog.Builder myAlertDialog(Context context, String problem)
	{
		return new AlertDialog.Builder(context)
		.setTitle(context.getString(R.string.app_name))
		.setMessage(problem)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener()

		{
		    // Empty handler: pressing OK just closes the dialog with no further action.
		    public void onClick(DialogInterface dialog, int which)
		    {
		    }
		});     
		
	}

}
