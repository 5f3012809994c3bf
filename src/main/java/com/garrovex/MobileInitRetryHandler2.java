/*
 * Receives the SDK init check from MobileInitRetryTask2. On success it reads the action type from
 * msg.what rather than from the task and starts the order, special-offer purchase or offer-status
 * task for 10002, 10003 or 20000. On failure it asks the activity to initialise and submit again.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class MobileInitRetryHandler2 extends Handler {

	MobileInitRetryHandler2(MobileInitRetryTask2 task) {
		this.task = task;
	}

	final MobileInitRetryTask2 task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage msgObj = (ResultMessage) msg.obj;
		if (msgObj.success) {
			// 如果初始化返回成功，继续触发支付流程
			int actionId = msg.what;
			System.out.println("(DaogouActivity)yidongID :　" + actionId);
			if (actionId == 10002) {
				System.out.println("(ShitingActivity)调用《购买》接口");
				new MusicOrderTask(task.activity,
						DaogouActivity.imsi,
						task.level).execute(new String[] { "" });
			} else if (actionId == 10003) {
				// 调用特惠会员接口
				new MusicPurchaseTask(task.activity,
						DaogouActivity.imsi,
						task.level).execute(new String[] { "" });
			} else if (actionId == 20000) {
				new ChannelPurchaseTask(task.activity, task.context,
						DaogouActivity.imsi)
						.execute(new String[] { "" });
			}
		}
		else {
			System.out.println("(DaogouActivity)初始化没有成功,重新初始化");
			// On failure, the full initialisation runs through initAndSubmitAction with the same
			// type and level.
			task.activity.initAndSubmitAction(task.context, task.type,
					task.level);
		}
		// super.handleMessage runs after either branch.
		super.handleMessage(msg);
	}

}
