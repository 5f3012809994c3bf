/*
 * Calls initMobile on the activity's mobile service from a background thread and hands it a
 * MobileInitResultHandler built with this task, so that handler can read type, level, activity and
 * context.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Initialises the mobile SDK in the background; MobileInitResultHandler then starts the task
 * chosen by type, with level.
 */
final class MobileInitTask10 extends AsyncTask<String, Void, String> {

	public MobileInitTask10(ShitingActivityNotification activity, Context context,
			int type, int level) {
		this.activity = activity;
		this.context = context;
		this.type = type;
		this.level = level;
	}

	int type;
	int level;
	final ShitingActivityNotification activity;
	Handler handler = new MobileInitResultHandler(this);
	Context context;

	private String initMobileSdk() {
		// If initMobile throws, the error is only logged; nothing here sends a message to handler
		// or enables the confirm button again.
		try {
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
