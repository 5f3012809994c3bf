/*
 * Asks the mobile SDK, off the UI thread, whether initialisation has already completed, and
 * FriendsInitRetryHandler receives the answer.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class FriendsInitRetryTask
  extends AsyncTask
{
  Context context;
  RingtoneItem musicBean;
  /**
   * Fixed for every instance and passed unchanged to checkMobileInit.
   */
  int initCode = 10006;
  final FriendsAdapter adapter;
  /**
   * Field initialisers run before the constructor body, so the handler is created before adapter,
   * context and musicBean are assigned.
   */
  Handler handler = new FriendsInitRetryHandler(this);
  
  public FriendsInitRetryTask(FriendsAdapter adapter, Context context, RingtoneItem musicBean)
  {
    this.context = context;
    this.musicBean = musicBean;
    this.adapter = adapter;
	
  }
  
  protected final Object doInBackground(Object... params)
  {
    DataServiceCmomp.checkMobileInit(context, handler, initCode);
    return "";
  }
}
