/*
 * Turns the channel description result into the launch intent for ShitingActivity, marked as
 * coming from the classified list. SongInfoTask supplies the item, the context and the adapter
 * whose single intent is written here and later started once the preview is ready.
 */
package com.garrovex;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

/**
 * Handles the channel description lookup for SongInfoTask's item. It fills the adapter's shared
 * intent, then either prepares the preview or falls back to loadPlayUrl.
 */
final class ClassifyPlayHandler
  extends Handler
{
  /**
   * Read only when the message arrives, so the task's adapter, context and item must be set by
   * then.
   */
  final SongInfoTask owner;
  
  ClassifyPlayHandler(SongInfoTask owner)
  {
    this.owner = owner;
	
  }
  
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    // Only a successful lookup sets stringValue, which is cast from result.data and so must be a
    // String.
    if (result.success)
    {
      owner.adapter.intent.putExtra("isOwner", true);
      owner.adapter.intent.putExtra("stringValue", (String)result.data);
    }
    else
    {
      owner.adapter.intent.putExtra("isOwner", false);
    }
    owner.adapter.intent.setClass(owner.context, ShitingActivity.class);
    Bundle bundle = new Bundle();
    // The item travels as a Serializable inside a nested bundle under bundleBean, so the receiver
    // must unwrap that bundle first.
    bundle.putSerializable("musicBean", owner.item);
    owner.adapter.intent.putExtra("bundleBean", bundle);
    owner.adapter.intent.putExtra("whichActivity", "FenleiListViewAdapter");
    // All three of listen address, price and stop date must be non-null and non-empty to reuse the
    // stored address; if any one is missing, loadPlayUrl fetches it.
    if ((owner.item.getListenAddress() != null) && (!"".equals(owner.item.getListenAddress())) && (owner.item.getPrice() != null) && (!"".equals(owner.item.getPrice())) && (owner.item.getStopDate() != null) && (!"".equals(owner.item.getStopDate())))
    {
      Uri uri = Uri.parse(owner.item.getListenAddress());
      new MediaPrepareTask(owner.adapter, uri).execute(new String[] { "" });
    }
    else
    {
      DaogouActivity.isSupported();
      owner.adapter.loadPlayUrl(owner.item);
    }
    super.handleMessage(msg);
  }
}
