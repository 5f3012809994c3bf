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
 * Adapter for friends' ringtones. A row click goes through the account lookup, mobile init and
 * trial URL fetch before ShitingActivity opens.
 */
public final class FriendsAdapter
  extends ArrayListAdapter
{
  /**
   * Each new FriendsAdapter replaces player and helper, so every instance shares the most recent
   * ones.
   */
  public static MediaPlayer player;
  static DataService helper;
  /**
   * Created when the class loads, so it binds to the looper of the thread that first loads
   * FriendsAdapter.
   */
  static Handler localHandler = new LocalServerHandler2();
  /**
   * Reused for every click. Extras from earlier items stay unless the same key is written again.
   */
  Intent intent;
  DataServiceCmomp mobileSdk;
  
  public FriendsAdapter(Context paramContext)
  {
    super(paramContext);
    helper = new DataService();
    intent = new Intent();
    mobileSdk = new DataServiceCmomp();
    player = new MediaPlayer();
  }
  
  /**
   * Full path: initialize the mobile SDK, then fetch the trial URL.
   */
  public final void initMobileAndLoad(Context paramContext, RingtoneItem paramRingtoneItem)
  {
    new FriendsMobileInitTask(this, paramContext, paramRingtoneItem).execute(new String[] { "" });
  }
  
  /**
   * Checks the existing init state first and uses the adapter's own context.
   */
  public final void checkInitAndLoad(RingtoneItem paramRingtoneItem)
  {
    new FriendsInitRetryTask(this, context, paramRingtoneItem).execute(new String[] { "" });
  }
  
  /**
   * A new row is inflated on every call, and paramView is never reused.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = LayoutInflater.from(context).inflate(R.layout.friendscailingadapter, null);
    ViewHolder2 localViewHolder2 = new ViewHolder2();
    localViewHolder2.cover = ((ImageView)localView.findViewById(R.id.friends_tupian));
    localViewHolder2.musicName = ((TextView)localView.findViewById(R.id.friendsmusicname));
    localViewHolder2.owner = ((TextView)localView.findViewById(R.id.friendsmusicowner));
    localViewHolder2.listenNumber = ((TextView)localView.findViewById(R.id.friendslistennumber));
    localViewHolder2.downloadNumber = ((TextView)localView.findViewById(R.id.friendsdownloadnumber));
    localViewHolder2.imageIcon = ((ImageView)localView.findViewById(R.id.friendsimage));
    RingtoneItem localRingtoneItem = (RingtoneItem)items.get(paramInt);
    // Covers are cached by music id in ShouyeActivity.cacheMap.
    if (ShouyeActivity.cacheMap.containsKey(localRingtoneItem.getMusicId())) {
      localViewHolder2.cover.setBackgroundDrawable(new BitmapDrawable((Bitmap)ShouyeActivity.cacheMap.get(localRingtoneItem.getMusicId())));
    } else {
      // no cached cover: pick one of the 20 placeholder images at random
      switch ((int)(Math.random() * 20.0D) + 1)
      {
      // Math.random()*20 truncates to 0..19, so the switch value is 1..20. For example, 0.97 gives
      // 19.4, then 19, then 20. Every value has a case, so a cover is always set.
      case 1: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt1);
        break;
      case 2: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt2);
        break;
      case 3: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt3);
        break;
      case 4: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt4);
        break;
      case 5: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt5);
        break;
      case 6: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt6);
        break;
      case 7: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt7);
        break;
      case 8: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt8);
        break;
      case 9: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt9);
        break;
      case 10: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt10);
        break;
      case 11: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt11);
        break;
      case 12: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt12);
        break;
      case 13: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt13);
        break;
      case 14: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt14);
        break;
      case 15: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt15);
        break;
      case 16: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt16);
        break;
      case 17: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt17);
        break;
      case 18: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt18);
        break;
      case 19: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt19);
        break;
      case 20: 
        localViewHolder2.cover.setBackgroundResource(R.drawable.tt20);
      }
    }
    localViewHolder2.musicName.setText(localRingtoneItem.getName());
    localViewHolder2.owner.setText(localRingtoneItem.getOwner());
    // Counts are shown only when both numbers are non-null. Otherwise both text views are hidden
    // and the icon appears instead.
    if ((localRingtoneItem.getListenNumber() != null) && (localRingtoneItem.getDownloadNumber() != null))
    {
      localViewHolder2.listenNumber.setText("播放：" + localRingtoneItem.getListenNumber());
      localViewHolder2.downloadNumber.setText("下载：" + localRingtoneItem.getDownloadNumber());
      localViewHolder2.imageIcon.setVisibility(View.GONE);
    }
    else
    {
      localViewHolder2.listenNumber.setVisibility(View.GONE);
      localViewHolder2.downloadNumber.setVisibility(View.GONE);
      localViewHolder2.imageIcon.setVisibility(View.VISIBLE);
    }

    // Each row gets its own listener bound to its item.
    localView.setOnClickListener(new ItemClickListener2(this, localRingtoneItem));
    return localView;
  }
}
