package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.RingtoneItem;

/**
 * Checks on a background thread whether mobile init is done. The reply goes to
 * ServiceInitHandler3.
 */
final class ServiceInitTask2 extends AsyncTask {
   Context context;
   Handler handler = new ServiceInitHandler3(this);
   int mode;
   RingtoneItem listener;
   String number;
   final TeHuiDialog owner;

   public ServiceInitTask2(TeHuiDialog owner, Context context, int mode, String number, RingtoneItem listener) {
      this.owner = owner;
      this.context = context;
      this.mode = mode;
      this.number = number;
      this.listener = listener;
   }

   protected final Object doInBackground(Object... params) {
      DataServiceCmomp service = this.owner.mobileService;
      // The handler picks its next step from message.what, not from mode.
      DataServiceCmomp.checkMobileInit(this.context, this.handler, this.mode);
      return "";
   }
}
