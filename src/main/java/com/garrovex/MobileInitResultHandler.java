/*
 * Handles the outcome of the mobile SDK initialisation started by MobileInitTask10 by reading an
 * InitResult out of the ResultMessage. On success the payment flow moves on to the task chosen by
 * the originating type, with the IMSI held by DaogouActivity and the task's level. On failure it
 * shows a toast for known codes, restores the confirm button and tells a non-owner that the order
 * failed.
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
 * Reports the init outcome through ChannelBatchTask (1 for success, 0 for failure). On success,
 * type 10002 orders, 10003 purchases and 20000 checks the member level; any other type starts
 * nothing.
 */
final class MobileInitResultHandler extends Handler {

	MobileInitResultHandler(MobileInitTask10 task) {
		this.task = task;
	}
	
	final MobileInitTask10 task;

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage msgObj = (ResultMessage) msg.obj;
		// data is cast before success is checked, because both branches read the code and the
		// message.
		InitResult initResult = (InitResult) msgObj.data;
		if (msgObj.success) {
			new ChannelBatchTask(task.context, 1,
					initResult.getCode(), initResult.getMessage(), ADActivity.versionName)
					.execute(new String[] { "" });
			// type and level are the values given to MobileInitTask10 when initialisation was
			// requested.
			if (task.type == 10002) {
				System.out.println("(ShitingActivity)调用《购买》接口");
				new MusicOrderTask(task.activity,
						DaogouActivity.imsi,
						task.level).execute(new String[] { "" });
			} else if (task.type == 10003) {
				new MusicPurchaseTask(task.activity,
						DaogouActivity.imsi,
						task.level).execute(new String[] { "" });
			} else if (task.type == 20000) {
				new ChannelPurchaseTask(task.activity, task.context,
						DaogouActivity.imsi)
						.execute(new String[] { "" });
			}
		} else {
			// 移动sdk初始化失败，toast出错误提示
			if (initResult.getCode() == 99999) {
				// Code 99999 shows only the waiting toast and is not reported through
				// ChannelBatchTask.
				Toast.makeText(task.context, "正在初始化，请稍等",
						Toast.LENGTH_LONG).show();
			} else {
				new ChannelBatchTask(task.context, 0,
						initResult.getCode(), initResult.getMessage(), ADActivity.versionName)
						.execute(new String[] { "" });
				System.out.println("(DaogouActivity)移动初始化失败原因：" + initResult.getCode());
				// The code is compared as text; for example, getCode 4 becomes "4" and picks the
				// matching toast, while codes without a branch show no toast.
				String errorCode = String.valueOf(initResult.getCode());
				if ("3".equals(errorCode)) {
					Toast.makeText(task.context, "此功能目前只支持中国移动sim卡",
							Toast.LENGTH_LONG).show();
				} else if ("4".equals(errorCode)) {
					Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG)
							.show();
				} else if ("5".equals(errorCode)) {
					Toast.makeText(task.context, "正在初始化，请稍等",
							Toast.LENGTH_LONG).show();
				}
			}

			// Every failure path restores the normal background and enables the button again,
			// undoing the disable done by BuyClickListener2.
			task.activity.confirmButton
					.setBackgroundResource(R.drawable.shitingquedingbtn);
			task.activity.confirmButton.setEnabled(true);

			// The failure toast is skipped when isOwner is set.
			if (!ShitingActivityNotification.isOwner) {
				Toast.makeText(task.activity,
						ShitingActivityNotification.currentMusic.getName() + " : 订购失败",
						Toast.LENGTH_LONG).show();
			}
		}
		super.handleMessage(msg);
	}

}
