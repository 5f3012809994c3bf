/*
 * Receives the delete reply for DeleteMusicTask on the thread that created that task. It updates
 * the adapter's list and the shared per-ringtone state map, then refreshes the list and closes the
 * loading dialog on both paths.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.FlagHolder;
import com.garrovex.api.ResultMessage;

/**
 * 删除彩铃的handler
 */
final class DeleteMusicHandler extends Handler {
	/**
	 * 删除彩铃的线程类
	 */
	final DeleteMusicTask task;

	DeleteMusicHandler(DeleteMusicTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		if (resultMessage.success) {
			/** 从列表中删除该彩铃 */
			task.adapter.items.remove(task.position);

			// The state map is keyed by music id, so the entry is dropped together with its row.
			MyRingAdapter.states.remove(task.musicId);
		} else {
			System.out.println("(MyCailingActivity)删除彩铃失败！！！--》"
					+ resultMessage.data);

			((FlagHolder) MyRingAdapter.states.get(task.musicId)).setDeleting(false);

			Toast.makeText(task.adapter.context, "删除彩铃失败",
					Toast.LENGTH_LONG).show();
		}

		task.adapter.notifyDataSetChanged();

		DaogouActivity.dismissLoading();

		super.handleMessage(msg);
	}
}
