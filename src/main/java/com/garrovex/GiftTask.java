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
	private String imsi;
	RingtoneItem music;
	Handler handler = new GiftHandler(this);
	private String phoneNumber;

	public GiftTask(RecommendAdapter adapter, Context context,
			String imsi, RingtoneItem music, String phoneNumber) {
		this.adapter = adapter;
		this.context = context;
		this.imsi = imsi;
		this.music = music;
		this.phoneNumber = phoneNumber;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// phoneNumber is the friend's number from FriendsLingshengActivity. The result goes to
		// GiftHandler on the thread that built this task.
		RecommendAdapter.serverHelper.giveFriend(handler, imsi,
				music.getMusicId(), phoneNumber);
		return "";
	}

}
