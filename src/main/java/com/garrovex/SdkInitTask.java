package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Sdk初始化任务
 */
final class SdkInitTask extends AsyncTask {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * 业务ID
	 */
	int actionId;

	/**
	 * 会员等级
	 */
	int level;

	/**
	 * 上下文
	 */
	Context context;

	/**
	 * Handler
	 */
	Handler handler = new SdkInitHandler(this);

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 * @param actionId
	 *            业务ID
	 * @param context
	 * @param level
	 */
	public SdkInitTask(ShitingActivity activity, int actionId, Context context,
			int level) {
		super();
		this.activity = activity;
		this.actionId = actionId;
		this.context = context;
		this.level = level;
	}

	/**
	 * 进行任务
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		// actionId is passed along, and SdkInitHandler reads it back from msg.what, so
		// checkMobileInit must put it there. level stays on this task for the follow-up request.
		activity.mobileService.checkMobileInit(context, handler, actionId);
		return "";
	}

}
