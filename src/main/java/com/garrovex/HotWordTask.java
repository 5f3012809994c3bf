package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * Fetches hot words off the main thread. The result goes to activity.hotWordHandler through a
 * ResultDispatcher built with 0.
 */
final class HotWordTask extends AsyncTask
{
  final UserSearchActivity activity;

  HotWordTask(UserSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    Handler handler = this.activity.hotWordHandler;
    System.out.println("(DataService)--> 异步获取网络热词！！！");
    com.garrovex.api.ResultDispatcher sender = new com.garrovex.api.ResultDispatcher(handler, 0);
    sender.dispatch(new com.garrovex.api.RingtoneApi().getKeywordList());
    return "";
  }
}
