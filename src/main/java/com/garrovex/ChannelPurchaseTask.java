/*
 * Asks the data helper, off the UI thread, whether the special offer is open for the IMSI given at
 * construction.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class ChannelPurchaseTask extends AsyncTask<String, Void, String> {

	public ChannelPurchaseTask(ShitingActivityNotification activity, Context context, String imsi) {
		this.activity = activity;
		this.context = context;
		this.imsi = imsi;
	}
	
	private String imsi;
	final ShitingActivityNotification activity;
	Context context;
	/**
	 * ChannelPurchaseHandler reads activity and context from this task to choose the next payment
	 * step.
	 */
	Handler handler = new ChannelPurchaseHandler(this);

	@Override
	protected String doInBackground(String... params) {
		activity.dataHelper.checkSpecialOpen(handler, imsi);
		return "";
	}

}
