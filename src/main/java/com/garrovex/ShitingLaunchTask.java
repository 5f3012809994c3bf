package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * First step after a row click. Fetches account info for "channel_piliang2", and
 * ShitingLaunchHandler decides what happens next.
 */
final class ShitingLaunchTask
  extends AsyncTask
{

  Context context;
  RingtoneItem musicBean;
  final FriendsAdapter adapter;
  Handler handler = new ShitingLaunchHandler(this);
  
  public ShitingLaunchTask(FriendsAdapter paramFeaturedAdapter, Context paramContext, RingtoneItem paramRingtoneItem)
  {
    context = paramContext;
    musicBean = paramRingtoneItem;
    adapter = paramFeaturedAdapter;
	
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    DataService localDataService = FriendsAdapter.helper;
    Context localContext = context;
    DataService.fetchChannelDescription(handler, "channel_piliang2");
	   
		return "";
	}
}
