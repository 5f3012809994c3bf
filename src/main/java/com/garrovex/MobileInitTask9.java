/*
 * Carries a TeHuiDialog request (mode, imsi and item) while DataServiceCmomp.initMobile runs in
 * the background. MobileInitHandler9 reads these fields back from the task to choose and start the
 * next step.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class MobileInitTask9 extends AsyncTask {
   /**
    * The handler is created along with the task, so it always refers to this instance's fields.
    */
   Handler handler = new MobileInitHandler9(this);
   RingtoneItem item;
   int mode;
   String imsi;
   final TeHuiDialog owner;
   Context context;

   public MobileInitTask9(TeHuiDialog owner, Context context, int mode, String imsi, RingtoneItem item) {
      this.owner = owner;
      this.context = context;
      this.mode = mode;
      this.imsi = imsi;
      this.item = item;
   }

   private String initMobileService() {
      try {
         DataServiceCmomp.initMobile(this.context, this.handler);
      } catch (Exception e) {
         System.out.println("(DaogouActivity)移动端初始化--异常失败");
      }

      return "";
   }

   protected final Object doInBackground(Object... params) {
      return this.initMobileService();
   }
}
