/*
 * Logs whether the local-server report sent by ChannelReportTask through
 * FriendsAdapter.localHandler succeeded. On failure, result.data is printed as a String.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class LocalServerHandler2
  extends Handler
{
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    if (result.success) {
      System.out.println("(FriendsAdapter)本地服务器初始化成功！！");
    } else {
      System.out.println("(FriendsAdapter)本地服务器初始化失败原因：" + (String)result.data);
    }
    super.handleMessage(msg);
  }
}
