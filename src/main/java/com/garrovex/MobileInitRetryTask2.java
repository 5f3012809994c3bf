package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Checks SDK initialisation for type. MobileInitRetryHandler2 then either continues the payment or
 * calls initAndSubmitAction again.
 */
final class MobileInitRetryTask2 extends AsyncTask<String, Void, String> {

	public MobileInitRetryTask2(ShitingActivityNotification activity, int type, Context context, int level) {
		this.activity = activity;
		this.type = type;
		this.context = context;
		this.level = level;
	}

	final ShitingActivityNotification activity;
	Handler handler = new MobileInitRetryHandler2(this);
	int type;
	Context context;
	int level;

	@Override
	protected String doInBackground(String... params) {
		activity.mobileService.checkMobileInit(context, handler, type);
		return "";
	}

}
