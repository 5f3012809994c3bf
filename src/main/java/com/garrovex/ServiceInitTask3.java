/*
 * Runs the mobile init check for TehuiDialog2 on a background thread, passing code to
 * checkMobileInit. ServiceInitHandler4 takes the outcome and, on failure, reuses code and tag to
 * retry through initAndOpenTehui.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class ServiceInitTask3 extends AsyncTask
{
  final TehuiDialog2 owner;
  Handler handler = new ServiceInitHandler4(this);
  int code;
  Context context;
  String tag;

  public ServiceInitTask3(TehuiDialog2 owner, Context context, int code, String tag)
  {
    this.owner = owner;
    this.context = context;
    this.code = code;
    this.tag = tag;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    com.garrovex.api.DataServiceCmomp.checkMobileInit(this.context, this.handler, this.code);
    return "";
  }
}
