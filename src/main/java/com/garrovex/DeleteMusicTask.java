/*
 * Sends the delete request for one music id under the given imsi on a background thread.
 * ResultDispatcher posts the outcome with code 10004 to DeleteMusicHandler, which reads adapter,
 * position and musicId from this task.
 */
package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Button;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

/**
 * 删除彩铃
 */
final class DeleteMusicTask extends AsyncTask {
	/**
	 * 彩铃的仓库
	 */
	final MyRingAdapter adapter;

	/**
	 * Created at construction, so replies run on the constructing thread's looper.
	 */
	private Handler handler = new DeleteMusicHandler(this);

	private String imsi;

	Button button;

	String musicId;

	int position;

	public DeleteMusicTask(MyRingAdapter adapter, String imsi, Button button,
			String musicId, int position) {
		this.adapter = adapter;

		this.imsi = imsi;

		this.button = button;

		this.musicId = musicId;

		this.position = position;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		new ResultDispatcher(handler, 10004).dispatch(new RingtoneApi()
				.deleteMusic(imsi, musicId));

		return "";
	}
}
