/*
 * Starts mobile-side init in the background with a MobileInitHandler7 built from this task. The
 * handler can then read type, ring and activity to decide what to run next.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

/**
 * 移动端初始化
 */
final class MobileInitTask7 extends AsyncTask {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	Handler handler = new MobileInitHandler7(this);

	/**
	 * 上下文，此指对象
	 */
	Context context;

	/**
	 * 类型 10002、10003（试听）、10004
	 */
	int type;

	/**
	 * 彩铃对象
	 */
	RingtoneItem ring;

	public MobileInitTask7(MyCailingActivity activity, Context context,
			int type, RingtoneItem ring) {
		this.activity = activity;

		this.context = context;

		this.type = type;

		this.ring = ring;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return initMobile();
	};

	/**
	 * 移动端初始化
	 */
	private String initMobile() {
		// The catch only prints a log line and posts nothing to handler itself.
		try {
			DataServiceCmomp.initMobile(context, handler);
		} catch (Exception exception) {
			System.out.println("(DaogouActivity)移动端初始化--异常失败");
		}
		return "";
	}
}
