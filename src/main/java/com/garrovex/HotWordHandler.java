/*
 * Main-thread receiver for the hot keyword fetch of UserSearchActivity. A failure shows a toast
 * and keeps the earlier keywords. Either way, the loading indicator is hidden and the current
 * keywords are fed into keywordsFlow and shown.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class HotWordHandler extends Handler
{
  final UserSearchActivity activity;

  HotWordHandler(UserSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    com.garrovex.api.ResultMessage result = (com.garrovex.api.ResultMessage)message.obj;
    // what is set to 1 before the switch, so every message goes on to the handling below.
    message.what = 1;
    switch (message.what)
    {
    default:
      return;
    case 1:
    }
    if (result.success)
    {
      // result.data must be a String array. It replaces hotKeywords only on success.
      this.activity.hotKeywords = ((String[])result.data);
      StringBuffer buffer = new StringBuffer();
      String[] keywords = this.activity.hotKeywords;
      int count = keywords.length;
      int index = 0;

      while (index < count)
      {
        String keyword = keywords[index];
        // Each word gets a trailing comma, so the words a and b log as a,b,
        buffer.append(new StringBuilder(String.valueOf(keyword)).append(",").toString());
        index++;
      }
      Logger.log("lb", "关键词：" + buffer.toString());
    }
    else
    {
      com.garrovex.api.ToastUtil.show(this.activity, "获取网络热播词失败");
    }

    UserSearchActivity.dismissLoading();
    UserSearchActivity.feedKeywords(this.activity.keywordsFlow, this.activity.hotKeywords);
    this.activity.keywordsFlow.show();
  }
}
