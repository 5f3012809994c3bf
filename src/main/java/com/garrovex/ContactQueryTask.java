package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * Asks for a trial URL for the item's music and the given imsi. The reply goes to
 * MusicInfoHandler.
 */
final class ContactQueryTask extends AsyncTask {
   Handler handler = new MusicInfoHandler(this);
   RingtoneItem item;
   String imsi;
   final SongListBuilder owner;

   public ContactQueryTask(SongListBuilder owner, String imsi, RingtoneItem item) {
      this.owner = owner;
      this.imsi = imsi;
      this.item = item;
   }

   protected final Object doInBackground(Object... params) {
      // item must not be null, because its music id is read here on the background thread.
      DataService.getTrialUrl(this.handler, this.imsi, this.item.getMusicId());
      return "";
   }
}
