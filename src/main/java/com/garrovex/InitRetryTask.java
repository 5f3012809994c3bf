/*
 * Checks off the UI thread whether mobile initialisation is already done, for the music-list
 * adapter; InitRetryHandler receives the answer.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class InitRetryTask
  extends AsyncTask
{
  Context context;
  /**
   * The same fixed value the friends flow uses, passed unchanged to checkMobileInit.
   */
  int initCode = 10006;
  final MusicListAdapter owner;
  RingtoneItem musicBean;
  /**
   * Created before the constructor body runs, and it reads owner and musicBean only when its
   * message arrives.
   */
  Handler handler = new InitRetryHandler(this);
  
  public InitRetryTask(MusicListAdapter owner,  Context context, RingtoneItem musicBean)
  {
    this.owner = owner;
    this.context = context;
    this.musicBean = musicBean;
	
  }
  
  protected final Object doInBackground(Object... params)
  {
    DataServiceCmomp.checkMobileInit(context, handler, initCode);
    return "";
  }
}
