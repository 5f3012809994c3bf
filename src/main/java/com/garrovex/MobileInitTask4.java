/*
 * Runs the full mobile-service initialisation on a background thread and routes its reply to
 * MobileInitHandler4. It carries the ringtone, type and display values so the handler can continue
 * the preview chain.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class MobileInitTask4 extends AsyncTask {

    public MobileInitTask4(HaoyougengxinAdapter adapter, int mobileType, Context context, RingtoneItem musicBean, boolean isOwner, String stringValue, String name)
    {
        super();
        handler = new MobileInitHandler4(this);
        this.adapter = adapter;
        // mobileType is only carried through; MobileInitHandler4 checks it for 10002.
        this.mobileType = mobileType;
        this.context = context;
        music = musicBean;
        this.isOwner = isOwner;
        this.stringValue = stringValue;
        this.name = name;
    }

    private String initMobile()
    {
        try
        {
            DataServiceCmomp.init(context, handler);
        }
        catch(Exception exception)
        {
            // An exception thrown by init is only logged; this task then starts nothing further.
            System.out.println("(haoyougengxinAdapter)移动端初始化--异常失败");
        }
        return "";
    }

    protected final Object doInBackground(Object params[])
    {
       return initMobile();
    }

    Handler handler;
    Context context;
    int mobileType;
    RingtoneItem music;
    boolean isOwner;
    String stringValue;
    String name;
    final HaoyougengxinAdapter adapter;
}
