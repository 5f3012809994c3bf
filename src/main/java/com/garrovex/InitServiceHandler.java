/*
 * Acts on the reply to InitServiceTask's mobile-init check. On success it starts the follow-up
 * task chosen by msg.what, using the button, ringtone id and position stored in the task. On
 * failure it unlocks that ringtone's state, refreshes the list, hides the loading dialog and shows
 * a toast.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.FlagHolder;
import com.garrovex.api.ResultMessage;

final class InitServiceHandler extends Handler {
	/**
	 * 移动端初始化检查的线程
	 */
	final InitServiceTask task;

	InitServiceHandler(InitServiceTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		if (resultMessage.success) {
			// A successful reply with any what other than 10003 or 10004 starts nothing.
			if (msg.what == 10003)// 设为默认彩铃
			{
				new SetDefaultTask(task.adapter, DaogouActivity.imsi, task.button,
						task.ringtoneId, task.position).execute("");
			} else if (msg.what == 10004)// 删除彩铃
			{
				new DeleteMusicTask(task.adapter, DaogouActivity.imsi, task.button,
						task.ringtoneId, task.position).execute("");
			}
		} else {
			System.out.println("(MyCailingActivity)初始化没有成功");

			// 恢复该彩铃的按钮
			FlagHolder holder = (FlagHolder) MyRingAdapter.states.get(task.ringtoneId);

			// Both flags are cleared because this one failure path serves both set-default and
			// delete.
			holder.setLocked(false);

			holder.setDeleting(false);

			task.adapter.notifyDataSetChanged();

			DaogouActivity.dismissLoading();

			Toast.makeText(task.context, "此功能目前只支持中国移动sim卡",
					Toast.LENGTH_LONG).show();
		}
		super.handleMessage(msg);
	}
}
