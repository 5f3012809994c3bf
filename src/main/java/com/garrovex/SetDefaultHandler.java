/*
 * Receives the set-default result on the handler's thread and always unlocks the ringtone's
 * FlagHolder first. On success it makes this ringtone the only active one and records its id and
 * position in MyRingAdapter's static selection; on failure it logs and shows a toast. In both
 * cases the list is redrawn and the loading dialog closed.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.FlagHolder;
import com.garrovex.api.ResultMessage;

import java.util.Iterator;

/**
 * 设为默认彩铃的handler
 */
final class SetDefaultHandler extends Handler {
	/**
	 * 设为默认彩铃的线程类
	 */
	final SetDefaultTask task;

	SetDefaultHandler(SetDefaultTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		FlagHolder holder = (FlagHolder) MyRingAdapter.states.get(task.musicId);

		// The unlock runs before the branch, so a failed request also frees the row for another
		// try.
		holder.setLocked(false);

		if (resultMessage.success) {
			/** 新的默认彩铃，其他的都不是 */
			for (Iterator iterator = MyRingAdapter.states.values().iterator(); iterator
					.hasNext();) {
				((FlagHolder) iterator.next()).setActive(false);
			}

			holder.setActive(true);

			MyRingAdapter.selectedId = task.musicId;

			MyRingAdapter.selectedPosition = task.position;
		} else {
			System.out.println("(MyCailingActivity)设为默认彩铃失败！！！--》"
					+ resultMessage.data);

			Toast.makeText(task.adapter.context, "设为默认彩铃失败",
					Toast.LENGTH_LONG).show();
		}

		task.adapter.notifyDataSetChanged();

		DaogouActivity.dismissLoading();

		super.handleMessage(msg);
	}
}
