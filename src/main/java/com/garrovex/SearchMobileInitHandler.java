/*
 * Main-thread receiver for the mobile init run by SearchMobileInitTask, reading msg.data as an
 * InitResult. Reports go through LocalServiceTask with the init code and message and the app
 * version.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.woweigekuang.ADActivity;

final class SearchMobileInitHandler extends Handler
{
  final SearchMobileInitTask task;

  SearchMobileInitHandler(SearchMobileInitTask task)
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
      // On success the local server is told flag 1, then the search starts with task.page.
      new LocalServiceTask(this.task.context, 1, result.getCode(), result.getMessage(), ADActivity.versionName).execute(new String[] { "" });
      // The keyword is read from the activity when this runs, so an edit made during init is what
      // gets searched.
      new LocalQueryTask2(this.task.activity, this.task.context, DaogouActivity.imsi, this.task.activity.keyword, this.task.page).execute(new String[] { "" });
    }
    else
    {
      // 99999 only shows a wait toast: no report is sent and no search starts.
      if (result.getCode() == 99999)
      {
        Toast.makeText(this.task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      }
      else
      {
        new LocalServiceTask(this.task.context, 0, result.getCode(), result.getMessage(), ADActivity.versionName).execute(new String[] { "" });
        System.out.println("(ShouyeActivity)移动初始化失败原因：" + result.getCode());

        // Compared as text; codes 3, 4 and 5 each show a toast, and other codes show none.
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
