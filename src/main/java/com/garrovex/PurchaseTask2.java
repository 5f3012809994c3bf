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
	private String userToken;
	RingtoneItem music;
	private int position;
	Handler handler = new PurchaseHandler(this);

	public PurchaseTask2(RecommendAdapter adapter,
			Context context, String userToken, RingtoneItem music,
			int position) {
		this.adapter = adapter;
		this.context = context;
		this.userToken = userToken;
		this.music = music;
		this.position = position;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Price is sent as an int, so music must hold digits only. Any other text throws
		// NumberFormatException on the worker thread. position carries the code MobileInitHandler3
		// hands over.
		RecommendAdapter.serverHelper.openSpecialAndBuy(handler, 30002,
				userToken, position, Integer.parseInt(music.getPrice()),
				music.getMusicId());
		return "";
	}

}
