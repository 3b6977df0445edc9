/*
 * Shows the game catalogue from the bundled games.xml asset as a thumbnail grid and opens the
 * tapped game in a portrait or landscape player. onCreate fills mList synchronously through
 * xmlReader and wraps it in a GridImageAdapter. The adapter is attached only after a 50 ms post,
 * so screen sizing runs first. A separate worker thread fetches a web page with Jsoup, and a
 * bottom button opens the help pager.
 */
package com.torvalio.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.torvalio.adpter.GridImageAdapter;
import com.torvalio.modle.GameInfo;
import com.torvalio.utils.Utils;
import com.jalbevik.ggirlmakeup.R;
import com.startapp.android.publish.StartAppSDK;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AllGameGridActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener
{
	GridView mGrid;
	ArrayList<GameInfo> mList;

	GridImageAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_activity);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

		mGrid = (GridView) findViewById(R.id.grid_game1);
		findViewById(R.id.btn_bottom).setOnClickListener(this);
		mList = new ArrayList<GameInfo>();
		xmlReader();
		mAdapter = new GridImageAdapter(getBaseContext(), mList);
		
		// Posting to the grid defers this past onCreate; Utils.initScreenSize runs before
		// setAdapter, so any size it stores in Utils.image_size is in place when the first cells
		// are built.
		mGrid.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Utils.initScreenSize(AllGameGridActivity.this);
				mGrid.setAdapter(mAdapter);	
			}
		}, 50);
		
		mGrid.setOnItemClickListener(this);
		// Network access is kept off the main thread, where Android refuses it.
		Thread t = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				parserHTML();
			}
		});

		t.start();
	}
	
	private void parserHTML()
	{
		try
		{
			String website = "http://www.mcpss.com/?PN='News2'&SubP='DNewsStory'&gn=&NewsID=47318&ShowNav=&StoryGroup=Current";

			org.jsoup.nodes.Document doc = Jsoup.connect(website).get();
			Elements el = doc.getElementsByClass("header");
			el.text();
			
		} catch (Exception e)
		{
			Log.wtf("name of activity", "error message to show in log", e);
		}
	}

	/**
	 * xmlReader sends its message during onCreate, before mAdapter exists; the message is handled
	 * only after onCreate returns, by which time mAdapter has been assigned.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			mAdapter.notifyDataSetChanged();
		
		};
	};

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.btn_bottom:
			
			Intent in2 = new Intent(this, HelpStartGame.class);
			startActivity(in2);
		
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
	{
		Intent in = null;
		// The landscape flag picks the player activity; both receive the game link under the "url"
		// extra.
		if (mList.get(pos).landscap)
			in = new Intent(this, LandscapActivity.class);
		else in = new Intent(this, PortraitActivity.class);

		in.putExtra("url", mList.get(pos).url);
		startActivity(in);
	}

	void xmlReader()
	{

		try
		{

			InputStream input = getAssets().open("games.xml");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(input));
			doc.getDocumentElement().normalize();
			NodeList nodeList = doc.getElementsByTagName("item");
			// Each item needs title, description, link and teaserBig children. If one is missing,
			// item(0) is null and the exception ends the loop. Earlier items stay in mList, and no
			// refresh message is sent.
			for (int i = 0; i < nodeList.getLength(); i++)
			{
				GameInfo game = new GameInfo();
				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				game.name = fstElmnt.getElementsByTagName("title").item(0).getTextContent();
				game.desc = fstElmnt.getElementsByTagName("description").item(0).getTextContent();
				game.url = fstElmnt.getElementsByTagName("link").item(0).getTextContent();
				game.thumb = fstElmnt.getElementsByTagName("teaserBig").item(0).getTextContent();
				// Only the presence of a landscape element counts, so an empty <landscape/> still
				// sets the flag.
				if (fstElmnt.getElementsByTagName("landscape").item(0) != null)
					game.landscap = true;
				else game.landscap = false;
				mList.add(game);
			}
			handler.sendEmptyMessage(1);
		} catch (Exception e)
		{
			Log.e("tag", "error " + e);
		}
	}
}
