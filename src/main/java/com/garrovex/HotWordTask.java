package com.garrovex;

import android.os.AsyncTask;
import android.os.Handler;

/**
 * Fetches hot words off the main thread. The result goes to activity.scrollHandler through a
 * MessageSender built with 0.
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
    Handler handler = this.activity.scrollHandler;
    System.out.println("(DataService)--> 异步获取网络热词！！！");
    com.garrovex.core.api.MessageSender sender = new com.garrovex.core.api.MessageSender(handler, 0);
    new com.garrovex.api.ResultMessage();
    sender.send((com.garrovex.api.ResultMessage) new com.garrovex.core.api.RemoteApi().getHotWords());
    return "";
  }
}
