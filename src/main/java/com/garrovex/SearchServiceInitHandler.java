/*
 * Main-thread receiver for the check run by SearchServiceInitTask. It ends in either a page query
 * or another init attempt for the same page.
 */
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
    // Success runs the query for task.page. Failure hands the same page to
    // initAndLoadSearchPage instead.
    if (msg.success)
    {
      // The keyword is read from the activity now, so one changed during the check is used.
      new LocalQueryTask2(this.task.activity, this.task.context, DaogouActivity.imsi, this.task.activity.keyword, this.task.page).execute(new String[] { "" });
    }
    else
    {
      this.task.activity.initAndLoadSearchPage(this.task.activity, this.task.page);
    }
    super.handleMessage(message);
  }
}
