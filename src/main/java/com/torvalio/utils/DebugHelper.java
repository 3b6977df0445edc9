/*
 * Logs exceptions and errors at error level with their stack traces, under the caller's tag or
 * under "DebugHelper" when no tag is given.
 */
package com.torvalio.utils;

import android.util.Log;

public class DebugHelper
{
	private static final String TAG = "DebugHelper";

	public static void trackException(String tag, Exception e)
	{
		Log.e(tag, "exception", e);
	}

	public static void printException(Exception e)
	{
		Log.e(TAG, "exception", e);
	}

	public static void printException(String tag, Exception e)
	{
		Log.e(tag, "exception", e);
	}

	public static void printError(Error e)
	{
		Log.e(TAG, "error", e);
	}
}
