/*
 * Handles the personal-library reply from LocalQueryTask. It stores the list on the activity and
 * starts a ReinitTask for each entry missing a listen address. Then, whether or not the query
 * succeeded, it starts SetDefaultRingTask.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;

import java.util.ArrayList;

/**
 * 个人铃音库的handler
 */
final class LocalQueryHandler extends Handler {
	/**
	 * 获取个人铃音库的线程
	 */
	final LocalQueryTask task;

	LocalQueryHandler(LocalQueryTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		if (resultMessage.success) {
			// The reply's list replaces activity.items; on failure the previous items stay.
			task.activity.items = (ArrayList) resultMessage.data;

			/** 没有试听地址的彩铃，获取试听地址（10003） */
			for (Object object : task.activity.items) {
				RingtoneItem ring = (RingtoneItem) object;

				if (ring.getListenAddress() == null || "".equals(ring.getListenAddress())) {
					new ReinitTask(task.activity, 10003, task.context, ring).execute("");
				}
			}
		} else {
			System.out.println("(MyCailingActivity)获取个人铃音库失败！！！--》"
					+ resultMessage.data);
		}

		/** 获取当前彩铃（10004），由SetDefaultRingHandler显示列表 */
		new SetDefaultRingTask(task.activity, task.context, task.imsi)
				.execute("");

		super.handleMessage(msg);
	}
}
