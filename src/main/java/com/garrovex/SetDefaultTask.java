/*
 * Sets a ringtone as default off the main thread. The RingtoneApi call runs synchronously in
 * doInBackground, and its result is passed to a ResultDispatcher tagged 10003. That dispatcher was
 * built around this task's SetDefaultHandler, which can read the button, musicId and position held
 * here.
 */
package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

import com.garrovex.api.RingtoneApi;
import com.garrovex.api.ResultDispatcher;

/**
 * 设置默认彩铃
 * 
 * 
 */
final class SetDefaultTask extends AsyncTask {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	private Handler handler = new SetDefaultHandler(this);

	private String imsi;

	Button button;

	String musicId;

	int position;

	public SetDefaultTask(MyRingAdapter adapter, String imsi, Button button,
			String musicId, int position) {
		this.adapter = adapter;

		this.imsi = imsi;

		this.button = button;

		this.musicId = musicId;

		this.position = position;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		/**
		 * 设置彩铃流程
		 */
		System.out.println("(DataService)开始调用本地设置默认彩铃流程");

		final ResultDispatcher resultDispatcher = new ResultDispatcher(handler,
				10003);

		resultDispatcher.dispatch(new RingtoneApi().setDefaultMusic(imsi, musicId));

		return "";
	}
}
