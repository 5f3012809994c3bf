package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

/**
 * Checks whether mobile initialization is already done, passing initCode unchanged.
 * InitRetryHandler receives the result.
 */
final class InitRetryTask
  extends AsyncTask
{
  Context context;
  int initCode = 10006;
  final MusicListAdapter owner;
  RingtoneItem musicBean;
  Handler handler = new InitRetryHandler(this);
  
  public InitRetryTask(MusicListAdapter paramMusicListAdapter,  Context paramContext, RingtoneItem paramRingtoneItem)
  {
    owner = paramMusicListAdapter;
    context = paramContext;
    musicBean = paramRingtoneItem;
	
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    DataServiceCmomp localDataServiceCmomp = owner.mobileService;
    // The static call does not use localDataServiceCmomp.
    DataServiceCmomp.checkMobileInit(context, handler, initCode);
    return "";
  }
}
