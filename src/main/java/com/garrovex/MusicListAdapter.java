/*
 * Adapter for one category's ringtone list. Each row shows a rank, the name and owner, and either
 * listen and download counts or a play icon. A row click starts the play chain through
 * ItemClickListener. The adapter also holds what the chain's tasks use: a DataService for server
 * calls, the intent that MediaPrepareHandler starts, a mobile service, and the shared static
 * player.
 */
package com.garrovex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

public final class MusicListAdapter extends ArrayListAdapter
{
    /**
     * Created with the adapter, so LocalServerHandler runs on the constructing thread's looper.
     */
    Handler handler = new LocalServerHandler(this);
    /**
     * Shared by all adapters; MediaPrepareTask replaces it with the player it creates.
     */
    public static MediaPlayer player;
    DataService dataService;
    Intent intent;
    DataServiceCmomp mobileService;

    public MusicListAdapter(Context context)
    {
        super(context);
        dataService = new DataService();
        intent = new Intent();
        mobileService = new DataServiceCmomp();
        // Every new adapter, one per category, assigns a fresh player here, so the field holds the
        // one from the most recently built adapter.
        player = new MediaPlayer();
    }

    /**
     * Hands the item to a MobileInitTask along with the given context.
     */
    public final void playMusic(Context context, RingtoneItem item)
    {
        (new MobileInitTask(this, context, item)).execute(new String[] {
            ""
        });
    }

    /**
     * Like playMusic, but starts an InitRetryTask with the adapter's own context.
     */
    public final void loadPlayUrl(RingtoneItem item)
    {
        (new InitRetryTask(this, context, item)).execute(new String[] {
            ""
        });
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        // A new row is inflated on every call and the passed-in view is replaced, so no row is
        // recycled.
        view = LayoutInflater.from(context).inflate(R.layout.fenleilistviewadapter, null);
        ViewHolder viewholder = new ViewHolder();
        viewholder.indexView = (TextView)view.findViewById(R.id.fenleiindex);
        viewholder.nameView = (TextView)view.findViewById(R.id.fenleimusicname);
        viewholder.ownerView = (TextView)view.findViewById(R.id.fenleimusicowner);
        viewholder.listenView = (TextView)view.findViewById(R.id.fenleilistennumber);
        viewholder.downloadView = (TextView)view.findViewById(R.id.fenleidownloadnumber);
        viewholder.playIcon = (ImageView)view.findViewById(R.id.fenleibofang);
        // position indexes the inherited items list directly.
        RingtoneItem item = (RingtoneItem)items.get(position);
        // 前三名序号标红
        if(position <= 2)
        {
            // Ranks are 1-based, so position 0 shows "1." and position 2 shows "3.".
            viewholder.indexView.setText((new StringBuilder(String.valueOf(position + 1))).append(".").toString());
            viewholder.indexView.setTextColor(Color.RED);
        } else
        {
            viewholder.indexView.setText((new StringBuilder(String.valueOf(position + 1))).append(".").toString());
        }
        viewholder.nameView.setText(item.getName());
        viewholder.ownerView.setText(item.getOwner());
        // Without a listen or download count the counts are hidden and the play icon is shown.
        if(item.getListenNumber() == null || item.getDownloadNumber() == null)
        {
            viewholder.listenView.setVisibility(View.GONE);
            viewholder.downloadView.setVisibility(View.GONE);
            viewholder.playIcon.setVisibility(View.VISIBLE);
        } else
        {
            viewholder.listenView.setVisibility(View.VISIBLE);
            viewholder.downloadView.setVisibility(View.VISIBLE);
            // For example, a listen number of 120 shows as "播放：120".
            viewholder.listenView.setText((new StringBuilder("播放：")).append(item.getListenNumber()).toString());
            viewholder.downloadView.setText((new StringBuilder("下载：")).append(item.getDownloadNumber()).toString());
            viewholder.playIcon.setVisibility(View.GONE);
        }
        // A fresh listener is bound to each inflated row with that row's item.
        view.setOnClickListener(new ItemClickListener(this, item));
        return view;
    }
}
