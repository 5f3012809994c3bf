/*
 * Runs the mobile SDK's full initialisation off the UI thread for the music-list adapter. The
 * outcome arrives at MobileInitHandler, which reads owner, context and musicBean from this task.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class MobileInitTask
  extends AsyncTask
{
  Context context;
  final MusicListAdapter owner;
  RingtoneItem musicBean;
  /**
   * Built during field initialisation, before the constructor assigns owner, context and
   * musicBean.
   */
  Handler handler = new MobileInitHandler(this);
  
  public MobileInitTask(MusicListAdapter owner, Context context, RingtoneItem musicBean)
  {
    this.owner = owner;
	
    this.context = context;
    this.musicBean = musicBean;
  }
  
  private String initMobile()
  {
    try
    {
      DataServiceCmomp.initMobile(context, handler);
    }
    catch (Exception e)
    {
      // The exception is only logged, and doInBackground still returns an empty string.
      System.out.println("(AddHorizontalScrollViewChild)移动端初始化--异常失败");
    }
    return "";
  }
  
  protected final Object doInBackground(Object... params)
  {
    return initMobile();
  }
}
