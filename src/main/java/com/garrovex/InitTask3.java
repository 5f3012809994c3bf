package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Mobile init for SongListBuilder. InitHandler2 gets the outcome and carries item on.
 * Exceptions are swallowed without a log.
 */
final class InitTask3 extends AsyncTask
{
  final SongListBuilder owner;
  Handler handler = new InitHandler2(this);
  Context context;
  com.garrovex.api.RingtoneItem item;

  public InitTask3(SongListBuilder owner, Context context, com.garrovex.api.RingtoneItem item)
  {
    this.owner = owner;
    this.context = context;
    this.item = item;
  }

  private String initMobile()
  {
    try
    {
      com.garrovex.api.DataServiceCmomp.initMobile(this.context, this.handler);
    }
    catch (Exception e)
    {
    }
    return "";
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return initMobile();
  }
}
