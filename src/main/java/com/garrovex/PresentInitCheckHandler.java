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
      if(((ResultMessage)message.obj).success) {
         int what = message.what;
         (new LoadFriendsTask(this.task.activity, this.task.activity)).execute(new String[]{""});
      } else {
         // On failure refreshFriends runs again. Nothing here limits how many times the check
         // repeats.
         System.out.println("(DaogouActivity)初始化没有成功,重新初始化");
         this.task.activity.refreshFriends(this.task.activity);
      }

      super.handleMessage(message);
   }
}
