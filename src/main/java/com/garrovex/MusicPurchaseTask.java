/*
 * Submits the special-offer open-and-buy request with request code 10003 off the UI thread,
 * passing the IMSI, the level, the current song's price parsed as an int and its music id.
 */
package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

final class MusicPurchaseTask extends AsyncTask<String, Void, String> {

	public MusicPurchaseTask(ShitingActivityNotification activity, String imsi, int level) {
		this.activity = activity;
		this.imsi = imsi;
		this.level = level;
	}

	final ShitingActivityNotification activity;
	Handler handler = new MusicPurchaseHandler(this);
	private String imsi;
	private int level;

	@Override
	protected String doInBackground(String... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： "
				+ (ShitingActivityNotification.currentMusic).getMusicId());
		// currentMusic is read when the task runs, so it must still be the song being bought at
		// that point.
		activity.dataHelper.openSpecialAndBuy(handler, 10003,
				imsi, level,
				Integer
						.parseInt((ShitingActivityNotification.currentMusic)
								.getPrice()),
				(ShitingActivityNotification.currentMusic)
						.getMusicId());

		return "";
	}
}
