/*
 * Runs on an AsyncTask background thread and passes one mobile initialization outcome, along with
 * static device and app values read from DaogouActivity, to
 * FriendsLingshengActivity.dataHelper.startLocalServer under the channel label "channel_piliang2".
 * MobileInitHandler2 creates one of these after each init result except the 99999 case.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

//上报移动端初始化结果（FriendsLingshengActivity）
final class BatchChannelTask extends AsyncTask {
	private Context context;
	private int initState;
	private int resultCode;
	private String resultInfo;
	private String appVersion;

	// 构造函数
	public BatchChannelTask(Context context, int initState, int resultCode,
			String resultInfo, String appVersion) {
		// initState is 1 for init success and 0 for failure; resultCode is the init result code.
		this.context = context;
		this.initState = initState;
		this.resultCode = resultCode;
		this.resultInfo = resultInfo;
		this.appVersion = appVersion;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// doInBackground's result is whatever reportInit returns, which is always an empty string.
		return reportInit();

	}

	// 上报移动端初始化结果
	private String reportInit() {
		try {
			// 初始化本地服务
			FriendsLingshengActivity.dataHelper.startLocalServer(
					FriendsLingshengActivity.localServerHandler, DaogouActivity.appId,
					DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName,
					DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2",
					initState, resultCode, resultInfo, appVersion);
		} catch (Exception e) {
			// Any exception from startLocalServer is caught and only printed, so a failed report
			// does not stop the task or reach the caller.
			System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
		}
		return "";
	}

}
