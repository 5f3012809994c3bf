/*
 * Logs the local-server initialisation result for the friends ringtone screen. On failure,
 * result.data is cast to String and printed as the reason.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class LingshengServerHandler
  extends Handler
{
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    if (result.success) {
      System.out.println("(FriendsLingshengActivity)本地服务器初始化成功！！");
    } else {
      System.out.println("(FriendsLingshengActivity)本地服务器初始化失败原因：" + (String)result.data);
    }
    super.handleMessage(msg);
  }
}
