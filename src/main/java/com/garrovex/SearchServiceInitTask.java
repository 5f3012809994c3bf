package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class SearchServiceInitTask extends AsyncTask
{
  final UserSearchActivity activity;
  Handler handler = new SearchServiceInitHandler(this);
  /**
   * attempt stays 0 here and is what checkMobileInit receives. flag is not used by the check but
   * is passed on as the page.
   */
  int attempt = 0;
  Context context;
  int flag;

  public SearchServiceInitTask(UserSearchActivity activity, Context context, int flag)
  {
    this.activity = activity;
    this.context = context;
    this.flag = flag;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    com.garrovex.api.DataServiceCmomp.checkMobileInit(this.context, this.handler, this.attempt);
    return "";
  }
}
