package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * Sdk初始化结果处理
 */
final class SdkInitHandler extends Handler {

	/**
	 * 宿主
	 */
	final SdkInitTask task;

	/**
	 * 构造函数
	 * 
	 * @param task
	 *            宿主
	 */
	SdkInitHandler(SdkInitTask task) {
		super();
		this.task = task;
	}

	/**
	 * 处理结果
	 * 
	 * @param msg
	 *            结果消息内容
	 */
	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		if (result.success) {
			// Routing uses msg.what, not task.actionId; the two must agree for the right request
			// to start.
			int actionId = msg.what;
			System.out.println("(DaogouActivity)yidongID :　" + actionId);
			if (actionId == 10002) {
				System.out.println("(ShitingActivity)调用《购买》接口");
				(new OrderTask(task.activity, DaogouActivity.imsi, task.level))
						.execute(new String[]{""});
			} else if (actionId == 10003) { // 彩铃
				(new CoinPurchaseTask(task.activity, DaogouActivity.imsi,
						task.level)).execute(new String[]{""});
			} else if (actionId == 20000) { // 调用试听查询特惠会员逻辑
				(new MemberCheckTask(task.activity, task.context,
						DaogouActivity.imsi)).execute(new String[]{""});
			}

		} else {
			System.out.println("(DaogouActivity)初始化没有成功,重新初始化");
			// A failure runs the full init through initAndSubmitAction with the same action and
			// level.
			task.activity.initAndSubmitAction(task.context, task.actionId, task.level);
		}

		super.handleMessage(msg);
	}
}
