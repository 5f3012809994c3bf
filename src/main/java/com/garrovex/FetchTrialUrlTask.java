/*
 * Runs the trial-listen lookup for one ringtone off the main thread, passing its music id and the
 * imsi. The result arrives at FetchTrialUrlHandler, which updates this same ring.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * 获取试听地址
 * 
 * 
 */
final class FetchTrialUrlTask extends AsyncTask {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	RingtoneItem ring;

	String imsi;

	/**
	 * The handler is created when the task is constructed, so it binds to the constructing
	 * thread's Looper.
	 */
	Handler handler = new FetchTrialUrlHandler(this);

	Context context;

	public FetchTrialUrlTask(MyCailingActivity activity, Context context,
			String imsi, RingtoneItem ring) {
		this.activity = activity;

		this.context = context;

		this.imsi = imsi;

		this.ring = ring;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataService.getTrialUrl(handler, imsi, ring.getMusicId());

		return "";
	}
}
