/*
 * Carries one row's adapter, button, ringtone id and position across the asynchronous mobile-init
 * check. checkMobileInit receives this task's handler and the type, and InitServiceHandler later
 * uses the stored fields to run the chosen action.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

/**
 * 检查移动端初始化，成功后设为默认彩铃（10003）或删除彩铃（10004）
 */
final class InitServiceTask extends AsyncTask {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	/**
	 * Created at construction, so replies are handled on the constructing thread.
	 */
	Handler handler = new InitServiceHandler(this);

	/**
	 * 类型 10003（设为默认）、10004（删除）
	 */
	int type;

	Context context;

	Button button;

	String ringtoneId;

	int position;

	public InitServiceTask(MyRingAdapter adapter, int type, Context context,
			Button button, String ringtoneId, int position) {
		this.adapter = adapter;

		this.type = type;

		this.context = context;

		this.button = button;

		this.ringtoneId = ringtoneId;

		this.position = position;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		adapter.mobileService.checkMobileInit(context, handler, type);

		return "";
	}
}
