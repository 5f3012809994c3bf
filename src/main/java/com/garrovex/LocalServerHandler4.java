/*
 * Logs the outcome of a local server start: a success line, or the failure reason, with
 * result.data read as a String.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class LocalServerHandler4 extends Handler
{
  @Override
  public final void handleMessage(Message message)
  {
    com.garrovex.api.ResultMessage result = (com.garrovex.api.ResultMessage)message.obj;
    if (result.success)
    {
      System.out.println("(ShouyeActivity)本地服务器初始化成功！！");
    }
    else
    {
      System.out.println("(ShouyeActivity)本地服务器初始化失败原因：" + (String)result.data);
    }
    super.handleMessage(message);
  }
}
