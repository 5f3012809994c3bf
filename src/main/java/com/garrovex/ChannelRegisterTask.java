/*
 * Makes the same server-start call as ChannelBatchTask, but through the static
 * DataService.startLocalServer, and the reply goes to the handler held by the owning
 * MyBroadcastReceiver. Constructor arguments are kept in fields and read on the background thread;
 * app and device values come from DaogouActivity's static fields.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * 上报移动端初始化结果，结果交给 MyBroadcastReceiver 的 localServerHandler
 */
final class ChannelRegisterTask extends AsyncTask {

    public ChannelRegisterTask(MyBroadcastReceiver myBroadcastReceiver, Context context, int initState, int resultCode, String resultInfo, String appVersion)
    {
        super();
        owner = myBroadcastReceiver;
        this.context = context;
        this.initState = initState;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
        this.appVersion = appVersion;
    }

    protected final Object doInBackground(Object params[])
    {
        // Exceptions are only logged, so doInBackground always completes and returns the empty
        // string.
        try
        {
            DataService.startLocalServer(owner.localServerHandler, DaogouActivity.appId,
                    DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName,
                    DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2",
                    initState, resultCode, resultInfo, appVersion);
        }
        catch(Exception exception)
        {
            System.out.println("(MyBroadcastReceiver)初始化本地服务器--异常退出");
        }
        return "";
    }

    Context context;
    int initState;
    int resultCode;
    String resultInfo;
    String appVersion;
    final MyBroadcastReceiver owner;
}
