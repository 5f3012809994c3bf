/*
 * Receives the trial-listen lookup result for one ringtone on the handler's thread. On success it
 * copies the link, price and invalid date into that RingtoneItem and redraws the list; on failure
 * it only logs.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.TrialInfo;

final class FetchTrialUrlHandler extends Handler {
	/**
	 * 获取试听地址的线程
	 */
	final FetchTrialUrlTask task;

	FetchTrialUrlHandler(FetchTrialUrlTask task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		if (resultMessage.success) {
			TrialInfo info = (TrialInfo) resultMessage.data;

			// A non-empty link is what makes getView enable this row's play button on the redraw
			// below.
			task.ring.setListenAddress(info.getLink());

			task.ring.setPrice(info.getPrice());

			task.ring.setStopDate(info.getInvalidDate());

			/** 通知界面更新 */
			task.activity.adapter.notifyDataSetChanged();
		} else {
			/** 退出异常 */

			System.out.println("(MyCailingActivity)获取试听地址失败！！！");

		}
		super.handleMessage(msg);
	}
}
