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
	private TextView titleView;
	private ImageView coverView;
	int position;
	private ProgressBar progressView;
	
	/**
	 * The last argument is a ProgressBar despite its name; it is passed on as the row spinner.
	 */
	public PlayTask(RecommendAdapter adapter, Context paramContext, RingtoneItem paramRingtoneItem, int paramInt, TextView paramTextView1, ImageView paramImageView, ProgressBar paramTextView2) {
		super();
		this.adapter = adapter;
		this.context = paramContext;
		this.item = paramRingtoneItem;
		this.position = paramInt;
		this.titleView = paramTextView1;
		this.coverView = paramImageView;
		this.progressView = paramTextView2;
	}
	
	/**
	 * startPlay runs here, off the UI thread, because it can block in MediaPlayer.create and in
	 * its waiting loop. Exceptions are only printed.
	 */
	private String playItem() {
		try {
			adapter.startPlay(context, item, position, coverView, progressView);
			return "";
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return "";
	}
	
	@Override
	protected final Object doInBackground(Object... arrayOfObject) {
		return playItem();
	}
}
