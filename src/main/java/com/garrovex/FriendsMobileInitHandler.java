/*
 * Acts on the full mobile init outcome for the friends flow. Success reports state 1 and continues
 * to the trial URL fetch. Failure reports state 0 and may show a SIM or wait toast. The
 * in-progress code reports nothing and only asks the user to wait.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

final class FriendsMobileInitHandler
  extends Handler
{
  final FriendsMobileInitTask task;
  
  FriendsMobileInitHandler(FriendsMobileInitTask task)
  {
    this.task = task;
	
  }
  
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    // data is cast before success is checked, so every branch, including success, expects an
    // InitResult.
    InitResult initResult = (InitResult)result.data;
    if (result.success)
    {
      // The report and the trial URL fetch are started as separate tasks, and neither waits for
      // the other.
      new ChannelReportTask(task.adapter.context, 1, initResult.getCode(), initResult.getMessage(), ADActivity.versionName).execute(new String[] { "" });
      new ChannelSetupTask(task.adapter, DaogouActivity.imsi, task.musicBean).execute(new String[] { "" });
      System.out.println("(FriendsAdapter)移动初始化成功！！");
    }
    else if (initResult.getCode() == 99999) // initialization still in progress
    {
      Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
    }
    else
    {
      new ChannelReportTask(task.adapter.context, 0, initResult.getCode(), initResult.getMessage(), ADActivity.versionName).execute(new String[] { "" });
      System.out.println("(FriendsAdapter)移动初始化失败原因：" + initResult.getCode());
      // The code is compared as text: for example, 4 becomes "4" and matches the second branch.
      // Codes other than 3, 4 and 5 are logged and reported but get no toast.
      String code = String.valueOf(initResult.getCode());
      if ("3".equals(code)) {
        Toast.makeText(task.context, "请使用中国移动SIM卡", Toast.LENGTH_LONG).show();
      } else if ("4".equals(code)) {
        Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG).show();
      } else if ("5".equals(code)) {
        Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      }
    }
    super.handleMessage(msg);
  }
}
