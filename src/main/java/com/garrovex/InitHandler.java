/*
 * Handles the outcome of the mobile init that InitTask2 starts. Except for code 99999, the result
 * code is reported through a ChannelBatchTask. On success the stored actionId picks the next task:
 * 10002 starts an order, 10003 a ringtone purchase and 20000 a member check, with amount passed on
 * as the level. On failure, known codes get a toast, the confirm button is re-enabled, and a
 * purchase-failed toast with the track name is shown unless the user is the owner.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;
import com.woweigekuang.R;

/**
 * 初始化Handler
 */
final class InitHandler extends Handler {

	/**
	 * 宿主
	 */
	final InitTask2 task;

	/**
	 * 构造函数
	 * 
	 * @param task
	 *            宿主
	 */
	InitHandler(InitTask2 task) {
		super();
		this.task = task;
	}

	/**
	 * 处理返回的消息值
	 * 
	 * @param msg
	 *            消息值
	 */
	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;
		// data is cast to InitResult before success is checked, so both outcomes must carry one.
		InitResult initResult = (InitResult) result.data;

		if (result.success) {
			(new ChannelBatchTask(task.context, 1, initResult.getCode(),
					initResult.getMessage(), ADActivity.versionName)).execute(new String[]{""});

			// For an actionId other than these three, the only effect is the report sent above.
			if (task.actionId == 10002) {
				System.out.println("(ShitingActivity)调用《购买》接口");
				// 调用购买
				(new OrderTask(task.activity, DaogouActivity.imsi, task.amount))
						.execute(new String[]{""});
			} else if (task.actionId == 10003) {
				(new CoinPurchaseTask(task.activity, DaogouActivity.imsi,
						task.amount)).execute(new String[]{""});
			} else if (task.actionId == 20000) {
				// 调用试听查询特惠会员逻辑
				(new MemberCheckTask(task.activity, task.context,
						DaogouActivity.imsi)).execute(new String[]{""});
			}
		} else {
			// Code 99999 only shows the wait toast; unlike code 5, it sends no ChannelBatchTask
			// report and writes no log.
			if (initResult.getCode() == 99999) {
				Toast.makeText(task.context, "正在初始化，请稍等",
						Toast.LENGTH_LONG).show();
			} else {
				(new ChannelBatchTask(task.context, 0, initResult.getCode(),
						initResult.getMessage(), ADActivity.versionName)).execute(new String[]{""});

				System.out.println("(DaogouActivity)移动初始化失败原因："
						+ initResult.getCode());

				// 3不属于移动卡，4未插移动卡,5正在初始化,
				String error = String.valueOf(initResult.getCode());
				// The int code is compared as text, so code 3 becomes "3"; codes other than 3, 4
				// and 5 show no toast.
				if ("3".equals(error)) {
					Toast.makeText(task.context, "此功能目前只支持中国移动sim卡",
							Toast.LENGTH_LONG).show();
				} else if ("4".equals(error)) {
					Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG)
							.show();
				} else if ("5".equals(error)) {
					Toast.makeText(task.context, "正在初始化，请稍等",
							Toast.LENGTH_LONG).show();
				}
			}

			task.activity.confirmButton
					.setBackgroundResource(R.drawable.shitingquedingbtn);
			task.activity.confirmButton.setEnabled(true);

			if (!ShitingActivity.isOwner) {
				Toast.makeText(
						task.activity,
						ShitingActivity.musicBean.getName() + " : " + "订购失败",
						Toast.LENGTH_LONG).show();
			}
		}

		super.handleMessage(msg);
	}
}
