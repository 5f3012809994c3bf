/*
 * Runs the mobile SDK's full initialisation off the UI thread for one clicked item. The SDK
 * reports back through FriendsMobileInitHandler, which reads the adapter, context and item from
 * this task.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class FriendsMobileInitTask
  extends AsyncTask
{
  Context context;
  RingtoneItem musicBean;
  final FriendsAdapter adapter;
  Handler handler = new FriendsMobileInitHandler(this);
  
  public FriendsMobileInitTask(FriendsAdapter adapter, Context context, RingtoneItem musicBean)
  {
    this.adapter = adapter;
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
      // The exception is only logged, and the task still returns an empty string to the AsyncTask.
      System.out.println("(FriendsAdapter)移动端初始化--异常失败");
    }
    return "";
  }
  
  protected final Object doInBackground(Object... params)
  {
    return initMobile();
  }
}
