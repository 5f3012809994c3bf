/*
 * Runs one page of the ringtone search for UserSearchActivity on a background thread.
 * doInBackground calls searchMusic with the IMSI, keyword, page and page size and hands the
 * outcome to the dispatcher; the task's own result is an empty string.
 */
package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

final class LocalQueryTask2 extends AsyncTask
{
  final UserSearchActivity activity;
  private String imsi;
  private int page;
  private int pageSize;
  private String keyword;
  private Context context;

  public LocalQueryTask2(UserSearchActivity activity, Context context, String imsi, String keyword, int page)
  {
    this.activity = activity;
    this.context = context;
    this.imsi = imsi;
    this.keyword = keyword;
    this.page = page;
    // Fixed at 10; SearchResultHandler stops paging when a page returns fewer than this.
    this.pageSize = 10;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The result is posted to activity.searchResultHandler through a ResultDispatcher built with
    // -1.
    Handler handler = this.activity.searchResultHandler;
    // page and pageSize go to searchMusic as decimal strings, so page 3 becomes "3".
    String pageText = new StringBuilder(String.valueOf(this.page)).toString();
    String pageSizeText = new StringBuilder(String.valueOf(this.pageSize)).toString();
    System.out.println("(DataService)开始调用本地查询彩铃流程");
    com.garrovex.api.ResultDispatcher sender = new com.garrovex.api.ResultDispatcher(handler, -1);
    // searchMusic runs on this background thread; only its result crosses to the handler.
    sender.dispatch(new com.garrovex.api.RingtoneApi().searchMusic(this.imsi, this.keyword, pageText, pageSizeText));
    return "";
  }
}
