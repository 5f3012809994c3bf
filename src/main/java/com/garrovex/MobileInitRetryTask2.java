package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Checks SDK initialisation for type. MobileInitRetryHandler2 then either continues the payment or
 * calls loadRelated again.
 */
final class MobileInitRetryTask2 extends AsyncTask<String, Void, String> {

	public MobileInitRetryTask2(ShitingActivityNotification activity, int type, Context context, int amount) {
		this.activity = activity;
		this.type = type;
		this.context = context;
		this.amount = amount;
	}

	final ShitingActivityNotification activity;
	Handler handler = new MobileInitRetryHandler2(this);
	int type;
	Context context;
	int amount;

	@Override
	protected String doInBackground(String... params) {
		activity.mobileService.checkMobileInit(context, handler, type);
		return "";
	}

}
