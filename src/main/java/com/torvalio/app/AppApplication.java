/*
 * Sets up the Parse backend once per process, before any activity runs. It turns on the local
 * datastore, reads the server from a string resource, and enables an automatic user. It also sets
 * a default ACL and saves the device installation in the background.
 */
package com.torvalio.app;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.jalbevik.ggirlmakeup.R;

public class AppApplication extends Application
{

	@Override
	public void onCreate()
	{
		super.onCreate();
		Parse.enableLocalDatastore(this);
		initParseClasses();
		Parse.initialize(new Parse.Configuration.Builder(this)
				.server(getString(R.string.parse_server_url))
				.enableLocalDataStore()
				.build());
		ParseUser.enableAutomaticUser();
		ParseACL defaultACL = new ParseACL();
		// The true argument adds read and write access for the current user to the empty default
		// ACL applied to new objects.
		ParseACL.setDefaultACL(defaultACL, true);
		setParseInstallation();

	}

	void setParseInstallation()
	{
		// Save the current installation
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		installation.saveInBackground();
	}

	public void initParseClasses()
	{

	}
}
