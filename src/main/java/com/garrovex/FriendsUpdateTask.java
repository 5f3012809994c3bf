/*
 * Two constructors decide where results go. The activity one sets both activity and context to
 * that screen; the context one leaves activity null for background use. ResultDispatcher posts the
 * friends reply with code 1 to FriendsUpdateHandler, which writes rows, isOwner and defaultString
 * back into these fields.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;
import com.vendor.sdk.util.DeviceInfo;

import java.util.ArrayList;

/**
 * Asks which friends changed their default ringtone. FriendsUpdateHandler adds one row per friend,
 * or, started by the home screen's refreshTimer (no activity), offers them in a notification.
 */
final class FriendsUpdateTask extends AsyncTask {

    public FriendsUpdateTask(HaoyougengxinActivity haoyougengxinActivity)
    {
        super();
        // The handler only keeps this task and reads activity when a message arrives, so assigning
        // activity after it is built is enough.
        handler = new FriendsUpdateHandler(this);
        activity = haoyougengxinActivity;
        context = haoyougengxinActivity;
    }

    public FriendsUpdateTask(Context context)
    {
        super();
        handler = new FriendsUpdateHandler(this);
        activity = null;
        this.context = context;
    }

    protected final Object doInBackground(Object params[])
    {
        // The notification carries the channel string (isOwner/defaultString), as the smart-share one does.
        if(activity == null)
            DataService.fetchChannelDescription(handler, "channel_piliang2");
        new ResultDispatcher(handler, 1).dispatch(new RingtoneApi().getFriendsDefaultChanges(DeviceInfo.getDeviceId(context)));
        return "";
    }

    Handler handler;
    /**
     * Filled by the handler on the main thread, with one ChannelInfo per friend number that has
     * ringtones.
     */
    ArrayList rows = new ArrayList();
    final HaoyougengxinActivity activity;
    final Context context;
    boolean isOwner;
    String defaultString;
}
