/*
 * Reacts to MobileInitTask3's mobile init result. It reports the result to the server through
 * ServerInitTask with status 1 or 0, the code, the message and the app version, except for failure
 * code 99999. On success it starts the follow-up task chosen by actionId. On failure it shows a
 * toast for codes 3, 4, 5 and 99999.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

final class MobileInitHandler3 extends Handler {
	final MobileInitTask3 task;

	MobileInitHandler3(MobileInitTask3 task) {
		this.task = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		ResultMessage result = (ResultMessage) msg.obj;

		// The data is cast before success is checked and is used in both branches, so it must be
		// an InitResult even for a failure.
		InitResult response = (InitResult) result.data;
		if (result.success) {
			new ServerInitTask(
					task.context, 1, response.getCode(), response.getMessage(),
					ADActivity.versionName).execute("");
			System.out.println("(FriendsAdapter)移动初始化成功！！！");
			// 移动端初始化成功后继续后续操作逻辑
			if (task.actionId == 10006) {
				// actionId selects the follow-up. 10006 fetches the listen address for row
				// position. 30001 to 30004 start membership, purchase, download or gift. level is
				// passed on to the purchase and download.
				new ListenAddressTask(
						task.adapter, task.context, DaogouActivity.imsi,
						task.music, task.position, task.indexView, task.playIcon,
						task.progressBar, task.validText).execute("");
			} else if (task.actionId == 30001) {
				// Only the IMSI comes from DaogouActivity. The song, context and adapter come from
				// the task.
				new MembershipTask(
						task.adapter, task.context, DaogouActivity.imsi, task.music)
						.execute("");
			} else if (task.actionId == 30002) {
				new PurchaseTask2(task.adapter, task.context,
						DaogouActivity.imsi, task.music, task.level)
						.execute("");
			} else if (task.actionId == 30003) {
				new DownloadTask(task.adapter, task.context,
						DaogouActivity.imsi, task.music, task.level)
						.execute("");
			} else if (task.actionId == 30004) {
				new GiftTask(task.adapter, task.context,
						DaogouActivity.imsi, task.music,
						FriendsLingshengActivity.phoneNumber).execute("");
			}
		} else {
			// Code 99999 is not reported to the server and only shows the same please-wait toast
			// as code 5.
			if(response.getCode() != 99999){
				new ServerInitTask(task.context,
						0, response.getCode(), response.getMessage(), ADActivity.versionName)
						.execute("");
				System.out.println("(FriendsAdapter)移动初始化失败原因："
						+ response.getCode());
				// The code is compared as a string. Codes other than 3, 4 and 5 are reported and
				// logged but show no toast.
				String errorCode = String.valueOf(response.getCode());
				if ("3".equals(errorCode)) {
					// 中国移动SIM卡
					Toast.makeText(task.context, "请使用中国移动SIM卡",
							Toast.LENGTH_LONG).show();
				} else if ("4".equals(errorCode)) {
					// 无SIM卡
					Toast.makeText(task.context, "无SIM卡",
							Toast.LENGTH_LONG).show();
				} else if ("5".equals(errorCode)) {
					Toast.makeText(task.context, "正在初始化，请稍等",
							Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(task.context, "正在初始化，请稍等",
						Toast.LENGTH_LONG).show();
			}
		}
		super.handleMessage(msg);
	}

}
