package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.ResultDispatcher;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneApi;

/**
 * Checks whether one phone number has ringback enabled. OpenCheckHandler reads msg.what as the row
 * index, so the int given here must be a valid position in sortedList.
 */
final class OpenCheckTask extends AsyncTask {
    public OpenCheckTask(HaoyoulingyinActivity haoyoulingyinActivity, Context context, String s, String s1, int i)
    {
        super();
        handler = new OpenCheckHandler(this);
        activity = haoyoulingyinActivity;
        this.context = context;
        phoneNumber = s;
        name = s1;
        mobileType = i;
    }

    protected final Object doInBackground(Object aobj[])
    {
        DataService dataservice = HaoyoulingyinActivity.dataHelper;
        Context context = this.context;
        Handler handler = this.handler;
        int i = mobileType;
        String s = phoneNumber;
        String s1 = name;
        System.out.println("(DataService)--> 根据手机号来判断该手机号是否开通彩铃业务！！！");
        ResultDispatcher dispatcher = new ResultDispatcher(handler, i);
        new ResultMessage();
        // The request runs synchronously on the background thread, and the dispatcher then hands
        // its result to the handler.
        dispatcher.dispatch((ResultMessage)new RingtoneApi().getFriendIsOpenCailing(s, s1));
        return "";
    }

    Handler handler;
    private Context context;
    private String phoneNumber;
    private String name;
    private int mobileType;
    final HaoyoulingyinActivity activity;
}
