/*
 * Runs the report in the background through DataService.startLocalServer. It passes the static
 * DaogouActivity device fields, a fixed channel string and this task's values, and
 * PresentToFriendActivity.handler takes the reply.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;

import com.garrovex.api.DataService;

/**
 * Reports an init outcome and device details to the local server. Callers pass initState 1 after a
 * successful init and 0 after a failed one.
 */
final class SendGiftTask extends AsyncTask {
   private String resultInfo;
   private Context context;
   /**
    * In the callers shown, this is ADActivity.versionName.
    */
   private String appVersion;
   private int resultCode;
   private int initState;

   public SendGiftTask(Context context, int initState, int resultCode, String resultInfo, String appVersion) {
      this.context = context;
      this.initState = initState;
      this.resultCode = resultCode;
      this.resultInfo = resultInfo;
      this.appVersion = appVersion;
   }

   private String reportInit() {
      // An exception is only logged, and doInBackground still returns the empty string, so the
      // caller sees no failure.
      try {
         DataService.startLocalServer(PresentToFriendActivity.handler, DaogouActivity.appId, DaogouActivity.signature, DaogouActivity.imsi, DaogouActivity.packageName, DaogouActivity.sdkVersion, DaogouActivity.networkType, "channel_piliang2", this.initState, this.resultCode, this.resultInfo, this.appVersion);
      } catch (Exception e) {
         System.out.println("(DaogouActivity)初始化本地服务器--异常退出");
      }

      return "";
   }

   protected final Object doInBackground(Object... params) {
      return this.reportInit();
   }
}
