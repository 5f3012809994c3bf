/*
 * Sends the mobile init outcome to DataService.startLocalServer on a background thread. The static
 * device fields come from DaogouActivity, a fixed channel string is passed, and
 * DaogouActivity.localServerHandler receives the reply. Exceptions are printed and swallowed, so
 * the task always returns an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * 向本地服务器上报移动端初始化结果（flag 1 成功，0 失败）
 */
final class TeHuiLocalServerTask extends AsyncTask {
	final TeHuiDialog owner;
	private Context context;
	private int flag;
	private int code;
	private String message;
	private String appVersion;

	public TeHuiLocalServerTask(TeHuiDialog owner, Context context, int flag, int code, String message, String appVersion) {
		this.owner = owner;
		this.context = context;
		this.flag = flag;
		this.code = code;
		this.message = message;
		this.appVersion = appVersion;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			DataService.startLocalServer(DaogouActivity.localServerHandler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", flag, code, message, appVersion);
		} catch (Exception exception) {
			System.out.println("(TeHuiDialog)初始化本地服务器--异常退出");
		}
		return "";
	}
}
