/*
 * Fetches one page of recommended ringtones off the UI thread. doInBackground asks
 * RingtoneApi.getRecommend for the activity's current pageIndex and passes the result to a
 * ResultDispatcher built around LoadMoreHandler with what 0. The handler then updates pageIndex
 * and allLoaded.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

final class LoadMoreTask extends AsyncTask {

	Handler handler;
	final FriendsLingshengActivity activity;
	Context context;
	private int page;
	private int pageSize;

	// 构造函数
	public LoadMoreTask(FriendsLingshengActivity activity, Context context,
			int page) {
		// A no-argument Handler binds to the Looper of the constructing thread, so this task must
		// be created on the UI thread for LoadMoreHandler to touch views.
		this.handler = new LoadMoreHandler(this);
		this.activity = activity;
		this.context = context;
		this.page = page;
		this.pageSize = 10;

	}

	// 铃声推荐
	@Override
	protected Object doInBackground(Object... arg0) {
		ResultDispatcher dispatcher = new ResultDispatcher(this.handler, 0);
		dispatcher.dispatch(new RingtoneApi()
				.getRecommend(this.activity.pageIndex));
		return "";

	}
}
