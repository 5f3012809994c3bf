/*
 * Last step of both preview paths. It loads the ringtone's listen address into the shared static
 * player, adds the name and text extras to the adapter's Intent, hides the loading indicator and
 * starts ShitingActivity.
 */
package com.garrovex;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;

import com.garrovex.api.RingtoneItem;

final class PlayPreviewTask extends AsyncTask {
    public PlayPreviewTask(HaoyougengxinAdapter adapter, Context context, RingtoneItem musicBean, boolean isOwner, String stringValue, String name)
    {
        super();
        this.adapter = adapter;
        this.context = context;
        music = musicBean;
        this.isOwner = isOwner;
        this.stringValue = stringValue;
        this.name = name;
    }

    protected final Object doInBackground(Object params[])
    {
        // The listen address must be set before this runs; BatchChannelHandler checks it and
        // FetchAddressHandler stores it.
        Uri uri = Uri.parse(music.getListenAddress());
        // MediaPlayer.create returns null when it cannot prepare the source, which leaves the
        // static player null.
        HaoyougengxinAdapter.player = MediaPlayer.create(context, uri);
        adapter.intent.putExtra("name", name);
        adapter.intent.putExtra("stringValue", stringValue);
        adapter.intent.setClass(context, ShitingActivity.class);
        DaogouActivity.dismissLoading();
        context.startActivity(adapter.intent);
        return "";
    }

    private Context context;
    private RingtoneItem music;
    private boolean isOwner;
    private String stringValue;
    private String name;
    final HaoyougengxinAdapter adapter;
}
