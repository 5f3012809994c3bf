/*
 * Acts on the mobile init reply for TeHuiDialog. On success it reports state 1 through
 * TeHuiLocalServerTask, then starts a purchase for mode 10000 or a subscription for mode 10001,
 * passing on the task's owner, imsi and item. On failure it shows a toast chosen by the code and
 * reports state 0, except for code 99999.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;

final class MobileInitHandler9 extends Handler {
   final MobileInitTask9 task;

   MobileInitHandler9(MobileInitTask9 task) {
      this.task = task;
   }

   public final void handleMessage(Message message) {
      ResultMessage result = (ResultMessage)message.obj;
      InitResult initResult = (InitResult)result.data;
      if(result.success) {
         (new TeHuiLocalServerTask(this.task.owner, this.task.context, 1, initResult.getCode(), initResult.getMessage(), ADActivity.versionName)).execute(new String[]{""});
         // Any other mode starts nothing after the report.
         if(this.task.mode == 10000) {
            (new TeHuiPurchaseTask(this.task.owner, this.task.context, this.task.mode, this.task.imsi, this.task.item)).execute(new String[]{""});
         } else if(this.task.mode == 10001) {
            (new TeHuiSubscribeTask(this.task.owner, this.task.context, this.task.mode, this.task.imsi, this.task.item)).execute(new String[]{""});
         }
      } else if(initResult.getCode() == 99999) {
         Toast.makeText(this.task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
      } else {
         (new TeHuiLocalServerTask(this.task.owner, this.task.context, 0, initResult.getCode(), initResult.getMessage(), ADActivity.versionName)).execute(new String[]{""});
         System.out.println("(OpenTeHuiAndPerchase)移动初始化失败原因：" + initResult.getCode());
         // The code is compared as a string. Codes 3, 4 and 5 each get their own toast, and any
         // other code gets only the report and the log line.
         String code = String.valueOf(initResult.getCode());
         if("3".equals(code)) {
            Toast.makeText(this.task.context, "请使用中国移动SIM卡", Toast.LENGTH_LONG).show();
         } else if("4".equals(code)) {
            Toast.makeText(this.task.context, "无SIM卡", Toast.LENGTH_LONG).show();
         } else if("5".equals(code)) {
            Toast.makeText(this.task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
         }
      }

      super.handleMessage(message);
   }
}
