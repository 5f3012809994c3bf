/*
 * Background task that starts the local server through the adapter's DataService. It passes the
 * device and app values held in DaogouActivity's static fields, the fixed channel
 * "channel_piliang2" and the init outcome given to the constructor. The reply goes to
 * adapter.handler, a LocalServerHandler. Exceptions are caught and printed, and the task returns
 * an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

final class LocalServerInitTask extends AsyncTask
{
    final MusicListAdapter adapter;
    private Context context;
    private int initState;
    private int resultCode;
    private String resultInfo;
    private String appVersion;

    /**
     * initState is 1 for init success and 0 for failure; all four values go unchanged to
     * startLocalServer.
     */
    public LocalServerInitTask(MusicListAdapter adapter, Context context, int initState, int resultCode, String resultInfo, String appVersion)
    {
        this.adapter = adapter;
        this.context = context;
        this.initState = initState;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
        this.appVersion = appVersion;
    }

    private String initLocalServer()
    {
        try
        {
            // The static DaogouActivity fields are read when the task runs, so their values at
            // that moment are sent.
            adapter.dataService.startLocalServer(adapter.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", initState, resultCode, resultInfo, appVersion);
        }
        catch (Exception exception)
        {
            System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
        }
        return "";
    }

    protected final Object doInBackground(Object params[])
    {
        return initLocalServer();
    }
}
