package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * Reports the mobile init outcome to the local server under "channel_piliang2". statusType is 1 on
 * success and 0 on failure. Results go to FriendsAdapter.localHandler.
 */
final class ChannelReportTask extends AsyncTask {
	private Context context;
	private int statusType; // 状态 0：失败，1：成功
	private int errorCode;
	private String phone; // 移动端返回结果
	private String tag;

	public ChannelReportTask(Context paramContext, int statusType, int errorCode,
			String phone, String tag) {
		context = paramContext;
		this.statusType = statusType;
		this.errorCode = errorCode;
		this.phone = phone;
		this.tag = tag;
	}

	private String reportChannel() {
		try {
			DataService localDataService = FriendsAdapter.helper;
			Context localContext = context;
			DataService.startLocalServer(FriendsAdapter.localHandler,
			DaogouActivity.appId,
			DaogouActivity.signature,
			DaogouActivity.imsi,
			DaogouActivity.packageName,
			DaogouActivity.sdkVersion,
			DaogouActivity.networkType,
			"channel_piliang2",
			statusType,
			errorCode,
			phone,
			this.tag);
		} catch (Exception localException) {
			// Exceptions are only logged, and the task still returns an empty string.
			System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
		}
		return "";
	}

	protected final Object doInBackground(Object... paramVarArgs) {
		return reportChannel();
	}
}
