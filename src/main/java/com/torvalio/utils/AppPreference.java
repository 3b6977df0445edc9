package com.torvalio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * this is class allow to store the perform and user related data
 * in share prefrence
 *
 */
public class AppPreference
{
	
	private static final String TAG				= "AppPreference";
	
	/** The usr prefrence.*/
	private static SharedPreferences usrPrefrence	= null;

	/* *
	 * Initialize pref.
	 *
	 * @param mContext for 	calling data from pref
	 */
	
	private static void initPrefrence(Context mContext)
	{
		try
		{
			// Every key lives in one private preferences file named "Constants".
			usrPrefrence = mContext.getSharedPreferences("Constants", Context.MODE_PRIVATE);
		}
		catch (Exception e)
		{
			// On failure usrPrefrence stays null and the next call tries again.
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
		}
	}

	/**
	 * Save data in long type using key format like KEY_USER_NAME OR KEY_USER_ID
	 *
	 * @param mContext for calling data from pref
	 * @param value longer value
	 * @param key for calling data from pref using key
	 */
	
	public static void saveNum(Context mContext, long value, String key) 
	{
		try
		{
			// The initial load happens lazily on the first call.
			if (usrPrefrence == null)initPrefrence(mContext);
			
			if (usrPrefrence != null)
			{
				SharedPreferences.Editor editing = usrPrefrence.edit();
				try
				{
					// Removing before putting in the same editor leaves the put in effect; the new
					// value replaces any earlier value, even one of another type.
					editing.remove(key);
				}
				catch(Exception e)
				{
					DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
				}
				editing.putLong(key, value);
				// commit writes to storage synchronously on the calling thread.
				editing.commit();
			}
		}
		catch(Exception e)
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
		}
	}

	/**
	 * This allow to call stored data using key from pref of long type,
	 *
	 * @param mContext for calling data from pref
	 * @param key hat define which data want to fetch
	 * @return long
	 */
	
	public static long getNum(Context mContext, String key)
	{
		try
		{

			if (usrPrefrence == null)	initPrefrence(mContext);
			// A missing key returns -1, so a stored -1 cannot be told apart from no value.
			return usrPrefrence.getLong(key, -1);
		}
		catch(Exception e)
		{
			// Also reached when the key holds a non-long value (ClassCastException) or when the
			// preferences could not be loaded.
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
			return -1;
		}
	}
	
	/**
	 * Save data in int type in pref using key from constants code like KEY_USER_NAME OR KEY_USER_ID,
	 *
	 * @param mContext for calling data from pref
	 * @param value real value for saving 
	 * @param key hat define which data want to save in pref
	 */
	
	public static void saveInt(Context mContext, int value, String key) 
	{
		try
		{
			if (usrPrefrence == null)initPrefrence(mContext);
			
			if (usrPrefrence != null)
			{
				SharedPreferences.Editor editing = usrPrefrence.edit();
				try
				{
					editing.remove(key);
				}
				catch(Exception e)
				{
					DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
				}
				editing.putInt(key, value);
				editing.commit();
			}
		}
		catch(Exception e)
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
		}
	}
	
	/**
	 * This allow to call stored data using key from pref of int type,
	 *
	 * @param mContext for calling data from pref
	 * @param key hat define which data want to fetch
	 * @return int
	 */

	public static int getInt(Context mContext, String key)
	{
		try
		{

			if (usrPrefrence == null)	initPrefrence(mContext);

			// A missing key returns -1, the same as a stored -1 or a key of another type.
			return usrPrefrence.getInt(key, -1);
		}
		catch(Exception e)
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
			return -1;
		}
	}

	/**
	 * Save data in string type from pref using key from constants,
	 *
	 * @param mContext for calling data from pref
	 * @param value real value for saving 
	 * @param key hat define which data want to save in pref
	 */

	public static void saveValue(Context mContext, String value, String key)
	{
		try
		{
			if (usrPrefrence == null)initPrefrence(mContext);

			if (usrPrefrence != null)
			{
				SharedPreferences.Editor editing = usrPrefrence.edit();
				try
				{
					editing.remove(key);
				}
				catch(Exception e)
				{
					DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
				}

				editing.putString(key, value);
				editing.commit();
			}
		}
		catch (Exception e)
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
		}
	}

	/**
	 * This allow to call stored data using key from pref of string type,
	 *
	 * @param mContext for calling data from pref
	 * @param key hat define which data want to fetch
	 * @return String
	 */
	
	public static String getValue(Context mContext, String key) 
	{
		try 
		{
			if (usrPrefrence == null)initPrefrence(mContext);

			// A missing key returns the four-letter string "null", not a null reference; callers
			// must compare against that text.
			return usrPrefrence.getString(key, "null");
		}
		catch (Exception e) 
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
			return "null";
		}
	}

	/**
	 * Save data in boolean type using key format like KEY_USER_NAME OR KEY_USER_ID,
	 *
	 * @param mContext for calling data from pref
	 * @param values for saving in pref
	 * @param key hat define which data want to save in pref
	 */
	
	public static void saveData(Context mContext, boolean values, String key)
	{
		try
		{
			if (usrPrefrence == null)initPrefrence(mContext);

			if (usrPrefrence != null)
			{
				SharedPreferences.Editor editing = usrPrefrence.edit();
				try
				{
					editing.remove(key);
				}
				catch(Exception e)
				{
					DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
				}
				editing.putBoolean(key, values);

				editing.commit();
			}
		}
		catch (Exception e)
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
		}
	}

	/**
	 * This allow to call stored data using key from pref of boolean type,
	 *
	 * @param mContext for calling data from pref
	 * @param key for calling data from pref using key
	 * @return true, if successful
	 */
	
	public static boolean getSavedData(Context mContext, String key)
	{
		try 
		{

			if (usrPrefrence == null)initPrefrence(mContext);

			// Missing key, wrong type and load failure all return false.
			if (usrPrefrence != null)
				return usrPrefrence.getBoolean(key, false);
		}
		catch (Exception e)
		{
			DebugHelper.trackException(TAG, e);//if any exception then print stacktrace
			return false;
		}
		return false;
	}

	/**
	 * Delete saved data.
	 *
	 * @param mContext for calling data from pref
	 * @return true, if successful
	 */
	
	public static boolean DeleteSavedData(Context mContext)
	{
		try
		{
			if (usrPrefrence == null)initPrefrence(mContext);

			if (usrPrefrence != null)
			{
				usrPrefrence.edit().clear().commit();

				return true;
			}
			return true;
		}
		catch (Exception e) 
		{
			return false;
		}
	}
	
	/**
	 * Delete saved data using key.
	 *
	 * @param mContext for calling data from pref
	 * @param key hat define which data want to clear
	 * @return true, if successful
	 */
	
	public static boolean DeleteSavedData(Context mContext, String key)
	{
		try 
		{
			if (usrPrefrence == null)initPrefrence(mContext);

			if (usrPrefrence != null)
			{
				if (usrPrefrence.contains(key))
					usrPrefrence.edit().remove(key).commit();

				return true;
			}
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Clear & remove all data from pref of this application.
	 *
	 * @param mContext for calling data from pref
	 */
	
	public void clearMemory(Context mContext)
	{
		if (usrPrefrence == null)initPrefrence(mContext);

		try 
		{
			if (usrPrefrence != null)
			{
				SharedPreferences.Editor editor = usrPrefrence.edit();
				editor.clear();
				editor.commit();
			}
		}
		catch (Exception ex) 
		{
			DebugHelper.printException(ex);//if any exception then print stack trace
		}
	}
}
