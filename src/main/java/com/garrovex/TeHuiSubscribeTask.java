package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.ResultMessage;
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
	String number;
	RingtoneItem listener;

	public TeHuiSubscribeTask(TeHuiDialog owner, Context context, int mode, String number, RingtoneItem listener) {
		this.owner = owner;
		this.context = context;
		this.mode = mode;
		this.number = number;
		this.listener = listener;
		handler = new TeHuiResultHandler(owner);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(DataService)开通特惠");
		new ResultDispatcher(handler, mode).dispatch((ResultMessage) new RingtoneApi().openSuperMember(number));
		return "";
	}
}
