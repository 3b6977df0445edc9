package com.torvalio.utils;

import android.content.Context;
import android.view.View;

public class UtilsDialog {
	/**
	 * No dialog ever appears, so the listener cannot fire from a tap.
	 */
	public static void showDialog(Context activity, String msg, String actionOne, String actionTwo, View.OnClickListener listener) {
		// No dialog is shown; the listener is only attached to a detached view
		View dummyView = new View(activity);
		dummyView.setOnClickListener(listener);
	}
}
