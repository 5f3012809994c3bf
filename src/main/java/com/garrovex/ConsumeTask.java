/*
 * Reports one listen of a RingtoneItem in the background by passing it to the data helper's
 * sendListenCount. No handler is given, so no result comes back to the activity.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.RingtoneItem;

/**
 * 上报试听次数任务
 */
final class ConsumeTask extends AsyncTask {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 试听的彩铃
	 */
	private RingtoneItem request;

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 * @param context
	 * @param request
	 */
	public ConsumeTask(ShitingActivity activity, Context context,
			RingtoneItem request) {
		super();
		this.activity = activity;
		this.context = context;
		this.request = request;
	}

	/**
	 * 进行任务
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		ShitingActivity.dataHelper.sendListenCount(request);
		return "";
	}
}
