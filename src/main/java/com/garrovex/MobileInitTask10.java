package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Initialises the mobile SDK in the background; MobileInitResultHandler then starts the task
 * chosen by type, with amount.
 */
final class MobileInitTask10 extends AsyncTask<String, Void, String> {

	public MobileInitTask10(ShitingActivityNotification activity, Context context,
			int code, int num) {
		this.activity = activity;
		this.context = context;
		type = code;
		amount = num;
	}

	int type;
	int amount;
	final ShitingActivityNotification activity;
	Handler handler = new MobileInitResultHandler(this);
	Context context;

	private String initMobileSdk() {
		try {
			// Exceptions are only logged, and an empty string is returned either way.
			activity.mobileService.initMobile(context, handler);
		} catch (Exception e) {
			System.out.println("(DaogouActivity)移动端初始化--异常失败");
		}
		return "";
	}

	@Override
	protected String doInBackground(String... params) {
		return initMobileSdk();
	}

}
