/*
 * Starts the mobile init for TehuiDialog2 off the main thread; MobileInitHandler10 gets the
 * outcome and reads owner, context, code and tag from this task.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class MobileInitTask11 extends AsyncTask
{
  final TehuiDialog2 owner;
  /**
   * Built together with the task, so it is bound to the looper of the thread that constructs the
   * task.
   */
  Handler handler = new MobileInitHandler10(this);
  Context context;
  int code;
  String tag;

  public MobileInitTask11(TehuiDialog2 owner, Context context, int code, String tag)
  {
    this.owner = owner;
    this.context = context;
    this.code = code;
    this.tag = tag;
  }

  private String initService()
  {
    try
    {
      com.garrovex.api.DataServiceCmomp.initMobile(this.context, this.handler);
      return "";
    }
    catch (Exception e)
    {
      System.out.println("(DaogouActivity)移动端初始化--异常失败");
    }
    return "";
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return initService();
  }
}
