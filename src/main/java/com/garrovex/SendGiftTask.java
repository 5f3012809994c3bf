package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * Reports an init outcome and device details to the local server. Callers pass type 1 after a
 * successful init and 0 after a failed one.
 */
final class SendGiftTask extends AsyncTask {
   private String channel;
   private Context context;
   private String extra;
   private int mode;
   private int type;

   public SendGiftTask(Context context, int type, int mode, String channel, String extra) {
      this.context = context;
      this.type = type;
      this.mode = mode;
      this.channel = channel;
      this.extra = extra;
   }

   private String sendGift() {
      try {
         DataService service = PresentToFriendActivity.session;
         Context context = this.context;
         // Replies go to PresentToFriendActivity.handler, not to a handler owned by this task.
         // Exceptions are only logged, and the task still returns an empty string.
         DataService.startLocalServer(PresentToFriendActivity.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", this.type, this.mode, this.channel, this.extra);
      } catch (Exception e) {
         System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
      }

      return "";
   }

   protected final Object doInBackground(Object... params) {
      return this.sendGift();
   }
}
