/*
 * Runs RingtoneApi.getFriendIsOpenCailing for one contact's phone number on a background thread
 * and passes the result to OpenCheckHandler, tagged with the contact's list position.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.RingtoneApi;

final class OpenCheckTask extends AsyncTask {
    public OpenCheckTask(HaoyoulingyinActivity activity, Context context, String imsi, String phoneNumber, int position)
    {
        super();
        handler = new OpenCheckHandler(this);
        this.activity = activity;
        this.context = context;
        this.imsi = imsi;
        this.phoneNumber = phoneNumber;
        this.position = position;
    }

    protected final Object doInBackground(Object params[])
    {
        System.out.println("(DataService)--> 根据手机号来判断该手机号是否开通彩铃业务！！！");
        // The position goes into the dispatcher so the reply can be matched to its row; the remote
        // call completes on this background thread before dispatch.
        ResultDispatcher dispatcher = new ResultDispatcher(handler, position);
        dispatcher.dispatch(new RingtoneApi().getFriendIsOpenCailing(imsi, phoneNumber));
        return "";
    }

    Handler handler;
    private Context context;
    private String imsi;
    private String phoneNumber;
    private int position;
    final HaoyoulingyinActivity activity;
}
