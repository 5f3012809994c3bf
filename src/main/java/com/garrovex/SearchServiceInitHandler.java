package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class SearchServiceInitHandler extends Handler
{
  final SearchServiceInitTask task;

  SearchServiceInitHandler(SearchServiceInitTask task)
  {
    this.task = task;
  }

  @Override
  public final void handleMessage(Message message)
  {
    com.garrovex.api.ResultMessage msg = (com.garrovex.api.ResultMessage)message.obj;
    // Success runs the query with task.flag as the page. Failure hands the same flag to
    // initAndLoadSearchPage instead.
    if (msg.success)
    {
      int what = message.what;
      new LocalQueryTask2(this.task.activity, this.task.context, DaogouActivity.imsi, this.task.activity.keyword, this.task.flag).execute(new String[] { "" });
    }
    else
    {
      this.task.activity.initAndLoadSearchPage(this.task.activity, this.task.flag);
    }
    super.handleMessage(message);
  }
}
