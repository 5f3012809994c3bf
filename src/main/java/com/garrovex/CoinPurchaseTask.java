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
	 * token
	 */
	private String token;
	/**
	 * 业务金额
	 */
	private int amount;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            宿主
	 * @param token
	 *            token
	 * @param amount
	 *            业务金额
	 */
	public CoinPurchaseTask(ShitingActivity activity, String token, int amount) {
		super();
		this.activity = activity;
		this.token = token;
		this.amount = amount;
	}

	/**
	 * 进行任务
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： "
				+ ShitingActivity.musicBean.getMusicId());

		// 10003 must match the action id that routes to this task. The price must be plain integer
		// text, otherwise parseInt throws before the request is sent and the handler gets no
		// message.
		ShitingActivity.dataHelper.openSpecialAndBuy(handler, 10003, token,
				amount,
				Integer.parseInt(ShitingActivity.musicBean.getPrice()),
				ShitingActivity.musicBean.getMusicId());

		return "";
	}

}
