package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * Fetches the trial URL for musicBean on channelId, and FriendsInfoHandler receives it. musicBean
 * must be non-null.
 */
final class ChannelSetupTask
  extends AsyncTask
{
  final FriendsAdapter adapter;
  Handler handler = new FriendsInfoHandler(this);
  String channelId;
  RingtoneItem musicBean;
  
  public ChannelSetupTask(FriendsAdapter paramFeaturedAdapter, String paramString, RingtoneItem paramRingtoneItem)
  {
    adapter = paramFeaturedAdapter;
    channelId = paramString;
    musicBean = paramRingtoneItem;
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    DataService localDataService = FriendsAdapter.helper;
    Context localContext = adapter.context;
    // The static call does not use localDataService or localContext.
    DataService.getTrialUrl(handler, channelId, musicBean.getMusicId());
    return "";
  }
}
