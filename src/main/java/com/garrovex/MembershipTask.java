package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

final class MembershipTask extends AsyncTask {
	/**
	 * Built with the task, so the handler binds to the constructing thread's Looper; construct the
	 * task on a Looper thread.
	 */
	Handler handler = new MembershipHandler(this);
	final RecommendAdapter adapter;
	RingtoneItem item;
	Context context;
	private String userId;
	
	public MembershipTask(RecommendAdapter adapter, Context paramContext, String paramString, RingtoneItem paramRingtoneItem) {
		super();
		this.adapter = adapter;
		this.context = paramContext;
		this.userId = paramString;
		this.item = paramRingtoneItem;
	}
	
	@Override
	protected final Object doInBackground(Object... arrayOfObject) {
		RecommendAdapter.serverHelper.checkSpecialOpen(handler, userId);
		return "";
	}
}
