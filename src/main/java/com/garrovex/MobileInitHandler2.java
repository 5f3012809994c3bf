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

		ResultMessage rm = (ResultMessage) message.obj;
		InitResult r = (InitResult) rm.data;

		// r is read before the branch, so rm.data must be an InitResult even on failure. On
		// success the report uses index 1 and the purchase starts.
		if (rm.success) {
			// 批量获取通道号 汇报
			new BatchChannelTask(task.context, 1, r.getCode(), r.getMessage(),
					ADActivity.versionName).execute("");

			// 调用【购买】接口
			new PurchaseTask(task.activity, task.activity,DaogouActivity.imsi, FriendsLingshengActivity.phoneNumber).execute("");
			System.out.println("(FriendsLingshengActivity)移动初始化成功！！！");


		}

		else if (r.getCode() == 99999)
			Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
		else {
			// 批量获取通道号 汇报
			new BatchChannelTask(task.context, 0, r.getCode(), r.getMessage(),
					ADActivity.versionName).execute("");
			System.out.println("(FriendsLingshengActivity)移动初始化失败原因：" + r.getCode());
			// Comparing the code as text gives the same result as an int compare.
			String s = r.getCode() + "";
			if ("3".equals(s)) {
				Toast.makeText(task.context, "请使用中国移动SIM卡", Toast.LENGTH_LONG)
						.show();
			} else if ("4".equals(s)) {
				Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG).show();
			} else if ("5".equals(s)) {
				Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG)
						.show();
			}

		}
		super.handleMessage(message);
	}
}
