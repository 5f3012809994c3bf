package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.RingtoneItem;

/**
 * Checks mobile SDK init for the given slot and delivers the answer to DispatchHandler. Unlike
 * MobileInitTask3, slot comes before context in the constructor.
 */
final class MobileInitByCodeTask extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	int slot;
	Context context;
	RingtoneItem music;
	int position;
	TextView indexView;
	ImageView playIcon;
	ProgressBar progressBar;
	TextView validText;
	Handler handler = new DispatchHandler(this);
	int code;

	public MobileInitByCodeTask(RecommendAdapter adapter,
			int slot, Context context, RingtoneItem music, int position,
			TextView indexView, ImageView playIcon,
			ProgressBar progressBar, TextView validText, int code) {
		this.adapter = adapter;
		this.slot = slot;
		this.context = context;
		this.music = music;
		this.position = position;
		this.indexView = indexView;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
		this.validText = validText;
		this.code = code;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		adapter.mobileService.checkMobileInit(
				context, handler, slot);
		return "";
	}

}
