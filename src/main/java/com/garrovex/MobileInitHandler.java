/*
 * Acts on the full mobile init outcome for the music-list adapter. Success fetches the play URL
 * and reports state 1 through LocalServerInitTask. Failure reports state 0 and may show a SIM or
 * wait toast. The in-progress code reports nothing and only asks the user to wait.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

final class MobileInitHandler
  extends Handler
{
  final MobileInitTask task;
  
  MobileInitHandler(MobileInitTask task)
  {
    this.task = task;
	
  }
  
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    // Cast before success is checked, so a success result must also carry an InitResult, whose
    // code and message are reported.
    InitResult initResult = (InitResult)result.data;
    if (result.success)
    {
      // The play URL fetch is queued before the report, and the two run as independent tasks.
      new PlayUrlTask(task.owner, DaogouActivity.imsi, task.musicBean).execute(new String[] { "" });
      System.out.println("(AddHorizontalScrollViewChild)移动初始化成功！！！-->" + result.data);
      new LocalServerInitTask(task.owner, task.context, 1, initResult.getCode(), initResult.getMessage(), ADActivity.versionName).execute(new String[] { "" });
    }
    else if (initResult.getCode() == 99999) // initialization still in progress
    {
      Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
    }
    else
    {
      new LocalServerInitTask(task.owner, task.context, 0, initResult.getCode(), initResult.getMessage(), ADActivity.versionName).execute(new String[] { "" });
      System.out.println("(AddHorizontalScrollViewChild)移动初始化失败原因：" + initResult.getCode());
      // The comparison is done on text: for example, 5 becomes "5" and shows the wait toast. Any
      // code besides 3, 4 and 5 is only logged and reported.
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
