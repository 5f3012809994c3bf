/*
 * Last step of the friends flow: it hides the loading indicator and starts the intent that
 * ShitingLaunchHandler filled in, using the adapter's context.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class MediaPreparedHandler
  extends Handler
{
  final MediaPrepareTask2 task;
  
  MediaPreparedHandler(MediaPrepareTask2 task)
  {
    this.task = task;
  }
  
  public final void handleMessage(Message msg)
  {
    DaogouActivity.dismissLoading();
    task.adapter.context.startActivity(task.adapter.intent);
    super.handleMessage(msg);
  }
}
