/*
 * Handles the result of the init check from ReinitTask. On success it starts the follow-up task
 * for the requested operation; on failure it falls back to a full init through the activity.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class ReinitHandler extends Handler {
	/**
	 * 移动端初始化检查的线程
	 */
	final ReinitTask task;

	ReinitHandler(ReinitTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		/** 是否成功获取数据 */
		if (resultMessage.success) {
			// The branch is picked by msg.what as set by the sender, while the retry below passes
			// task.type; values other than 10002, 10003 and 10004 start nothing.
			if (msg.what == 10002)
			{
				new LocalQueryTask(task.activity, task.activity,
						DaogouActivity.imsi).execute("");
			} else if (msg.what == 10003)// 获取试听地址
			{
				new FetchTrialUrlTask(task.activity, task.activity,
						DaogouActivity.imsi, task.ring).execute("");
			} else if (msg.what == 10004)// 获取当前彩铃
			{
				new SetDefaultRingTask(task.activity, task.activity,
						DaogouActivity.imsi).execute("");
			}
		} else {
			/** 退出异常 */
			System.out.println("(MyCailingActivity)初始化没有成功,重新初始化");

			// On failure fetchData runs the full init with the same type and ring.
			task.activity.fetchData(task.activity, task.type, task.ring);
		}
		super.handleMessage(msg);
	}
}
