package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class SearchServiceInitTask extends AsyncTask
{
  final UserSearchActivity activity;
  Handler handler = new SearchServiceInitHandler(this);
  /**
   * code stays 0 here and is what checkMobileInit receives. page is not used by the check but
   * is passed on as the page.
   */
  int code = 0;
  Context context;
  int page;

  public SearchServiceInitTask(UserSearchActivity activity, Context context, int page)
  {
    this.activity = activity;
    this.context = context;
    this.page = page;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    com.garrovex.api.DataServiceCmomp.checkMobileInit(this.context, this.handler, this.code);
    return "";
  }
}
