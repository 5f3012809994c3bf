/*
 * Binds ringtone items to rows showing cover, name, owner and play and download counts, and hands
 * each row click to a chain of tasks and handlers. That chain shares state through this adapter:
 * ShitingLaunchHandler fills the intent field, MediaPrepareTask2 replaces the static player and
 * MediaPreparedHandler starts the intent. checkInitAndLoad and initMobileAndLoad are the two entry
 * points the handlers call back into. The first asks whether mobile init already succeeded, and
 * the second runs the whole initialisation again for the same item.
 */
package com.garrovex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

/**
 * Adapter for friends' ringtones. A row click goes through the channel description lookup, mobile
 * init and trial URL fetch before ShitingActivity opens.
 */
public final class FriendsAdapter
  extends ArrayListAdapter
{
  /**
   * Static, so one player is shared by every adapter instance; each constructor call replaces it,
   * and MediaPrepareTask2 replaces it again with the player for the chosen URL.
   */
  public static MediaPlayer player;
  static DataService helper;
  /**
   * Shared by all adapters and passed by ChannelReportTask to startLocalServer as the callback for
   * its report.
   */
  static Handler localHandler = new LocalServerHandler2();
  /**
   * A single intent reused for every click, so extras written for one item stay in it until a
   * later click overwrites them.
   */
  Intent intent;
  DataServiceCmomp mobileSdk;
  
  /**
   * The context and items fields used in this class are inherited from ArrayListAdapter, which
   * receives context here.
   */
  public FriendsAdapter(Context context)
  {
    super(context);
    helper = new DataService();
    intent = new Intent();
    mobileSdk = new DataServiceCmomp();
    player = new MediaPlayer();
  }
  
  /**
   * FriendsMobileInitHandler then reports the outcome and, only on success, goes on to fetch the
   * trial URL for item.
   */
  public final void initMobileAndLoad(Context context, RingtoneItem item)
  {
    new FriendsMobileInitTask(this, context, item).execute(new String[] { "" });
  }
  
  /**
   * Uses the adapter's own context; if FriendsInitRetryHandler sees a failed check, it falls back
   * to initMobileAndLoad with that same context and item.
   */
  public final void checkInitAndLoad(RingtoneItem item)
  {
    new FriendsInitRetryTask(this, context, item).execute(new String[] { "" });
  }
  
  /**
   * A new row is inflated on every call, and convertView is never reused.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // With a null parent, the layout parameters of the row's root element are not applied against
    // the list.
    View view = LayoutInflater.from(context).inflate(R.layout.friendscailingadapter, null);
    ViewHolder2 holder = new ViewHolder2();
    holder.cover = ((ImageView)view.findViewById(R.id.friends_tupian));
    holder.musicName = ((TextView)view.findViewById(R.id.friendsmusicname));
    holder.owner = ((TextView)view.findViewById(R.id.friendsmusicowner));
    holder.listenNumber = ((TextView)view.findViewById(R.id.friendslistennumber));
    holder.downloadNumber = ((TextView)view.findViewById(R.id.friendsdownloadnumber));
    holder.imageIcon = ((ImageView)view.findViewById(R.id.friendsimage));
    // position must be in range for items, and the cast expects every element to be a
    // RingtoneItem.
    RingtoneItem item = (RingtoneItem)items.get(position);
    // Covers are cached by music id in ShouyeActivity.coverCache.
    if (ShouyeActivity.coverCache.containsKey(item.getMusicId())) {
      holder.cover.setBackgroundDrawable(new BitmapDrawable((Bitmap)ShouyeActivity.coverCache.get(item.getMusicId())));
    } else {
      // no cached cover: pick one of the 20 placeholder images at random
      switch ((int)(Math.random() * 20.0D) + 1)
      {
      // Worked example: Math.random() returns 0.734, times 20 gives 14.68, the cast truncates it
      // to 14 and adding 1 gives 15, so tt15 is shown; the result always lands in 1 to 20.
      case 1: 
        holder.cover.setBackgroundResource(R.drawable.tt1);
        break;
      case 2: 
        holder.cover.setBackgroundResource(R.drawable.tt2);
        break;
      case 3: 
        holder.cover.setBackgroundResource(R.drawable.tt3);
        break;
      case 4: 
        holder.cover.setBackgroundResource(R.drawable.tt4);
        break;
      case 5: 
        holder.cover.setBackgroundResource(R.drawable.tt5);
        break;
      case 6: 
        holder.cover.setBackgroundResource(R.drawable.tt6);
        break;
      case 7: 
        holder.cover.setBackgroundResource(R.drawable.tt7);
        break;
      case 8: 
        holder.cover.setBackgroundResource(R.drawable.tt8);
        break;
      case 9: 
        holder.cover.setBackgroundResource(R.drawable.tt9);
        break;
      case 10: 
        holder.cover.setBackgroundResource(R.drawable.tt10);
        break;
      case 11: 
        holder.cover.setBackgroundResource(R.drawable.tt11);
        break;
      case 12: 
        holder.cover.setBackgroundResource(R.drawable.tt12);
        break;
      case 13: 
        holder.cover.setBackgroundResource(R.drawable.tt13);
        break;
      case 14: 
        holder.cover.setBackgroundResource(R.drawable.tt14);
        break;
      case 15: 
        holder.cover.setBackgroundResource(R.drawable.tt15);
        break;
      case 16: 
        holder.cover.setBackgroundResource(R.drawable.tt16);
        break;
      case 17: 
        holder.cover.setBackgroundResource(R.drawable.tt17);
        break;
      case 18: 
        holder.cover.setBackgroundResource(R.drawable.tt18);
        break;
      case 19: 
        holder.cover.setBackgroundResource(R.drawable.tt19);
        break;
      case 20: 
        holder.cover.setBackgroundResource(R.drawable.tt20);
      }
    }
    holder.musicName.setText(item.getName());
    holder.owner.setText(item.getOwner());
    // Both counts must be non-null to show either one; if one is missing, both views are hidden
    // and imageIcon takes their place.
    if ((item.getListenNumber() != null) && (item.getDownloadNumber() != null))
    {
      holder.listenNumber.setText("播放：" + item.getListenNumber());
      holder.downloadNumber.setText("下载：" + item.getDownloadNumber());
      holder.imageIcon.setVisibility(View.GONE);
    }
    else
    {
      holder.listenNumber.setVisibility(View.GONE);
      holder.downloadNumber.setVisibility(View.GONE);
      holder.imageIcon.setVisibility(View.VISIBLE);
    }

    // Each row gets a listener bound to its own item, so a click acts on that item even though
    // rows are rebuilt on every call.
    view.setOnClickListener(new ItemClickListener2(this, item));
    return view;
  }
}
