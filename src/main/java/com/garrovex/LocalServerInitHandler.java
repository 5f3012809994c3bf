/*
 * Only logs the result of the local server start to standard output: a success line, or the
 * failure reason cast from result.data as a String.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class LocalServerInitHandler extends Handler {
   public final void handleMessage(Message message) {
      ResultMessage result = (ResultMessage)message.obj;
      if(result.success) {
         System.out.println("(PresentToFriendActivity)本地服务器初始化成功！！");
      } else {
         System.out.println("(PresentToFriendActivity)本地服务器初始化失败原因：" + (String)result.data);
      }

      super.handleMessage(message);
   }
}
