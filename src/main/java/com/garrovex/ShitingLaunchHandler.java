/*
 * Turns the channel description result for a clicked friends row into the launch intent for
 * ShitingActivity, marked as coming from the friends list, and then chooses the next step.
 * Everything written here lands in the adapter's single intent, which MediaPreparedHandler later
 * starts unchanged.
 */
package com.garrovex;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class ShitingLaunchHandler
  extends Handler
{
  final ShitingLaunchTask task;
  
  ShitingLaunchHandler(ShitingLaunchTask task)
  {
    this.task = task;

	
  }
  
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    if (result.success)
    {
      task.adapter.intent.putExtra("isOwner", true);
    
      // result.data must be a String whenever success is true, or this cast throws.
      task.adapter.intent.putExtra("stringValue", (String)result.data);
    }
    else
    {
      task.adapter.intent.putExtra("isOwner", false);
    }
    // The target class is set on every message, because the intent object is shared across clicks.
    task.adapter.intent.setClass(task.context, ShitingActivity.class);
    Bundle bundle = new Bundle();
    // The item travels as a Serializable in a nested bundle under bundleBean, so the receiver must
    // unwrap that bundle first.
    bundle.putSerializable("musicBean", task.musicBean);
    task.adapter.intent.putExtra("bundleBean", bundle);
    task.adapter.intent.putExtra("whichActivity", "FriendsCailingAdapter");
    // All three fields are filled only after FriendsInfoHandler has stored them. A repeat click
    // goes straight to preparing, while a first click goes through checkInitAndLoad.
    if ((task.musicBean.getListenAddress() != null) && (!"".equals(task.musicBean.getListenAddress())) && (task.musicBean.getPrice() != null) && (!"".equals(task.musicBean.getPrice())) && (task.musicBean.getStopDate() != null) && (!"".equals(task.musicBean.getStopDate())))
    {
      Uri uri = Uri.parse(task.musicBean.getListenAddress());
      new MediaPrepareTask2(task.adapter, uri).execute(new String[] { "" });
    }
    else
    {
      DaogouActivity.isSupported();
      // This path continues through FriendsInitRetryTask, then the trial URL fetch, and it reaches
      // MediaPrepareTask2 only if a URL is obtained.
      task.adapter.checkInitAndLoad(task.musicBean);
    }
    super.handleMessage(msg);
  }
}
