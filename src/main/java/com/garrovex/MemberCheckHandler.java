/*
 * Decides the next step after MemberCheckTask's membership query. On success the customer type in
 * data chooses the next step: type 1 submits action 10003, type 2 opens the TeHuiDialog offer, and
 * type 3 submits action 10002. A failed result is only logged.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * 验证是否开通会员Handler
 */
final class MemberCheckHandler extends Handler {

	/**
	 * 宿主
	 */
	final MemberCheckTask task;

	/**
	 * 构造函数
	 * 
	 * @param task
	 *            宿主
	 */
	MemberCheckHandler(MemberCheckTask task) {
		super();
		this.task = task;
	}

	/**
	 * Handler处理
	 * 
	 * @param m
	 *            Message
	 */
	@Override
	public final void handleMessage(Message m) {
		super.handleMessage(m);

		ResultMessage result = (ResultMessage) m.obj;
		// 成功
		if (result.success) {
			System.out.println("已经开通了特惠会员，不需要弹出框");

			Integer customerType = 1;
			try {
				// If data is not an Integer the cast throws and TehuiDialog2 is shown.
				// customerType then stays 1, so action 10003 is still submitted below.
				customerType = (Integer) result.data;
			} catch (Exception ex) {
				ex.printStackTrace();
				new TehuiDialog2(task.context, true, 0).show();

			}

			if (customerType == 1) {
				// 播放试听（10003）
				task.activity.submitAction(10003, customerType);

			}

			if (customerType == 2) {
				// 弹出特惠会员，购买框
				TeHuiDialog tehuiDialog = new TeHuiDialog(task.context,
						ShitingActivity.musicBean,
						ShitingActivity.isOwner, task.activity.cancelButton,
						task.activity.confirmButton);
				// 显示
				tehuiDialog.show();
			} else if (customerType == 3) {
				// 播放试听（10002）
				task.activity.submitAction(10002, customerType);
			}
		} else {
			System.out.println("发生异常，弹出6元的框");

		}
	}
}
