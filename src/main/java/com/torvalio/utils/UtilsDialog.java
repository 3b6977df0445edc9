package com.torvalio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class UtilsDialog {
	/**
	 * Shows the message with the two actions; a tap on either hands that action's button to the
	 * listener.
	 */
	public static void showDialog(Context activity, String msg, String actionOne, String actionTwo, final View.OnClickListener listener) {
		DialogInterface.OnClickListener onAction = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onClick(((AlertDialog) dialog).getButton(which));
			}
		};
		new AlertDialog.Builder(activity)
		.setMessage(msg)
		.setPositiveButton(actionOne, onAction)
		.setNegativeButton(actionTwo, onAction)
		.show();
	}
}
