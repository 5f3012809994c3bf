package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * 发送渠道号
 */
final class SendChannelTask extends AsyncTask {
	private Context context;

	private int initState;

	private int resultCode;

	private String resultInfo;

	private String appVersion;

	public SendChannelTask(Context context, int initState, int resultCode,
			String resultInfo, String appVersion) {
		this.context = context;

		this.initState = initState;

		this.resultCode = resultCode;

		this.resultInfo = resultInfo;

		this.appVersion = appVersion;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return sendRequest();
	};

	/**
	 * 发送初始化请求
	 */
	private String sendRequest() {
		// Any exception from the service call is caught and only logged, so the task always
		// returns an empty string.
		try {
			// Results go to the activity's shared static handler, not to a handler owned by this
			// task; initState, resultCode, resultInfo and appVersion are passed on unchanged.
			DataService.startLocalServer(MyCailingActivity.handler,
					DaogouActivity.appId, DaogouActivity.signature,
					DaogouActivity.imsi, DaogouActivity.packageName,
					DaogouActivity.sdkVersion, DaogouActivity.networkType,
					"channel_piliang2", initState, resultCode, resultInfo, appVersion);
		} catch (Exception exception) {

			System.out.println("(DaogouActivity)初始化本地服务器--异常退出");

		}
		return "";
	}
}
