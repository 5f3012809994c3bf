package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

import com.garrovex.api.DataService;

/**
 * 查询后设置试听按钮的线程类
 * 
 * 
 */
final class TrialButtonTask extends AsyncTask {
	/**
	 * 获取我的镙的主类
	 */
	final MyCailingActivity activity;

	private String ringId;

	Button button;

	Handler handler = new TrialButtonHandler(this);

	Context context;

	public TrialButtonTask(MyCailingActivity activity, Context context,
			String ringId, Button button) {
		this.activity = activity;

		this.context = context;

		this.ringId = ringId;

		this.button = button;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataService dataService = MyCailingActivity.dataService;

		// The reply goes to TrialButtonHandler, which reads button, activity and context from this
		// task, so the constructor must set them.
		dataService.checkSpecialOpen(handler, ringId);

		return "";
	}
}
