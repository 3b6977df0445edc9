/*
 * Gives subclasses a toolbar taken from the activity's layout. initHeader looks up R.id.toolbar
 * and sets its title, and backEnable then adds a back icon. initHeader must run after
 * setContentView and before backEnable, since backEnable uses the toolbar and mContext it stores.
 */
package com.torvalio.game;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.jalbevik.ggirlmakeup.R;

public class BaseActivity extends ActionBarActivity
{
	
	public Toolbar toolbar;
	Context mContext;
	
	protected void initHeader(Activity act, String header)
	{
		mContext = act;
		toolbar = (Toolbar) act.findViewById(R.id.toolbar);
		toolbar.setTitle(header);
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {

		// Returning true marks every menu item click as handled.
		return true;
		}
		});
		
	}
	
	public void backEnable()
	{
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
	
		// Set click listener
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				Toast.makeText(mContext, "back", Toast.LENGTH_SHORT).show();
		}
		});
	}

}
