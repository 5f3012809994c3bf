/*
 * Requests the trial address for one ringtone on a background thread, keyed by device id and music
 * id, and hands the reply to FetchAddressHandler.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;
import com.vendor.sdk.util.DeviceInfo;

final class FetchAddressTask extends AsyncTask {
    public FetchAddressTask(HaoyougengxinAdapter adapter, Context context, RingtoneItem musicBean, boolean isOwner, String stringValue, String name)
    {
        super();
        // The handler is created in the constructor, so it binds to the looper of the constructing
        // thread, where the reply is later handled.
        handler = new FetchAddressHandler(this);
        this.adapter = adapter;
        this.context = context;
        music = musicBean;
        this.isOwner = isOwner;
        this.stringValue = stringValue;
        this.name = name;
    }

    protected final Object doInBackground(Object params[])
    {
        DataService.getTrialUrl(handler, DeviceInfo.getDeviceId(context), music.getMusicId());
        return "";
    }

    Handler handler;
    Context context;
    RingtoneItem music;
    boolean isOwner;
    String stringValue;
    String name;
    final HaoyougengxinAdapter adapter;
}
