/*
 * Holds a TeHuiDialog request and runs DataServiceCmomp.checkMobileInit in the background.
 * ServiceInitHandler3 reads the owner, context, imsi and item back from this task, and reads the
 * mode again when the check fails.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

final class ServiceInitTask2 extends AsyncTask {
   Context context;
   Handler handler = new ServiceInitHandler3(this);
   int mode;
   RingtoneItem item;
   String imsi;
   final TeHuiDialog owner;

   public ServiceInitTask2(TeHuiDialog owner, Context context, int mode, String imsi, RingtoneItem item) {
      this.owner = owner;
      this.context = context;
      this.mode = mode;
      this.imsi = imsi;
      this.item = item;
   }

   protected final Object doInBackground(Object... params) {
      // checkMobileInit hands mode on as message.what, from which the handler picks its next step.
      DataServiceCmomp.checkMobileInit(this.context, this.handler, this.mode);
      return "";
   }
}
