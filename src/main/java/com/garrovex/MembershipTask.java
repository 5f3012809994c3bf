/*
 * Runs the special membership check off the main thread, handing the imsi and a MembershipHandler
 * bound to this task to the shared DataService, which reports back through that handler.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

final class MembershipTask extends AsyncTask {
	/**
	 * Handler() binds to the Looper of the constructing thread, so the task has to be created on a
	 * thread with a Looper.
	 */
	Handler handler = new MembershipHandler(this);
	final RecommendAdapter adapter;
	RingtoneItem item;
	Context context;
	private String imsi;
	
	public MembershipTask(RecommendAdapter adapter, Context context, String imsi, RingtoneItem item) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.imsi = imsi;
		this.item = item;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		RecommendAdapter.serverHelper.checkSpecialOpen(handler, imsi);
		return "";
	}
}
