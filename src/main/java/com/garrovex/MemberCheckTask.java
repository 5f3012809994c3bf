package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 会员查询任务
 */
final class MemberCheckTask extends AsyncTask {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 上下文
	 */
	Context context;

	/**
	 * Handler
	 */
	Handler handler = new MemberCheckHandler(this);

	/**
	 * imsi
	 */
	private String imsi;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 * @param context
	 *            上下文
	 * @param imsi
	 *            imsi
	 */
	public MemberCheckTask(ShitingActivity activity, Context context, String imsi) {
		// Create this task on the UI thread. The handler field is built here, and it later shows
		// dialogs and starts playback.
		super();
		this.activity = activity;
		this.context = context;
		this.imsi = imsi;
	}

	/**
	 * 进行任务
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// Runs on a worker thread. The result reaches MemberCheckHandler; this task does not use
		// the return value.
		ShitingActivity.dataHelper.checkSpecialOpen(handler, imsi);
		return "";
	}

}
