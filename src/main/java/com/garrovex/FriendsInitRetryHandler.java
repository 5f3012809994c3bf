/*
 * Receives the init check for FriendsInitRetryTask. On success it moves on to the trial URL fetch
 * using the global imsi; on failure it restarts full initialisation for the same item.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class FriendsInitRetryHandler
  extends Handler
{
  final FriendsInitRetryTask task;
  
  FriendsInitRetryHandler(FriendsInitRetryTask task)
  {
    this.task = task;
	
  }
  
  /**
   * Success goes straight to the trial URL fetch. Failure runs the full initialization through
   * initMobileAndLoad.
   */
  public final void handleMessage(Message msg)
  {
    if (((ResultMessage)msg.obj).success)
    {
      // msg.what is only logged, and the branch depends only on the success flag.
      int actionId = msg.what;
      System.out.println("(FriendsAdapter)yidongID :　" + actionId);
      new ChannelSetupTask(task.adapter, DaogouActivity.imsi, task.musicBean).execute(new String[] { "" });
    }
    else
    {
      System.out.println("(FriendsAdapter)初始化没有成功,重新初始化");
      task.adapter.initMobileAndLoad(task.context, task.musicBean);
    }
    super.handleMessage(msg);
  }
}
