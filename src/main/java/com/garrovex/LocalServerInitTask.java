package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

final class LocalServerInitTask extends AsyncTask
{
    final MusicListAdapter adapter;
    private Context context;
    private int pageNum;
    private int pageSize;
    private String songName;
    private String songOwner;

    /**
     * i and j are stored as page number and size, and s and s1 as song name and owner. All four go
     * unchanged to startLocalServer.
     */
    public LocalServerInitTask(MusicListAdapter musiclistadapter, Context context1, int i, int j, String s, String s1)
    {
        adapter = musiclistadapter;
        context = context1;
        pageNum = i;
        pageSize = j;
        songName = s;
        songOwner = s1;
    }

    /**
     * Uses the fixed channel "channel_piliang2" and credentials read from DaogouActivity.
     * Exceptions are only printed, and the result is always empty.
     */
    private String initLocalServer()
    {
        try
        {
            adapter.dataService.startLocalServer(adapter.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", pageNum, pageSize, songName, songOwner);
        }
        catch (Exception exception)
        {
            System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
        }
        return "";
    }

    protected final Object doInBackground(Object aobj[])
    {
        return initLocalServer();
    }
}
