/*
 * Reacts to the result of MobileInitTask2. On success it reports state 1 through BatchChannelTask
 * and starts PurchaseTask for the friend's phone number. Code 99999 only shows a wait toast and
 * sends no report. Any other failure reports state 0 and shows a toast for codes 3, 4 and 5.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

//结果处理
final class MobileInitHandler2 extends Handler {
	final MobileInitTask2 task;

	// 构造函数
	MobileInitHandler2(MobileInitTask2 task) {
		this.task = task;
	}

	// 结果处理
	@Override
	public final void handleMessage(Message message) {

		ResultMessage result = (ResultMessage) message.obj;
		InitResult initResult = (InitResult) result.data;

		// initResult is read before the branch, so result.data must be an InitResult even on
		// failure. On success the report uses init state 1 and the friend's ringtones are fetched.
		if (result.success) {
			// 汇报移动端初始化结果
			new BatchChannelTask(task.context, 1, initResult.getCode(), initResult.getMessage(),
					ADActivity.versionName).execute("");

			// 按手机号码获取彩铃库
			new PurchaseTask(task.activity, task.activity,DaogouActivity.imsi, FriendsLingshengActivity.phoneNumber).execute("");
			System.out.println("(FriendsLingshengActivity)移动初始化成功！！！");


		}

		else if (initResult.getCode() == 99999)
			Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
		else {
			// 汇报移动端初始化结果
			new BatchChannelTask(task.context, 0, initResult.getCode(), initResult.getMessage(),
					ADActivity.versionName).execute("");
			System.out.println("(FriendsLingshengActivity)移动初始化失败原因：" + initResult.getCode());
			// The code is turned into a string and compared as text, so a code of 3 becomes "3"
			// and matches the first branch.
			String code = initResult.getCode() + "";
			if ("3".equals(code)) {
				Toast.makeText(task.context, "请使用中国移动SIM卡", Toast.LENGTH_LONG)
						.show();
			} else if ("4".equals(code)) {
				Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG).show();
			} else if ("5".equals(code)) {
				// Codes other than 3, 4 and 5 are still reported but show no toast.
				Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG)
						.show();
			}

		}
		super.handleMessage(message);
	}
}
