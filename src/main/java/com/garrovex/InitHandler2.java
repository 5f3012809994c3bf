/*
 * Main-thread receiver for the mobile init run by InitTask3, reading msg.data as an InitResult on
 * both outcomes. On failure, code 99999 only shows a wait toast. Any other failing code reports
 * flag 0 to the local server through SongLocalServerTask and may show a toast. The handler reads
 * the task's owner, context and item.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.woweigekuang.ADActivity;

final class InitHandler2 extends Handler
{
  final InitTask3 task;

  InitHandler2(InitTask3 task)
  {
    this.task = task;
  }

  @Override
  public final void handleMessage(Message message)
  {
    com.garrovex.api.ResultMessage msg = (com.garrovex.api.ResultMessage)message.obj;
    com.garrovex.api.InitResult result = (com.garrovex.api.InitResult)msg.data;
    if (msg.success)
    {
      // Success first queries the trial URL of item, then reports flag 1 to the local server.
      new ContactQueryTask(this.task.owner, DaogouActivity.imsi, this.task.item).execute(new String[] { "" });
      new SongLocalServerTask(this.task.owner, this.task.context, 1, result.getCode(), result.getMessage(), ADActivity.versionName).execute(new String[] { "" });
    }
    else
    {
      if (result.getCode() == 99999)
      {
        Toast.makeText(this.task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      }
      else
      {
        new SongLocalServerTask(this.task.owner, this.task.context, 0, result.getCode(), result.getMessage(), ADActivity.versionName).execute(new String[] { "" });

        // The code is compared as text, so 3 matches "3"; codes other than 3, 4 and 5 show no
        // toast after the report.
        String code = String.valueOf(result.getCode());
        if ("3".equals(code))
           Toast.makeText(this.task.context, "请使用中国移动SIM卡", Toast.LENGTH_LONG).show();
        else if("4".equals(code))
           Toast.makeText(this.task.context, "无SIM卡", Toast.LENGTH_LONG).show();
        else if("5".equals(code))
           Toast.makeText(this.task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      }
    }
    super.handleMessage(message);
  }
}
