package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.garrovex.api.DataService;
import com.garrovex.api.RingtoneItem;

/**
 * Asks for a trial URL for the listener's music and the given number. The reply goes to
 * MusicInfoHandler.
 */
final class ContactQueryTask extends AsyncTask {
   Handler handler = new MusicInfoHandler(this);
   RingtoneItem listener;
   String number;
   final SongListBuilder owner;

   public ContactQueryTask(SongListBuilder owner, String number, RingtoneItem listener) {
      this.owner = owner;
      this.number = number;
      this.listener = listener;
   }

   protected final Object doInBackground(Object... params) {
      DataService service = this.owner.client;
      Context context = this.owner.context;
      // listener must not be null, because its music id is read here on the background thread.
      DataService.getTrialUrl(this.handler, this.number, this.listener.getMusicId());
      return "";
   }
}
