/*
 * Main-thread receiver for the init check run by ServiceInitTask3 for TehuiDialog2.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class ServiceInitHandler4 extends Handler
{
  final ServiceInitTask3 task;

  ServiceInitHandler4(ServiceInitTask3 task)
  {
    this.task = task;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (((com.garrovex.api.ResultMessage)message.obj).success)
    {
      // Success branches on message.what, not task.code: only 10000 starts OpenTehuiTask, passing
      // what as the code, and other values do nothing.
      int what = message.what;
      if (what == 10000)
      {
        new OpenTehuiTask(this.task.owner, this.task.context, what, this.task.tag).execute(new String[] { "" });
      }
    }
    else
    {
      System.out.println("(ShouyeActivity)初始化没有成功,重新初始化");
      // A failure calls initAndOpenTehui with the same code and tag.
      this.task.owner.initAndOpenTehui(this.task.context, this.task.code, this.task.tag);
    }
    super.handleMessage(message);
  }
}
