/*
 * Runs the special-offer query for the given imsi in the background. TrialButtonHandler receives
 * the answer and configures the button and activity passed in here.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

import com.garrovex.api.DataService;

/**
 * 查询后设置特惠按钮的线程类
 * 
 * 
 */
final class TrialButtonTask extends AsyncTask {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	private String imsi;

	Button button;

	Handler handler = new TrialButtonHandler(this);

	Context context;

	public TrialButtonTask(MyCailingActivity activity, Context context,
			String imsi, Button button) {
		this.activity = activity;

		this.context = context;

		this.imsi = imsi;

		this.button = button;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataService.checkSpecialOpen(handler, imsi);

		return "";
	}
}
