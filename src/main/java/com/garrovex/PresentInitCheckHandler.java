/*
 * Acts on the mobile-init check that PresentInitCheckTask starts: on success it loads the friend
 * list through LoadFriendsTask, passing the activity as both owner and context; on failure it
 * falls back to the full init.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class PresentInitCheckHandler extends Handler {
   final PresentInitCheckTask task;

   PresentInitCheckHandler(PresentInitCheckTask task) {
      this.task = task;
   }

   public final void handleMessage(Message message) {
      // obj must be a ResultMessage; any other object throws ClassCastException.
      if(((ResultMessage)message.obj).success) {
         (new LoadFriendsTask(this.task.activity, this.task.activity)).execute(new String[]{""});
      } else {
         // On failure initAndSendGift runs the full init, which sends the gift once it succeeds.
         System.out.println("(DaogouActivity)初始化没有成功,重新初始化");
         this.task.activity.initAndSendGift(this.task.activity);
      }

      super.handleMessage(message);
   }
}
