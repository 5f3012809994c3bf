/*
 * First background step after a row click. It asks the adapter's DataService for a channel
 * description and returns an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

final class SongInfoTask extends AsyncTask
{
    final MusicListAdapter adapter;
    Context context;
    Handler handler;
    RingtoneItem item;

    public SongInfoTask(MusicListAdapter adapter, Context context, RingtoneItem item)
    {
        this.adapter = adapter;
        // The handler gets this task, which gives it the adapter, context and item; it is created
        // on the constructing thread's looper.
        handler = new ClassifyPlayHandler(this);
        this.context = context;
        this.item = item;
    }

    protected final Object doInBackground(Object params[])
    {
        // Fetches the channel description for "channel_piliang2". ClassifyPlayHandler receives the
        // result.
        adapter.dataService.fetchChannelDescription(handler, "channel_piliang2");
        return "";
    }
}
