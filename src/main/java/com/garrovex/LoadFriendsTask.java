package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;

final class LoadFriendsTask extends AsyncTask {
   final PresentToFriendActivity activity;
   private Context context;
   Handler handler = new LoadFriendsHandler(this);

   public LoadFriendsTask(PresentToFriendActivity activity, Context context) {
      this.activity = activity;
      this.context = context;
   }

   /**
    * Sends the activity's current music as a gift to the comma-joined numbers in
    * activity.selectedPhones. selectedPhones must be set before execute.
    */
   protected final Object doInBackground(Object... params) {
      DataService.giveFriend(this.handler, DaogouActivity.imsi, this.activity.musicBean.getMusicId(), this.activity.selectedPhones);
      return "";
   }
}
