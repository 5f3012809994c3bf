package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

/**
 * 平台调用任务
 * 
 */
final class DownloadTask extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	Context context;
	private String imsi;
	RingtoneItem music;
	private int level;
	Handler handler = new DownloadHandler(this);

	public DownloadTask(RecommendAdapter adapter, Context context,
			String imsi, RingtoneItem music, int level) {
		this.adapter = adapter;
		this.context = context;
		this.imsi = imsi;
		this.music = music;
		this.level = level;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		System.out.println("(ShitingActivity)试听的MusicId ： " + music.getMusicId());
		// Price is parsed as an int, so a non-digit price throws on the worker thread. level
		// carries the member level handed over by MobileInitHandler3.
		RecommendAdapter.serverHelper.buyRingtone(handler, 30003,
				imsi, level, Integer.parseInt(music.getPrice()),
				music.getMusicId());
		return "";
	}

}
