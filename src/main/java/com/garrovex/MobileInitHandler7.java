/*
 * Handles the result of the mobile init started by MobileInitTask7. On success it reports state 1
 * through SendChannelTask and then starts the follow-up task chosen by task.type. On failure with
 * code 99999 it only shows a wait toast and reports nothing. Any other failure is reported as
 * state 0, logged, and may get a toast.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

final class MobileInitHandler7 extends Handler {
	/**
	 * 移动端初始化的线程
	 */
	final MobileInitTask7 task;

	MobileInitHandler7(MobileInitTask7 task) {

		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage resultMessage = (ResultMessage) msg.obj;

		// data is read as InitResult before success is checked, because both branches use its code
		// and message.
		InitResult initResult = (InitResult) resultMessage.data;

		if (resultMessage.success) {
			new SendChannelTask(task.context, 1, initResult.getCode(),
					initResult.getMessage(), ADActivity.versionName).execute("");

			// Type 10002 reloads the list through LocalQueryTask, 10003 fetches the trial link for
			// task.ring, and 10004 loads the current default ring; any other type starts nothing.
			if (task.type == 10002)
			{
				new LocalQueryTask(task.activity, task.activity,
						DaogouActivity.imsi).execute("");
			} else if (task.type == 10003)// 获取试听地址
			{
				new FetchTrialUrlTask(task.activity, task.activity,
						DaogouActivity.imsi, task.ring).execute("");
			} else if (task.type == 10004)// 获取当前彩铃
			{
				new SetDefaultRingTask(task.activity, task.activity,
						DaogouActivity.imsi).execute("");
			}
		} else {
			if (initResult.getCode() == 99999) {
				Toast.makeText(task.context, "正在初始化，请稍等",
						Toast.LENGTH_LONG).show();
			} else {
				new SendChannelTask(task.context, 0, initResult.getCode(),
						initResult.getMessage(), ADActivity.versionName).execute("");

				System.out.println("(MyCailingActivity)移动初始化失败原因："
						+ initResult.getCode());

				// The code is compared as text, so 3, 4 and 5 each pick a toast and any other code
				// shows none.
				String code = String.valueOf(initResult.getCode());

				if ("3".equals(code)) {
					Toast.makeText(task.context,
							"此功能目前只支持中国移动sim卡",
							Toast.LENGTH_LONG).show();
				} else if ("4".equals(code)) {
					Toast.makeText(task.context, "无SIM卡",
							Toast.LENGTH_LONG).show();
				} else if ("5".equals(code)) {
					Toast.makeText(task.context, "正在初始化，请稍等",
							Toast.LENGTH_LONG).show();
				}

			}
		}

		super.handleMessage(msg);
	}
}
