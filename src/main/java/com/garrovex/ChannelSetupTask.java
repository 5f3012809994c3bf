package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * Fetches the trial URL for musicBean with imsi, and FriendsInfoHandler receives it. musicBean
 * must be non-null.
 */
final class ChannelSetupTask
  extends AsyncTask
{
  final FriendsAdapter adapter;
  Handler handler = new FriendsInfoHandler(this);
  String imsi;
  RingtoneItem musicBean;
  
  public ChannelSetupTask(FriendsAdapter adapter, String imsi, RingtoneItem musicBean)
  {
    this.adapter = adapter;
    this.imsi = imsi;
    this.musicBean = musicBean;
  }
  
  protected final Object doInBackground(Object... params)
  {
    DataService.getTrialUrl(handler, imsi, musicBean.getMusicId());
    return "";
  }
}
