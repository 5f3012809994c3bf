package com.garrovex;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * Mobile init for UserSearchActivity. page is carried to SearchMobileInitHandler, which uses it as
 * the page of the first query. Errors are only logged.
 */
final class SearchMobileInitTask extends AsyncTask
{
  Handler handler = new SearchMobileInitHandler(this);
  Context context;
  int page;
  final UserSearchActivity activity;

  public SearchMobileInitTask(UserSearchActivity activity, Context context, int page)
  {
    this.activity = activity;
    this.context = context;
    this.page = page;
  }

  private String initMobile()
  {
    try
    {
      com.garrovex.api.DataServiceCmomp.initMobile(this.context, this.handler);
    }
    catch (Exception e)
    {
      System.out.println("(DaogouActivity)移动端初始化--异常失败");
    }
    return "";
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return initMobile();
  }
}
