/*
 * Offers two play buttons, each opening PortraitActivity with a fixed game link in the "url"
 * extra, plus a help button. Games are started for a result, so returning from either one triggers
 * an interstitial ad.
 */
package com.torvalio.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvalio.utils.UtilsAds;
import com.jalbevik.ggirlmakeup.R;
import com.startapp.android.publish.StartAppSDK;

public class GirlGameActivity extends Activity
{

	/**
	 * Request code shared by both games; onActivityResult ignores it, as well as the result code.
	 */
	int Result = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.girl_activity);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		// Set up in onCreate, before any game can return and ask for an ad to be shown.
		UtilsAds.interstitialAds(this);

		findViewById(R.id.btnPlay1).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent in = new Intent(GirlGameActivity.this, PortraitActivity.class);
				in.putExtra("url", "http://games.softgames.de/makeup/?p=boatbrowser2");
				startActivityForResult(in, Result);
			}
		});

		findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent in = new Intent(GirlGameActivity.this, PortraitActivity.class);
				in.putExtra("url", "http://games.softgames.de/takemeout/?p=boatbrowser2");
				startActivityForResult(in, Result);

			}
		});
		findViewById(R.id.btn_bottom).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent in2 = new Intent(GirlGameActivity.this, HelpStartGame.class);
				startActivity(in2);

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Runs whenever a started game finishes, including when the user simply backs out of it.
		super.onActivityResult(requestCode, resultCode, data);
		// show ads
		UtilsAds.interstitialAdsShow1();
	}

}
