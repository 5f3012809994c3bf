/*
 * Calls RingtoneApi.openSuperMember for the IMSI on a background thread. A ResultDispatcher tagged
 * with mode delivers the answer to a TeHuiResultHandler, which passes it to owner.showResult. The
 * request sends only the IMSI, not the item.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;
import com.garrovex.api.RingtoneItem;

/**
 * 只开通特惠会员（openSuperMember），结果交给 TeHuiResultHandler，msg.what 为 mode
 */
final class TeHuiSubscribeTask extends AsyncTask {
	final TeHuiDialog owner;
	Handler handler;
	Context context;
	int mode;
	String imsi;
	RingtoneItem item;

	public TeHuiSubscribeTask(TeHuiDialog owner, Context context, int mode, String imsi, RingtoneItem item) {
		this.owner = owner;
		this.context = context;
		this.mode = mode;
		this.imsi = imsi;
		this.item = item;
		handler = new TeHuiResultHandler(owner);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(DataService)开通特惠");
		new ResultDispatcher(handler, mode).dispatch(new RingtoneApi().openSuperMember(imsi));
		return "";
	}
}
