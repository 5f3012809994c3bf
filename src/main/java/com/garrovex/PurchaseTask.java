/*
 * On a background thread, requests the ringtones held by a phone number through
 * FriendsLingshengActivity.dataHelper.getRingtonesByPhone, passing the caller's imsi and what 0.
 * PurchaseResultHandler, bound to the thread that constructed the task, updates the activity's
 * list.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

//获取好友的彩铃库
final class PurchaseTask extends AsyncTask {
	Handler handler;
	final FriendsLingshengActivity activity;
	private Context context;
	private String imsi;
	private String phoneNumber;

	// 构造函数
	public PurchaseTask(FriendsLingshengActivity activity, Context context, String imsi, String phoneNumber) {
		this.handler = new PurchaseResultHandler(this);
		this.activity = activity;
		this.context = context;
		this.imsi = imsi;
		this.phoneNumber = phoneNumber;
	}

	// 按手机号码获取彩铃库
	@Override
	protected Object doInBackground(Object... arg0) {
		FriendsLingshengActivity.dataHelper.getRingtonesByPhone(this.handler,0,imsi,phoneNumber);
		return "";

	}

}
