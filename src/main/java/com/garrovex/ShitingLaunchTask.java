package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * First step after a row click. Fetches the channel description for "channel_piliang2", and
 * ShitingLaunchHandler decides what happens next.
 */
final class ShitingLaunchTask
  extends AsyncTask
{

  Context context;
  RingtoneItem musicBean;
  final FriendsAdapter adapter;
  Handler handler = new ShitingLaunchHandler(this);
  
  public ShitingLaunchTask(FriendsAdapter adapter, Context context, RingtoneItem musicBean)
  {
    this.context = context;
    this.musicBean = musicBean;
    this.adapter = adapter;
	
  }
  
  protected final Object doInBackground(Object... params)
  {
    DataService.fetchChannelDescription(handler, "channel_piliang2");
	   
		return "";
	}
}
