package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * 订购任务
 */
final class OrderTask extends AsyncTask {

	/**
	 * 宿主
	 */
	final ShitingActivity activity;

	/**
	 * Handler
	 */
	Handler handler = new OrderHandler(this);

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
	public OrderTask(ShitingActivity activity, String imsi, int level) {
		super();
		this.activity = activity;
		this.imsi = imsi;
		this.level = level;
	}

	/**
	 * 进行操作
	 */
	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： "
				+ ShitingActivity.musicBean.getMusicId());

		// 10002 is the action id that routes to this task. The price must be integer text,
		// otherwise parseInt throws before buyRingtone runs and OrderHandler receives nothing.
		ShitingActivity.dataHelper.buyRingtone(handler, 10002, imsi, level,
				Integer.parseInt(ShitingActivity.musicBean.getPrice()),
				ShitingActivity.musicBean.getMusicId());

		return "";
	}

}
