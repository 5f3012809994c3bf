/*
 * Starts the local server off the main thread. doInBackground calls initServer, which passes
 * RecommendAdapter's shared serverHelper and handler, identity values from DaogouActivity's static
 * fields, a fixed channel string and the constructor's state, code, info and version to
 * startLocalServer.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 初始化本地服务器
 */
final class ServerInitTask extends AsyncTask {  
    private Context context;  
    private int initState;
	private int resultCode;
	private String resultInfo;
	private String appVersion;
  
    public ServerInitTask(Context context, int initState, int resultCode, String resultInfo, String appVersion) {
        this.context = context;
        this.initState = initState;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
        this.appVersion = appVersion;
    }  
  
    /**
     * Any exception is only printed. The result goes to RecommendAdapter.handler, and the method
     * returns an empty string.
     */
    private String initServer() {
		try {
			// A RecommendAdapter must have been constructed first so that serverHelper is set; if
			// it is null, the exception is caught below.
			RecommendAdapter.serverHelper.startLocalServer(RecommendAdapter.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", initState, resultCode, resultInfo, appVersion);
		} catch (Exception e) {
			System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
		}
		return "";
	}
  
    @Override
    protected final Object doInBackground(Object... params) {
		return initServer();
	}  
}
