/*
 * Builds absolute paths under the device's external storage directory by joining it with one fixed
 * base folder and a subfolder name. The methods only compose a String or File and none creates
 * directories, so a returned path may not exist yet. Each call reads
 * Environment.getExternalStorageDirectory() again, so results follow that value at call time.
 */
package com.torvalio.utils;

import android.os.Environment;

import java.io.File;

public class AppFolders 
{

	public static final String TAG					= "AppFolders";
	/**
	 * Starts and ends with a slash, so appending it to the storage directory puts one separator at
	 * each join, and folder names can be appended directly.
	 */
	public static final String FILE_PATH_BASE		= "/Android/data/com.oxknocks/.files/";

	//SUB FOLDER OF FILE
	public static final String THUMBS					= "thumbs";
	/**
	 * Appended as a name with no trailing slash, giving .../.files/.video rather than a folder
	 * path ending in a slash.
	 */
	public static final String VIDEO_FILE_PATH		= FILE_PATH_BASE+".video";
	public static final String USER_IMAGE_FOLDER	= ".users/";
	public static final String ALBUM_IMAGE_FOLDER	= ".album/";
	public static final String POST_IMAGE_FOLDER	 = ".posts/";
	public static final String HIDDEN_FOLDER			= ".temp/";
	
	public static final String IMAGE_FILE_PATH		= FILE_PATH_BASE+".images";
	public static final String AUDIO_FILE_PATH		= FILE_PATH_BASE+".audio";
	
	
	public static String getHiddenFolderPath()
	{
		// Concatenating the File with strings uses its toString, giving
		// <storage>/Android/data/com.oxknocks/.files/.temp/.
		return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+HIDDEN_FOLDER;
	}
	
	public static String getUserImageFolder()
	{
		return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+USER_IMAGE_FOLDER;
	}
	
	public static String getAlbumImageFolder()
	{
		return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+ALBUM_IMAGE_FOLDER;
	}
	
	public static String getPostImageFolder()
	{
		return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+POST_IMAGE_FOLDER;
	}
	

	public static String getBasePath()
	{
		final StringBuilder strBuilBase = new StringBuilder();
		strBuilBase.append(Environment.getExternalStorageDirectory().toString());
		strBuilBase.append(FILE_PATH_BASE);
		return strBuilBase.toString();
	}	

	public static File getFileBasePath()
	{
		final StringBuilder strBuilBase = new StringBuilder();
		strBuilBase.append(Environment.getExternalStorageDirectory().toString());
		strBuilBase.append(FILE_PATH_BASE);
		return new File(strBuilBase.toString());
	}	

	public static File getImageFilePath()
	{
		final StringBuilder strBuil = new StringBuilder();
		strBuil.append(Environment.getExternalStorageDirectory().toString());
		strBuil.append(IMAGE_FILE_PATH);
		return new File(strBuil.toString());
	}	

	public static File getAudioFilePath()
	{
		final StringBuilder strBuilAudio = new StringBuilder();
		strBuilAudio.append(Environment.getExternalStorageDirectory().toString());
		strBuilAudio.append(AUDIO_FILE_PATH);
		return new File(strBuilAudio.toString());
	}	

	public static File getVideoFilePath()
	{
		final StringBuilder strBuilVideo = new StringBuilder();
		strBuilVideo.append(Environment.getExternalStorageDirectory().toString());
		strBuilVideo.append(VIDEO_FILE_PATH);
		return new File(strBuilVideo.toString());
	}	
	
	public static String getTempImageFolder()
	{
			// TEMP_IMAGE_FOLDER is declared further down; a method body may use a later static
			// constant, so declaration order here does not matter.
			return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+TEMP_IMAGE_FOLDER;
	}
	
	public static String getUserThumbnailPath()
	{
		// THUMBS has no trailing slash, so unlike the other folder getters this path does not end
		// in a separator.
		return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+THUMBS;
	}

		public static String getFileFolder()
		{
			return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+TEMP_COMIC_FOLDER;
		}
	
		
	public static final String TEMP_IMAGE_FOLDER	= ".temp_image/";
	public static final String TEMP_COMIC_FOLDER		= "comic_files/";
	public static final String TEMP_COMIC_IMG_NAME	= ".comic_images/";
	/**
	 * Same value as TEMP_COMIC_FOLDER.
	 */
	public static final String BASE_PATH			= "comic_files/";
	public static String getHiddenFileFolder()
	{
		// Nests the comic folder inside the hidden temp folder, giving a path ending in
		// .../.files/.temp/comic_files/.
		return Environment.getExternalStorageDirectory()+FILE_PATH_BASE+HIDDEN_FOLDER+TEMP_COMIC_FOLDER;
	}
	
	
	
}
