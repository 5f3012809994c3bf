package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;
import com.vendor.sdk.util.DeviceInfo;

import java.util.ArrayList;

/**
 * Asks which friends changed their default ringtone. FriendsUpdateHandler adds one row per friend.
 */
final class FriendsUpdateTask extends AsyncTask {

    public FriendsUpdateTask(HaoyougengxinActivity haoyougengxinActivity)
    {
        super();
        handler = new FriendsUpdateHandler(this);
        activity = haoyougengxinActivity;
    }

    protected final Object doInBackground(Object aobj[])
    {
        new ResultDispatcher(handler, 0).dispatch(new RingtoneApi().getFriendsDefaultChanges(DeviceInfo.getDeviceId(activity)));
        return "";
    }

    Handler handler;
    ArrayList rows = new ArrayList();
    final HaoyougengxinActivity activity;
}
