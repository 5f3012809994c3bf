/*
 * Background task that holds the adapter, the imsi and the item, and asks the adapter's
 * DataService for the item's trial URL. PlayUrlHandler is created in the constructor, so it runs
 * on the constructing thread's looper.
 */
package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

final class PlayUrlTask extends AsyncTask
{
    final MusicListAdapter adapter;
    Handler handler;
    String imsi;
    RingtoneItem item;

    public PlayUrlTask(MusicListAdapter adapter, String imsi, RingtoneItem item)
    {
        this.adapter = adapter;
        handler = new PlayUrlHandler(this);
        this.imsi = imsi;
        this.item = item;
    }

    /**
     * Sends imsi together with the item's music id. The reply goes to PlayUrlHandler.
     */
    protected final Object doInBackground(Object params[])
    {
        adapter.dataService.getTrialUrl(handler, imsi, item.getMusicId());
        return "";
    }
}
