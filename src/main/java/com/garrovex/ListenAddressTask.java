/*
 * Requests trial-play info for one song on a worker thread. The row position and views are held
 * only so that ListenAddressHandler can fill the validity text and start PlayTask for that row
 * once the reply arrives.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.RingtoneItem;

final class ListenAddressTask extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	Context context;
	private String imsi;
	RingtoneItem music;
	int position;
	TextView indexView;
	ImageView playIcon;
	ProgressBar progressBar;
	TextView validText;
	/**
	 * Created as the task is constructed, so replies are posted to the Looper of the constructing
	 * thread, where views can be updated.
	 */
	Handler handler = new ListenAddressHandler(this);

	public ListenAddressTask(RecommendAdapter adapter,
			Context context, String imsi, RingtoneItem music,
			int position, TextView indexView, ImageView playIcon,
			ProgressBar progressBar, TextView validText) {
		this.adapter = adapter;
		this.context = context;
		this.imsi = imsi;
		this.music = music;
		this.position = position;
		this.indexView = indexView;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
		this.validText = validText;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		RecommendAdapter.serverHelper.getTrialUrl(handler,
				imsi, music.getMusicId());
		return "";
	}

}
