package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 初始化本地服务器
 */
final class ServerInitTask extends AsyncTask {  
    private Context context;  
    private int pageNo;
	private int pageSize;
	private String searchKey;
	private String extra;
  
    public ServerInitTask(Context paramContext, int pageNo, int pageSize, String searchKey, String extra) {
        this.context = paramContext;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.searchKey = searchKey;
        this.extra = extra;
    }  
  
    /**
     * Needs RecommendAdapter.serverHelper from an adapter constructor. Any exception, including a
     * null helper, is only printed. The result goes to RecommendAdapter.handler, and the method
     * returns an empty string.
     */
    private String initServer() {
		try {
			RecommendAdapter.serverHelper.startLocalServer(RecommendAdapter.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", pageNo, pageSize, searchKey, extra);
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
