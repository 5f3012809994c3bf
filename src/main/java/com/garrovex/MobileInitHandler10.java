/*
 * Main-thread receiver for the mobile init run by MobileInitTask11, reading msg.data as an
 * InitResult. On success it reports the result to the local server with flag 1 through
 * LocalServerInitTask5, passing the task's owner and context.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.woweigekuang.ADActivity;

final class MobileInitHandler10 extends Handler
{
  final MobileInitTask11 task;

  MobileInitHandler10(MobileInitTask11 task)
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
      new LocalServerInitTask5(this.task.owner, this.task.context, 1, result.getCode(), result.getMessage(), ADActivity.versionName).execute(new String[] { "" });
      // Only a task code of 10000 goes on to OpenTehuiTask, with the task's code and tag; other
      // codes stop after the report.
      if (this.task.code == 10000)
        new OpenTehuiTask(this.task.owner, this.task.context, this.task.code, this.task.tag).execute(new String[] { "" });
    }
    else
    {
      // 99999 shows a wait toast and skips the failure report. Any other code reports flag 0
      // first.
      if (result.getCode() == 99999)
      {
        Toast.makeText(this.task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      }
      else
      {
        new LocalServerInitTask5(this.task.owner, this.task.context, 0, result.getCode(), result.getMessage(), ADActivity.versionName).execute(new String[] { "" });
        System.out.println("(TeHuiDialog)移动初始化失败原因：" + result.getCode());
        // The code is compared as text; 3, 4 and 5 each show a toast, and any other code shows
        // none after the report and log.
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
