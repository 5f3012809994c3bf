/*
 * Runs DataServiceCmomp.checkMobileInit off the main thread for PresentToFriendActivity, passing
 * its own handler so the answer reaches PresentInitCheckHandler. The handler field is built before
 * the constructor body assigns activity; this works because the handler reads task.activity only
 * when the message arrives.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataServiceCmomp;

final class PresentInitCheckTask extends AsyncTask {
   Context context;
   int code;
   Handler handler = new PresentInitCheckHandler(this);

   final PresentToFriendActivity activity;
   
   public PresentInitCheckTask(PresentToFriendActivity activity, Context context) {
	  this.activity = activity;
      // The fixed code 10002 goes to checkMobileInit. PresentInitCheckHandler ignores message.what
      // and sends the gift on any success.
      this.code = 10002;
      this.context = context;
   }

   protected final Object doInBackground(Object... params) {
      DataServiceCmomp.checkMobileInit(this.context, this.handler, this.code);
      return "";
   }
}
