/*
 * Starts mobile SDK initialization on a worker thread with a MobileInitHandler3 bound to this
 * task. The song, row views and level ride along as fields so that the handler can build whichever
 * follow-up task actionId selects.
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
 * Initializes the mobile SDK. MobileInitHandler3 then uses actionId to choose the follow-up task,
 * and position is the list row passed on to it.
 */
final class MobileInitTask3 extends
		AsyncTask<Object, Object, Object> {
	final RecommendAdapter adapter;

	Context context;
	int position;
	int actionId;
	RingtoneItem music;
	TextView indexView;
	ImageView playIcon;
	/**
	 * Created with the task, so the init reply is handled on the thread that constructed the task.
	 */
	Handler handler = new MobileInitHandler3(this);
	ProgressBar progressBar;
	TextView validText;
	int level;

	public MobileInitTask3(RecommendAdapter adapter,
			Context context, int actionId, RingtoneItem music, int position,
			TextView indexView, ImageView playIcon,
			ProgressBar progressBar, TextView validText, int level) {
		this.adapter = adapter;
		this.context = context;
		this.actionId = actionId;
		this.music = music;
		this.position = position;
		this.indexView = indexView;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
		this.validText = validText;
		this.level = level;
	}

	protected final Object doInBackground(Object... params) {
		return this.initMobileSdk();
	}

	private String initMobileSdk() {
		// An exception from initMobile is only logged. No message reaches the handler then, so no
		// follow-up task runs and no toast is shown.
		try {
			adapter.mobileService.initMobile(
					context, handler);
		} catch (Exception e) {
			System.out.println("(FriendsAdapter)移动端初始化--异常失败");
			return "";
		}
		return "";
	}

}
