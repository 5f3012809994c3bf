/*
 * Background job that sends the channel request and then the per-number ringtone query through its
 * own CallRingtoneHandler. The replies fill isOwner and defaultString and show the notification.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.vendor.sdk.util.DeviceInfo;

/**
 * 通话结束后查询对方号码下的彩铃。先取频道说明（通知打开的试听页标题），再按号码查询，
 * 两个结果都交给 CallRingtoneHandler。
 */
final class CallRingtoneTask extends AsyncTask {

    public CallRingtoneTask(Context context, String phoneNumber)
    {
        super();
        // The no-argument Handler constructor binds to the looper of the thread that builds this
        // task, so replies are handled there.
        handler = new CallRingtoneHandler(this);
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    protected final Object doInBackground(Object params[])
    {
        DataService.fetchChannelDescription(handler, "channel_piliang2");
        DataService.getRingtonesByPhone(handler, 10005, DeviceInfo.getDeviceId(context), phoneNumber);
        // The result is not used; all output goes through the handler.
        return "";
    }

    Handler handler;
    Context context;
    String phoneNumber;
    boolean isOwner;
    String defaultString;
}
