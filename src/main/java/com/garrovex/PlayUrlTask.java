package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.RingtoneItem;

final class PlayUrlTask extends AsyncTask
{
    final MusicListAdapter adapter;
    Handler handler;
    String songId;
    RingtoneItem item;

    public PlayUrlTask(MusicListAdapter musiclistadapter, String s, RingtoneItem ringtoneitem)
    {
        adapter = musiclistadapter;
        handler = new PlayUrlHandler(this);
        songId = s;
        item = ringtoneitem;
    }

    /**
     * Sends songId together with the item's music id. The reply goes to PlayUrlHandler.
     */
    protected final Object doInBackground(Object aobj[])
    {
        adapter.dataService.getTrialUrl(handler, songId, item.getMusicId());
        return "";
    }
}
