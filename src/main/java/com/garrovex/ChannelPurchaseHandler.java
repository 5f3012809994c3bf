package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * Acts on the status in data: 1 calls submitAction(10003), 2 shows TeHuiDialog, 3 calls
 * submitAction(10002), and other values do nothing.
 */
final class ChannelPurchaseHandler extends Handler {

	ChannelPurchaseHandler(ChannelPurchaseTask task) {
		this.task = task;
	}

	final ChannelPurchaseTask task;

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ResultMessage msgObj = (ResultMessage) msg.obj;
		if (msgObj.success) {
			System.out.println("已经开通了特惠会员，不需要弹出框");
			Integer renewStatus = Integer.valueOf(1);
			try {
				// If data is not an Integer, TehuiDialog2 is shown and the status stays 1, so
				// submitAction(10003, 1) still runs.
				renewStatus = (Integer) msgObj.data;
			} catch (Exception e) {
				e.printStackTrace();
				TehuiDialog2 dlg = new TehuiDialog2(task.context, true, 0);
				dlg.show();
			}
			if (renewStatus.intValue() == 1) {
				task.activity.submitAction(10003, renewStatus.intValue());
			}
			if (renewStatus.intValue() == 2) {
				TeHuiDialog dlg = new TeHuiDialog(task.context, ShitingActivityNotification.currentMusic, ShitingActivityNotification.isOwner, task.activity.cancelButton, task.activity.confirmButton);
				dlg.show();
			} else {
				if (renewStatus.intValue() == 3) {
					task.activity.submitAction(10002, renewStatus.intValue());
				}
			} 
		} else {
			System.out.println("发生异常，弹出6元的框");
		}
	}

}
