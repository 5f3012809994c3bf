/*
 * On a background thread, asks FriendsLingshengActivity.mobileService.checkMobileInit whether
 * mobile initialization is done, passing request id 10002. The answer goes to
 * MobileInitRetryHandler, which is bound to the thread that constructed the task.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

// 移动初始化 检查
final class MobileInitRetryTask extends AsyncTask {
	Handler handler;
	final FriendsLingshengActivity activity;
	Context context;
	int requestId;

	// 构造函数
	public MobileInitRetryTask(FriendsLingshengActivity activity,
			Context context) {
		this.handler = new MobileInitRetryHandler(this);
		this.activity = activity;
		this.context = context;
		this.requestId = 10002;

	}

	// 异步执行
	@Override
	protected Object doInBackground(Object... arg0) {
		FriendsLingshengActivity.mobileService.checkMobileInit(this.context, this.handler,
				this.requestId);
		return "";

	}
}
