/*
 * First step of HaoyougengxinAdapter.startPlay: on a background thread it initialises the mobile
 * service by id and lets MobileIdHandler decide whether to fetch the trial address or fall back to
 * full init.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class MobileIdTask extends AsyncTask {

    public MobileIdTask(HaoyougengxinAdapter adapter, Context context, RingtoneItem musicBean, boolean isOwner, String stringValue, String name)
    {
        super();
        handler = new MobileIdHandler(this);
        // The type is fixed at 10002 here, the one value MobileIdHandler continues on.
        mobileType = 10002;
        this.adapter = adapter;
        this.context = context;
        music = musicBean;
        this.isOwner = isOwner;
        this.stringValue = stringValue;
        this.name = name;
    }

    protected final Object doInBackground(Object params[])
    {
        DataServiceCmomp.initWithId(context, handler, mobileType);
        return "";
    }

    Handler handler;
    int mobileType;
    Context context;
    RingtoneItem music;
    boolean isOwner;
    String stringValue;
    String name;
    final HaoyougengxinAdapter adapter;
}
