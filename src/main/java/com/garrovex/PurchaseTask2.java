package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

/**
 * 平台调用任务
 * 
 */
final class PurchaseTask2 extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	Context context;
	private String imsi;
	RingtoneItem music;
	private int level;
	Handler handler = new PurchaseHandler(this);

	public PurchaseTask2(RecommendAdapter adapter,
			Context context, String imsi, RingtoneItem music,
			int level) {
		this.adapter = adapter;
		this.context = context;
		this.imsi = imsi;
		this.music = music;
		this.level = level;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Price is sent as an int, so music must hold digits only. Any other text throws
		// NumberFormatException on the worker thread. level carries the member level
		// MobileInitHandler3 hands over.
		RecommendAdapter.serverHelper.openSpecialAndBuy(handler, 30002,
				imsi, level, Integer.parseInt(music.getPrice()),
				music.getMusicId());
		return "";
	}

}
