/*
 * Runs checkMobileInit off the main thread for SongListBuilder. ProviderServiceHandler, built with
 * this task and bound to the creating thread's looper, receives the outcome and reads owner,
 * context and item from it. The task's own result is an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class ProviderServiceTask extends AsyncTask
{
  final SongListBuilder owner;
  Handler handler = new ProviderServiceHandler(this);
  /**
   * code is fixed at 10006 and passed to checkMobileInit. item travels to
   * ProviderServiceHandler for either outcome.
   */
  int code = 10006;
  Context context;
  com.garrovex.api.RingtoneItem item;

  public ProviderServiceTask(SongListBuilder owner, Context context, com.garrovex.api.RingtoneItem item)
  {
    this.owner = owner;
    this.context = context;
    this.item = item;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    com.garrovex.api.DataServiceCmomp.checkMobileInit(this.context, this.handler, this.code);
    return "";
  }
}
