/*
 * Starts mobile initialization through FriendsLingshengActivity.mobileService.initMobile on a
 * background thread. The result reaches MobileInitHandler2 through the handler built in the
 * constructor.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

//移动初始化
final class MobileInitTask2 extends AsyncTask {
	Handler handler;
	final FriendsLingshengActivity activity;
	Context context;

	// 构造函数
	public MobileInitTask2(FriendsLingshengActivity activity, Context context) {
		this.handler = new MobileInitHandler2(this);
		this.activity = activity;
		this.context = context;

	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return initMobile();

	}

	// 移动初始化
	private String initMobile() {
		try {
			FriendsLingshengActivity.mobileService.initMobile(context, handler);
		} catch (Exception e) {
			// Exceptions are caught and only printed, and the task still returns an empty string.
			System.out.println("(DaogouActivity)移动端初始化--异常失败");
		}
		return "";
	}

}
