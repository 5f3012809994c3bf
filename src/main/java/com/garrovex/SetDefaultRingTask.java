package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;

/**
 * 设置默认镙的线程类
 * 
 * 
 */
final class SetDefaultRingTask extends AsyncTask {
	/**
	 * 获取我的镙的主类
	 */
	final MyCailingActivity activity;

	private Context context;

	private String ringId;

	/**
	 * The handler binds to the looper of the thread that constructs this task, so the reply is
	 * handled there and not on the background thread.
	 */
	Handler handler = new SetDefaultRingHandler(this);

	public SetDefaultRingTask(MyCailingActivity activity, Context context,
			String id) {

		this.activity = activity;

		this.context = context;

		this.ringId = id;

	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataService dataService = MyCailingActivity.dataService;

		dataService.getRingtonesByPhone(handler, 10004, ringId, "");

		return "";
	}
}
