/*
 * Moves playback start off the main thread: doInBackground calls the adapter's synchronized
 * startPlay with the row's item, position, play icon and spinner, and always returns an empty
 * string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.RingtoneItem;

final class PlayTask extends AsyncTask {
	final RecommendAdapter adapter;
	private Context context;
	private RingtoneItem item;
	private TextView indexView;
	private ImageView playIcon;
	int position;
	private ProgressBar progressBar;
	
	/**
	 * The progress bar is passed on as the row spinner.
	 */
	public PlayTask(RecommendAdapter adapter, Context context, RingtoneItem item, int position, TextView indexView, ImageView playIcon, ProgressBar progressBar) {
		super();
		this.adapter = adapter;
		this.context = context;
		this.item = item;
		this.position = position;
		this.indexView = indexView;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
	}
	
	/**
	 * An exception thrown by startPlay is printed and swallowed, so the task ends quietly and the
	 * caller receives the same empty result as on success.
	 */
	private String playItem() {
		try {
			adapter.startPlay(context, item, position, playIcon, progressBar);
			return "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return playItem();
	}
}
