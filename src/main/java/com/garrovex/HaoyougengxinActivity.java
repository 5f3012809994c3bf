/*
 * Shows the friends-update list. onCreate stores the intent's extras in static fields and attaches
 * an empty adapter. It then starts FriendsUpdateTask with this activity, so that task's handler
 * fills the adapter when the reply arrives.
 */
package com.garrovex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.woweigekuang.R;

/**
 * 好友更新：列出好友正在用的彩铃，点一行试听（HaoyougengxinAdapter）。
 */
public class HaoyougengxinActivity extends Activity {

	/** 与 ShitingActivityNotification 相同的 "isOwner" / "defaultString"，行点击时带给试听页 */
	public static boolean isOwner;
	public static String defaultText;

	ListView listView;
	HaoyougengxinAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haoyougengxinmain);

		// A missing isOwner extra defaults to true; a missing defaultString leaves defaultText
		// null.
		isOwner = getIntent().getBooleanExtra("isOwner", true);
		defaultText = getIntent().getStringExtra("defaultString");

		listView = (ListView) findViewById(R.id.haoyougengxin_list);
		adapter = new HaoyougengxinAdapter(this);
		listView.setAdapter(adapter);

		new FriendsUpdateTask(this).execute(new String[] { "" });
	}
}
