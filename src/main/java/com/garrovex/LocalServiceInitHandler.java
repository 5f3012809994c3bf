/*
 * Acts on the mobile init reply for the gift screen. On success it reports state 1 through
 * SendGiftTask and then sends the gift through LoadFriendsTask. On failure it restores the confirm
 * button and shows a toast chosen by the code, and it reports state 0 unless the code is 99999.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.garrovex.api.InitResult;
import com.garrovex.api.ResultMessage;
import com.woweigekuang.ADActivity;
import com.woweigekuang.R;

final class LocalServiceInitHandler  extends Handler {
   final LocalServiceInitTask task;
   LocalServiceInitHandler(LocalServiceInitTask task) {
      this.task = task;
   }

   public void handleMessage(Message message) {
      ResultMessage result = (ResultMessage)message.obj;
      // result.data is read as an InitResult on both branches, so getCode() is used even when
      // success is false.
      InitResult initResult = (InitResult)result.data;
      // On success two tasks start: first the report, then the gift send, which reads
      // activity.selectedPhones as set by SendClickListener.
      if(result.success) {
         (new SendGiftTask(task.context, 1, initResult.getCode(), initResult.getMessage(), ADActivity.versionName)).execute(new String[]{""});
         (new LoadFriendsTask(task.activity, task.activity)).execute(new String[]{""});
      } else {
         task.activity.confirmButton.setBackgroundResource(R.drawable.shiting_confirm);
         task.activity.confirmButton.setVisibility(View.VISIBLE);
         task.activity.confirmButton.setEnabled(true);
         // Code 99999 only shows the wait toast and sends no report.
         if(initResult.getCode() == 99999) {
            Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
         } else {
            (new SendGiftTask(task.context, 0, initResult.getCode(), initResult.getMessage(), ADActivity.versionName)).execute(new String[]{""});
            System.out.println("(PresentToFriendActivity)移动初始化失败原因：" + initResult.getCode());
            String code = String.valueOf(initResult.getCode());
            if("3".equals(code)) {
               Toast.makeText(task.context, "此功能目前只支持中国移动sim卡", Toast.LENGTH_LONG).show();
            } else if("4".equals(code)) {
               Toast.makeText(task.context, "无SIM卡", Toast.LENGTH_LONG).show();
            } else if("5".equals(code)) {
               Toast.makeText(task.context, "正在初始化，请稍等", Toast.LENGTH_LONG).show();
            }
         }
      }

      super.handleMessage(message);
   }
}
