/*
 * Creates a MediaPlayer for the URI on a background thread, stores it in the static
 * MusicListAdapter.player, then signals MediaPrepareHandler.
 */
package com.garrovex;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;

final class MediaPrepareTask extends AsyncTask
{
    final MusicListAdapter adapter;
    Uri uri;
    Handler handler;

    public MediaPrepareTask(MusicListAdapter adapter, Uri uri)
    {
        this.adapter = adapter;
        // Built in the constructor, so the handler runs on the constructing thread's looper.
        handler = new MediaPrepareHandler(this);
        this.uri = uri;
    }

    protected final Object doInBackground(Object params[])
    {
        // MediaPlayer.create returns null when it fails, and the handler is signalled either way.
        MusicListAdapter.player = MediaPlayer.create(adapter.context, uri);
        handler.sendEmptyMessage(0);
        return "";
    }
}
