package com.garrovex;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class SearchResultHandler extends Handler
{
  final UserSearchActivity activity;

  SearchResultHandler(UserSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    com.garrovex.api.ResultMessage msg = (com.garrovex.api.ResultMessage)message.obj;
    ArrayList results = null;
    if (msg.success)
    {
      if (((results =  (ArrayList)msg.data) == null) || (results.isEmpty()))
      {
        UserSearchActivity.stopPaging(this.activity);
      }
      else
      {
        // Fewer than 10 results, the page size LocalQueryTask2 requests, also calls stopPaging,
        // but the items are still added.
        if (results.size() < 10)
          UserSearchActivity.stopPaging(this.activity);
        this.activity.resultAdapter.addItems(results);
      }
    }
    else
    {
      System.out.println("没有搜索到结果， 错误码为：" + msg.data);
      // A failure with no results listed skips stopPaging. With results already listed, it calls
      // stopPaging.
      if ((this.activity.results == null) || (this.activity.results.isEmpty()))
      {
        UserSearchActivity.dismissLoading();
        this.activity.searching = false;
        super.handleMessage(message);
        return;
      }
      else
      {
        UserSearchActivity.stopPaging(this.activity);
      }
    }
    // searching is cleared on every path so SearchScrollListener can request the next page.
    UserSearchActivity.dismissLoading();
    this.activity.searching = false;
    super.handleMessage(message);
  }
}
