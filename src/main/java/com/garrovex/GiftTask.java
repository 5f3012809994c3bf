package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

/**
 * 平台调用任务
 * 
 */
final class GiftTask extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	Context context;
	private String userToken;
	RingtoneItem music;
	Handler handler = new GiftHandler(this);
	private String extra;

	public GiftTask(RecommendAdapter adapter, Context context,
			String userToken, RingtoneItem music, String extra) {
		this.adapter = adapter;
		this.context = context;
		this.userToken = userToken;
		this.music = music;
		this.extra = extra;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// extra is the selected phone list from FriendsLingshengActivity. The result goes to
		// GiftHandler on the thread that built this task.
		RecommendAdapter.serverHelper.giveFriend(handler, userToken,
				music.getMusicId(), extra);
		return "";
	}

}
