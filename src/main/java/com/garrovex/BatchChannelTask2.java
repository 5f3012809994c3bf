package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * First step after a row tap. It looks up the channel description under "channel_piliang2",
 * and BatchChannelHandler then decides whether trial data must be fetched first.
 */
final class BatchChannelTask2 extends AsyncTask {
    public BatchChannelTask2(HaoyougengxinAdapter adapter, Context context, RingtoneItem musicBean, String name)
    {
        super();
        handler = new BatchChannelHandler(this);
        this.adapter = adapter;
        this.context = context;
        music = musicBean;
        this.name = name;
    }

    protected final Object doInBackground(Object params[])
    {
        DataService.fetchChannelDescription(handler, "channel_piliang2");
        return "";
    }

    Handler handler;
    Context context;
    RingtoneItem music;
    String name;
    final HaoyougengxinAdapter adapter;
}
