/*
 * Asks DataServiceCmomp whether mobile init is done for the given type, with results going to a
 * ReinitHandler that holds this task. The handler reuses activity, type and ring to continue or to
 * retry.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

/**
 * 检查移动端初始化，成功后再进行对应的操作，否则重新初始化
 * 
 * 
 */
final class ReinitTask extends AsyncTask {
	/**
	 * 获取我的彩铃的主类
	 */
	final MyCailingActivity activity;

	Handler handler = new ReinitHandler(this);

	/**
	 * 类型 10002、10003（试听）、10004
	 */
	int type;

	/**
	 * 上下文，此指对象
	 */
	Context context;

	/**
	 * 彩铃对象
	 */
	RingtoneItem ring;

	public ReinitTask(MyCailingActivity activity, int type, Context context,
			RingtoneItem ring) {
		this.activity = activity;

		this.type = type;

		this.context = context;

		this.ring = ring;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataServiceCmomp.checkMobileInit(context, handler, type);

		return "";
	}
}
