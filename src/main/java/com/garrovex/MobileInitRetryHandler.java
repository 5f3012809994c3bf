/*
 * Handles the answer from MobileInitRetryTask's init check. On success it starts PurchaseTask for
 * the friend's number; otherwise it calls activity.loadLingsheng to run initialization again.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

// 移动初始化检查结果 处理
final class MobileInitRetryHandler extends Handler {
	final MobileInitRetryTask task;

	// 构造函数
	MobileInitRetryHandler(MobileInitRetryTask task) {
		this.task = task;
	}

	// 结果处理
	@Override
	public final void handleMessage(Message message) {
		ResultMessage result = (ResultMessage) message.obj;

		if (result.success) {
			// message.what is only printed here; the purchase request does not depend on it.
			int actionId = message.what;
			
			System.out.println("(PresentToFriendActivity)yidongID :　" + actionId);
			System.out.println("(PresentToFriendActivity)调用《购买》接口");
			// 按手机号码获取彩铃库
			new PurchaseTask(task.activity, task.activity,DaogouActivity.imsi, FriendsLingshengActivity.phoneNumber).execute("");

		} else {
			System.out.println("(DaogouActivity)初始化没有成功,重新初始化");
			// Retrying through loadLingsheng means a check that keeps failing can keep restarting
			// initialization.
			task.activity.loadLingsheng(task.activity);
		}
		super.handleMessage(message);
	}
}
