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
    com.garrovex.api.ResultMessage rmsg = (com.garrovex.api.ResultMessage)message.obj;
    // Success goes straight to the contact query. Failure restarts through loadSongs with the same
    // ringtone.
    if (rmsg.success)
    {
      int what = message.what;
      new ContactQueryTask(this.task.owner, DaogouActivity.imsi, this.task.replaceRingtone).execute(new String[] { "" });
    }
    else
    {
      ((SongListBuilder)this.task.owner).loadSongs(this.task.context, this.task.replaceRingtone);
    }
    super.handleMessage(message);
  }
}
