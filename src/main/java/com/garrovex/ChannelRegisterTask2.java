package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.RingtoneItem;

/**
 * Sends item through sendListenCount off the UI thread; no handler receives a result.
 */
final class ChannelRegisterTask2 extends AsyncTask<String, Void, String> {

	public ChannelRegisterTask2(ShitingActivityNotification activity,
			Context context, RingtoneItem tag) {
		this.activity = activity;
		this.context = context;
		item = tag;
	}

	private Context context;
	private RingtoneItem item;
	final ShitingActivityNotification activity;

	@Override
	protected String doInBackground(String... params) {
		activity.dataHelper.sendListenCount(item);
		return "";
	}

}
