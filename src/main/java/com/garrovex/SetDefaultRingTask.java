/*
 * Requests the phone's ringtone data in the background with code 10004 and an empty last argument.
 * SetDefaultRingHandler then applies the answer to the activity's list.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;

/**
 * 获取当前默认彩铃的线程类
 * 
 * 
 */
final class SetDefaultRingTask extends AsyncTask {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	private Context context;

	private String imsi;

	Handler handler = new SetDefaultRingHandler(this);

	public SetDefaultRingTask(MyCailingActivity activity, Context context,
			String imsi) {

		this.activity = activity;

		this.context = context;

		this.imsi = imsi;

	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataService.getRingtonesByPhone(handler, 10004, imsi, "");

		return "";
	}
}
