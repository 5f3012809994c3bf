package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * Reports the mobile init outcome to the local server under "channel_piliang2". initState is 1 on
 * success and 0 on failure. Results go to FriendsAdapter.localHandler.
 */
final class ChannelReportTask extends AsyncTask {
	private Context context;
	private int initState; // 状态 0：失败，1：成功
	private int resultCode;
	private String resultInfo; // 移动端返回结果
	private String appVersion;

	public ChannelReportTask(Context context, int initState, int resultCode,
			String resultInfo, String appVersion) {
		this.context = context;
		this.initState = initState;
		this.resultCode = resultCode;
		this.resultInfo = resultInfo;
		this.appVersion = appVersion;
	}

	private String reportInit() {
		try {
			DataService.startLocalServer(FriendsAdapter.localHandler,
			DaogouActivity.appId,
			DaogouActivity.signature,
			DaogouActivity.imsi,
			DaogouActivity.packageName,
			DaogouActivity.sdkVersion,
			DaogouActivity.networkType,
			"channel_piliang2",
			initState,
			resultCode,
			resultInfo,
			this.appVersion);
		} catch (Exception e) {
			// Exceptions are only logged, and the task still returns an empty string.
			System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
		}
		return "";
	}

	protected final Object doInBackground(Object... params) {
		return reportInit();
	}
}
