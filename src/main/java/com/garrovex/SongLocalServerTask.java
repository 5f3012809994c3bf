/*
 * Sends the outcome of a carrier init to the server on a background thread. doInBackground passes
 * flag, code, message and appVersion, with the static device fields on DaogouActivity and a fixed
 * channel string, to builder.client.startLocalServer, and builder.handler receives the reply. Any
 * exception is caught and printed, so the task always returns an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Reports the carrier init outcome of a tile tap to the server (startLocalServer = initUser);
 * ShouyeInitHandler logs the answer.
 */
final class SongLocalServerTask extends AsyncTask {

	SongLocalServerTask(SongListBuilder builder, Context context, int flag, int code, String message, String appVersion) {
		this.builder = builder;
		this.context = context;
		this.flag = flag;
		this.code = code;
		this.message = message;
		this.appVersion = appVersion;
	}

	final SongListBuilder builder;
	private Context context;
	private int flag;
	private int code;
	private String message;
	private String appVersion;

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			builder.client.startLocalServer(builder.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", flag, code, message, appVersion);
		} catch (Exception e) {
			System.out.println("(ShouyeActivity)初始化本地服务器--异常退出");
		}
		return "";
	}
}
