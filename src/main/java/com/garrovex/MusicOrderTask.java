/*
 * Places the order for the static currentMusic off the UI thread, sending the IMSI and level given
 * at construction together with the song's price and music id.
 */
package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * Calls buyRingtone with request code 10002; the result is delivered to MusicOrderHandler.
 */
final class MusicOrderTask extends AsyncTask<String, Void, String> {

	public MusicOrderTask(ShitingActivityNotification activity, String imsi, int level) {
		this.activity = activity;
		this.imsi = imsi;
		this.level = level;
	}

	final ShitingActivityNotification activity;
	Handler handler = new MusicOrderHandler(this);
	private String imsi;
	private int level;

	@Override
	protected String doInBackground(String... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： "
				+ (ShitingActivityNotification.currentMusic).getMusicId());

		// currentMusic must be set and getPrice must hold a decimal integer; non-numeric text
		// makes parseInt throw NumberFormatException before buyRingtone is reached.
		activity.dataHelper.buyRingtone(handler, 10002, imsi,
				level, Integer
						.parseInt((ShitingActivityNotification.currentMusic)
								.getPrice()),
				(ShitingActivityNotification.currentMusic)
						.getMusicId());
		return "";
	}

}
