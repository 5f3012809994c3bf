/*
 * Runs DataServiceCmomp.initMobile in the background for PresentToFriendActivity, and
 * LocalServiceInitHandler receives the outcome.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;

final class LocalServiceInitTask extends AsyncTask {
   final PresentToFriendActivity activity;

   Context context;
   Handler handler = new LocalServiceInitHandler(this);
   
   public LocalServiceInitTask(PresentToFriendActivity activity, Context context) {
      this.activity = activity;
      this.context = context;
   }

   private String initMobile() {
      try {
         DataServiceCmomp.initMobile(this.context, this.handler);
      } catch (Exception e) {
         System.out.println("(DaogouActivity)移动端初始化--异常失败");
      }

      return "";
   }

   protected final Object doInBackground(Object... params) {
      return this.initMobile();
   }
}
