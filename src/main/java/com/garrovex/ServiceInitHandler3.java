/*
 * Handles the init check started by ServiceInitTask2. On success it starts a purchase for what
 * 10000 or a subscription for what 10001. On failure it calls the owner's subscribeGoods again
 * with the same context, mode, imsi and item.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class ServiceInitHandler3 extends Handler {
   final ServiceInitTask2 task;

   ServiceInitHandler3(ServiceInitTask2 task) {
      this.task = task;
   }

   public final void handleMessage(Message message) {
      ResultMessage result = (ResultMessage)message.obj;
      if(result.success) {
         int what = message.what;
         // message.what, not task.mode, picks the step here, and any other value starts nothing.
         if(what == 10000) {
            (new TeHuiPurchaseTask(this.task.owner, this.task.context, what, this.task.imsi, this.task.item)).execute(new String[]{""});
         } else if(what == 10001) {
            (new TeHuiSubscribeTask(this.task.owner, this.task.context, what, this.task.imsi, this.task.item)).execute(new String[]{""});
         }
      } else {
         System.out.println("(ShouyeActivity)初始化没有成功,重新初始化");
         this.task.owner.subscribeGoods(this.task.context, this.task.mode, this.task.imsi, this.task.item);
      }

      super.handleMessage(message);
   }
}
