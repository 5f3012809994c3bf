package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneApi;
import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.ResultMessage;

/**
 * 设置默认彩镙
 * 
 * 
 */
final class SetDefaultTask extends AsyncTask {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	private Handler handler = new SetDefaultHandler(this);

	private String ringId;

	Button button;

	String name;

	int position;

	public SetDefaultTask(MyRingAdapter adapter, String ringId, Button button,
			String name, int position) {
		this.adapter = adapter;

		this.ringId = ringId;

		this.button = button;

		this.name = name;

		this.position = position;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		DataService dataService = adapter.dataService;

		Context context = adapter.context;

		Handler handler = this.handler;

		String ringId = this.ringId;

		String name = this.name;

		/**
		 * 设置彩铃流程
		 */
		System.out.println("(DataService)开始调用本地设置默认彩铃流程");

		// The result is dispatched with code 10003 to SetDefaultHandler, which is bound to the
		// thread that built this task.
		final ResultDispatcher resultDispatcher = new ResultDispatcher(handler,
				10003);

		ResultMessage msg = new ResultMessage();

		RingtoneApi ringtoneApi = new RingtoneApi();

		// setDefaultMusic runs on the background thread, and its result is dispatched as it is
		// returned.
		msg = (ResultMessage) ringtoneApi.setDefaultMusic(ringId, name);

		resultDispatcher.dispatch(msg);

		return "";
	}
}
