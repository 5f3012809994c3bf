/*
 * Requests the user's music list for the given imsi on a background thread. ResultDispatcher posts
 * it with code 10002 to LocalQueryHandler, which reads activity, context and imsi from this task
 * to continue the chain.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

/**
 * 获取个人铃音库
 */
final class LocalQueryTask extends AsyncTask {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	Handler handler = new LocalQueryHandler(this);

	Context context;

	String imsi;

	public LocalQueryTask(MyCailingActivity activity, Context context,
			String imsi) {
		this.activity = activity;

		this.context = context;

		this.imsi = imsi;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		new ResultDispatcher(handler, 10002).dispatch(new RingtoneApi()
				.getUserMusicList(imsi));

		return "";
	}
}
