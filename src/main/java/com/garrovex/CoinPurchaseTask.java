/*
 * Runs the ringtone purchase off the main thread. doInBackground passes the imsi, the level, and
 * the price and music id of the current ShitingActivity.musicBean to the data helper, together
 * with a CoinPurchaseHandler that receives the outcome.
 */
package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * 彩铃订购任务
 */
final class CoinPurchaseTask extends AsyncTask {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * Handler
	 */
	Handler handler = new CoinPurchaseHandler(this);

	/**
	 * imsi
	 */
	private String imsi;
	/**
	 * 会员等级
	 */
	private int level;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 * @param imsi
	 *            imsi
	 * @param level
	 *            会员等级
	 */
	public CoinPurchaseTask(ShitingActivity activity, String imsi, int level) {
		super();
		this.activity = activity;
		this.imsi = imsi;
		this.level = level;
	}

	/**
	 * 进行任务
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： "
				+ ShitingActivity.musicBean.getMusicId());

		// Action id 10003 is the id that InitHandler and SdkInitHandler route to this task. If the
		// price is not integer text, parseInt throws before the request is sent.
		ShitingActivity.dataHelper.openSpecialAndBuy(handler, 10003, imsi,
				level,
				Integer.parseInt(ShitingActivity.musicBean.getPrice()),
				ShitingActivity.musicBean.getMusicId());

		return "";
	}

}
