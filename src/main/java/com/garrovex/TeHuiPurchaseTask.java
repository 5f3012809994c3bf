/*
 * Calls DataService.openSpecialAndBuy on a background thread, with mode becoming msg.what. The
 * TeHuiResultHandler is built in the constructor, so it is bound to the looper of the thread that
 * creates the task. That thread must be the main thread for showResult to touch views.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * 开通特惠并订购彩铃（openAndBuy），结果交给 TeHuiResultHandler，msg.what 为 mode
 */
final class TeHuiPurchaseTask extends AsyncTask {
	final TeHuiDialog owner;
	Handler handler;
	Context context;
	int mode;
	String imsi;
	RingtoneItem item;

	public TeHuiPurchaseTask(TeHuiDialog owner, Context context, int mode, String imsi, RingtoneItem item) {
		this.owner = owner;
		this.context = context;
		this.mode = mode;
		this.imsi = imsi;
		this.item = item;
		handler = new TeHuiResultHandler(owner);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// 特惠框只在特惠等级为 2 时弹出，等级按 2 传给服务器；价格必须是整数文本
		DataService.openSpecialAndBuy(handler, mode, imsi, 2, Integer.parseInt(item.getPrice()), item.getMusicId());
		return "";
	}
}
