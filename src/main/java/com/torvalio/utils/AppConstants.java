/*
 * Holds the app's shared constants: preference and record field key strings, date patterns,
 * timeouts, UI sizes, status and category labels, and a small enum of message keys. Most members
 * are static finals that other classes read directly. A few static fields can be reassigned, and a
 * few fields belong to each instance, so values such as the footer tab state live only in whatever
 * AppConstants object a caller creates and keeps.
 */
package com.torvalio.utils;

public class AppConstants 
{

	public static final String SMALL_ICON_PREFIX			= "small_";
	public static final int IMAGE_CORNER_ROUND_AMOUNT	= 4;
	
	public static final long SPLASH_DISPLAY_TIME				= 500;    //	SPLASH TIME OUT
	/**
	 * 450 * 1000 gives 450000, while the connection timeout on the next line is 400 * 1000, giving
	 * 400000.
	 */
	public static final int SOCKET_TIMEOUT          				= 450 * 1000;    //	group request timeout
	public static final int CONNECTION_TIMEOUT      				= 400 * 1000; 	//	group request timeout
	/**
	 * 10 * 1000 gives 10000, far shorter than CONNECTION_TIMEOUT.
	 */
	public static final int CONNECTION_TIMEOUT2      				= 10 * 1000;
	
	// UI ITEM DIMENS
	public static final int SMALL_IMG_HEIGHT         				= 250;		// ALBUM SMALL IMG HEIGHT 250
	public static final int SMALL_IMG_WIDTH			= 190;
	
	public static final int NETWORK_TIME_OUT         				= 30 * 1000;
	public static final int FIRST_NEGATIVE_INTEGER					= -1;
	/**
	 * SimpleDateFormat pattern with a quoted literal T between date and time and three digits of
	 * milliseconds after the seconds; it has no zone field.
	 */
	public static final String DATE_FORMAT 							= "yyyy-MM-dd'T'HH:mm:ss.SSS";
	/**
	 * Uses abbreviated day and month names, an unpadded day of month and a zone name, so parsing
	 * with it depends on the locale's name texts.
	 */
	public static final String DATE_DB_FORMAT 						= "EEE MMM d HH:mm:ss zzz yyyy";
	public static final String FONT_PATH 							= "fonts/Franchise-Bold.ttf";
	public static final String VIDEO_FORMAT 						= ".mp4";
	public static final String DATE_FORMAT_SYCN 					= "HH:mm:ss a dd-MM-yyyy";
	public static final String DATE_FOR_PULL							= "dd/MM/yyyy HH:mm a";

	//CREATED TIME
	public static final String CREATED_TIME =  "createdAt";
	public static final String DUE_DATE = "dueDate";
	public static final String COUNT_COMMENT =  "commentCount";
	public static final String COUNT_OFFER =  "offerCount";
	public static final String ADDITIONAL_COST = "additionalCost";
	public static final String PRICE  =  "price";
	
	
	//FILE FORMATE
	public static final String USER_IMGE_TYPE_JPG 	= ".jpg";
	public static final String USER_IMGE_TYPE_PNG 	= ".png";
	/**
	 * Non-final static, so it is one app-wide value that any class can overwrite; it starts empty
	 * until some caller assigns it.
	 */
	public static String CURRENT_USER_ID				= "";
	
	public static final String FACEBOOK_APP_ID				= "YOUR_FACEBOOK_APP_ID";
	
	/*
	 * PREFRANCE KEY & VALUE USE IN WHOLE APP
	 * 
	 * */
	public static class Prefs
	{
		public static final String SESSION_NAME				 	= "VideoSubscription";
	}
	public static final int LIST_HEADING_VARIABLE   					= -5;
	public static final int DEFAULT_DOWNLOAD_LIMIT					= 2;
	public static final int DEFAULT_DOWNLOAD_LIMIT_FOR_WAITING		= 8;
	public static final String KEY_LOCK_MENU_ITEM						= "lockMenuItem";
	public static final String KEY_FITER_OPTION							= "filter_option";
	public static final String KEY_IS_LOGDIN							= "logedin";
	public static final String KEY_IS_PUSH								= "push";
	public static final String KEY_IS_ADMIN								= "isAdmin";
	public static String CATE_PLACEHOLDER = "categoryPlaceholder";
	/**
	 * Not static, but its only field is a compile-time constant, so
	 * AppConstants.FragmentsIdConstants.VIDEOS_FRAGMENT_ID can be read without any instance.
	 */
	public class FragmentsIdConstants
	{
		public static final int VIDEOS_FRAGMENT_ID 		= 1;
	}
	public static final String KEY_PREVIOUS_USER_ID = "previoususerid";
	// JOB STATUS
	public static final String JOB_STATUS	= "status";
	/**
	 * These labels hold the same strings as PA_ASSIGN, PA_COMPLETED and PA_OPEN below, so equals
	 * comparisons match across both sets.
	 */
	public static final String JOB_STATUS_Assign	= "Assigned";
	public static final String JOB_STATUS_Complet	= "Completed";
	public static final String JOB_STATUS_Open	= "Open";
	 
	public static final String KEY_USER_ID							= "userid";
	public static final String KEY_USER_AUTH_KEY							= "authkey";
	public static final String KEY_USER_FNAME							= "fname";
	public static final String KEY_USER_LNAME							= "lname";
	public static final String KEY_USER_EMAIL							= "email";
	public static final String KEY_USER_ABOUT							= "about";
	public static final String KEY_USER_PHONE							= "phone";
	public static final String KEY_USER_LAT							= "lat";
	public static final String KEY_USER_LON							= "lon";
	public static final String KEY_USER_DISPLAY_NAME 					= "display_name";
	public static final String KEY_USER_NAME							= "name";
	public static final String KEY_USER_PASSWORD 						= "password";
	public static final String KEY_USER_AURL							= "avatar";
	public static final String KEY_CURRENT_POSITION							= "currentPosition";
	public static final String KEY_USER_LOCATION							= "location";
	public static final String KEY_USER_IS_SUBSCRIBED					= "isSubscribed";
	// POST VARIABLE
	public static final String PA_NUMOF_POST_TASK				= "numberOfPostTask";
	public static final String PA_NUMOF_COMPLETE_TASK				= "numberOfCompleteTask";
	public static final String PA_NUMOFRUN_TASK						= "numberOfRunTask";
	public static final String PAYMENT_METHOD						= "paymentMethod";
	public static final String PA_RATING				= "rating";
	public static final String NUM_HOURS										= "numberOfHours";

	//USER VARIBALE
	public static final String PA_USER_BY_RATE			= "userByRate";
	public static final String PA_RATE_HELPER			= "priceHelper";
	public static final String PA_REQUEST_HELPER			= "requestHelper";
	public static final String USER_HELPER			= "userHelper";
	public static final String ISHOURLY			= "isHourly";
	public static final String PA_PAYPAL_ACCOUNT			= "paypalAccount";
	
	//CATEGORY
	public static final String CATEGORY_HOME	= "Home Services";
	public static final String CATEGORY_WORK	= "Yard Work";
	public static final String CATEGORY_PET	= "Pets";
	public static final String CATEGORY_AUTO	= "Automobile";
	public static final String CATEGORY_SCHOOL	= "School";
	public static final String CATEGORY_OFFICE	= "Office work";
	public static final String CATEGORY_COMPUTER	= "Computer/Internet";
	public static final String CATEGORY_MARK	= "Marketing";
	public static final String CATEGORY_FOOD	= "Food!";
	public static final String CATEGORY_OTHER	= "other";
	
	
	//STATUS
	public static final String PA_COMPLETED			= "Completed";
	public static final String PA_AWAIT				= "Await";
	public static final String PA_PAYMENT				= "Payment";
	public static final String PA_OPEN				= "Open";
	public static final String PA_ASSIGN				= "Assigned";
	public static final String PA_RATED				= "Reviewed";
	public static String PRICE_HOURS	= "pricePerHour";
	
	
	
	/**
	 * Instance fields, not static: each AppConstants object has its own copy, starting at tab
	 * indices 0, 1 and 2.
	 */
	public int FOOTER_TAB_POSTS			= 0;
	public int FOOTER_TAB_SEARCH			= 1;
	public int FOOTER_TAB_NOTIFY			= 2;
	
	//PREFERANCES VARIABLE
	public static final String PREF_KEY						= "user_prefrances";
	/**
	 * PREF_LOC and PREF_DIS share the key "dis", so reads and writes through either name touch the
	 * same stored entry.
	 */
	public static final String PREF_LOC						= "dis";
	public static final String PREF_DIS						= "dis";
	public static final String PREF_SORT						= "sort";
	public static final String PREF_TASK						= "task";
	public static final String PREF_TASK_TYPE				= "type";
	
	//OTHER TYPE
	public boolean IS_POSTS_REFRESH							= false;
	public static final String IsOnline						= "isOnline";
	/**
	 * Starts at -1, outside the 0 to 2 range of the tab indices above.
	 */
	public int FOOTER_TAB_SELECTED							= -1;
	
	
	/**
	 * ENUM 
	 */
	public static enum MESSAGE_KEYS
	{
		DIALOG_BODY("body"),
		DIALOG_HEADER("title"),
		MESSAGE_BUNDLE("budle");
		
		private String _message_key						= "";
		
		private MESSAGE_KEYS(String action)
		{
			_message_key						= action;
		}
		
		public String getKey()
		{
			return _message_key;
		}
	}
	
	/**
	 * Empty nested class with no members.
	 */
	public static class AppConstParse
	{
	}
	
	
}
