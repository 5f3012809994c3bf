package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * Calls buyRingtone with request code 10002; the result is delivered to MusicOrderHandler.
 */
final class MusicOrderTask extends AsyncTask<String, Void, String> {

	public MusicOrderTask(ShitingActivityNotification activity, String num, int type) {
		this.activity = activity;
		musicId = num;
		count = type;
	}

	final ShitingActivityNotification activity;
	Handler handler = new MusicOrderHandler(this);
	private String musicId;
	private int count;

	@Override
	protected String doInBackground(String... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： "
				+ (ShitingActivityNotification.currentMusic).getMusicId());

		// currentMusic must be set, and its price must be a decimal integer string, or parseInt
		// throws.
		activity.dataHelper.buyRingtone(handler, 10002, musicId,
				count, Integer
						.parseInt((ShitingActivityNotification.currentMusic)
								.getPrice()),
				(ShitingActivityNotification.currentMusic)
						.getMusicId());
		return "";
	}

}
