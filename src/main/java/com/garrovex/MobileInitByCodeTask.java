/*
 * Keeps everything that DispatchHandler needs to read once mobileService answers the init check.
 * This includes the song, row position, row views, validity text and level, all as package fields,
 * plus the actionId passed to the check.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.RingtoneItem;

/**
 * Checks mobile SDK init for the given actionId and delivers the answer to DispatchHandler. Unlike
 * MobileInitTask3, actionId comes before context in the constructor.
 */
final class MobileInitByCodeTask extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	int actionId;
	Context context;
	RingtoneItem music;
	int position;
	TextView indexView;
	ImageView playIcon;
	ProgressBar progressBar;
	TextView validText;
	/**
	 * Built during construction, so its messages run on the thread that created the task rather
	 * than the worker thread that runs doInBackground.
	 */
	Handler handler = new DispatchHandler(this);
	int level;

	public MobileInitByCodeTask(RecommendAdapter adapter,
			int actionId, Context context, RingtoneItem music, int position,
			TextView indexView, ImageView playIcon,
			ProgressBar progressBar, TextView validText, int level) {
		this.adapter = adapter;
		this.actionId = actionId;
		this.context = context;
		this.music = music;
		this.position = position;
		this.indexView = indexView;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
		this.validText = validText;
		this.level = level;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		adapter.mobileService.checkMobileInit(
				context, handler, actionId);
		return "";
	}

}
