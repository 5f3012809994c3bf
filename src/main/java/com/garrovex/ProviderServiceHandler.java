package com.garrovex;

import android.os.Handler;
import android.os.Message;

final class ProviderServiceHandler extends Handler
{
  final ProviderServiceTask task;

  ProviderServiceHandler(ProviderServiceTask task)
  {
    this.task = task;
  }

  @Override
  public final void handleMessage(Message message)
  {
    com.garrovex.api.ResultMessage result = (com.garrovex.api.ResultMessage)message.obj;
    // Success goes straight to the trial URL query. Failure restarts through initAndLoadSongInfo
    // with the same ringtone.
    if (result.success)
    {
      new ContactQueryTask(this.task.owner, DaogouActivity.imsi, this.task.item).execute(new String[] { "" });
    }
    else
    {
      this.task.owner.initAndLoadSongInfo(this.task.context, this.task.item);
    }
    super.handleMessage(message);
  }
}
