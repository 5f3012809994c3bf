/*
 * Handles the init check for InitRetryTask in the music-list flow. Success fetches the play URL
 * through PlayUrlTask, and failure re-runs full initialisation through the owning adapter.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class InitRetryHandler
  extends Handler
{
  final InitRetryTask task;
  
  InitRetryHandler(InitRetryTask initRetryTask)
  {
	    task = initRetryTask;
  }
  
  public final void handleMessage(Message msg)
  {
    if (((ResultMessage)msg.obj).success)
    {
      // DaogouActivity.imsi is read when the message arrives, not when the task was created.
      new PlayUrlTask(task.owner, DaogouActivity.imsi, task.musicBean).execute(new String[] { "" });
    }
    else
    {
      System.out.println("(AddHorizontalScrollViewChild)初始化没有成功,重新初始化");
      // On failure, playMusic runs the full init with the same item.
      task.owner.playMusic( task.context, task.musicBean);
    }
    super.handleMessage(msg);
  }
}
