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
  
  FriendsMobileInitHandler(FriendsMobileInitTask paramFriendsMobileInitTask)
  {
    task = paramFriendsMobileInitTask;
	
  }
  
  /**
   * On success, reports status 1 and fetches the trial URL. Code 99999 only shows a wait toast.
   * Other codes report status 0, and codes 3, 4 and 5 also show a toast.
   */
  public final void handleMessage(Message paramMessage)
  {
    ResultMessage result = (ResultMessage)paramMessage.obj;
    // Cast before the success check, so every result must carry an InitResult.
    InitResult localInitResult = (InitResult)result.data;
    if (result.success)
    {
      ChannelReportTask reportTask = new ChannelReportTask(task.adapter.context, 1, localInitResult.getCode(), localInitResult.getMessage(), ADActivity.versionName);
      reportTask.execute(new String[] { "" });
      ChannelSetupTask setupTask = new ChannelSetupTask(task.adapter, DaogouActivity.imsi, task.musicBean);
      // Runs independently of the report task and does not wait for it.
      setupTask.execute(new String[] { "" });
      System.out.println("(FriendsAdapter)移动初始化成功！！");
    }
    else if (localInitResult.getCode() == 99999) // initialization still in progress
    {
      Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
    }
    else
    {
      ChannelReportTask reportTask = new ChannelReportTask(task.adapter.context, 0, localInitResult.getCode(), localInitResult.getMessage(), ADActivity.versionName);
      reportTask.execute(new String[] { "" });
      System.out.println("(FriendsAdapter)移动初始化失败原因：" + localInitResult.getCode());
      // The code is compared as text. For example, 4 becomes "4".
      String str = String.valueOf(localInitResult.getCode());
      if ("3".equals(str)) {
        Toast.makeText(task.context, "请使用中国移动SIM卡", Toast.LENGTH_LONG).show();
      } else if ("4".equals(str)) {
        Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG).show();
      } else if ("5".equals(str)) {
        Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      }
    }
    super.handleMessage(paramMessage);
  }
}
