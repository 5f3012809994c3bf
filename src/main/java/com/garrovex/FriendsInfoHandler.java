/*
 * Handles the trial URL result for ChannelSetupTask's item. On success it stores the link, price
 * and expiry date on the item and starts preparing playback. On failure it hides the loading
 * indicator and shows a not-playable toast.
 */
package com.garrovex;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.TrialInfo;
import com.woweigekuang.R;

final class FriendsInfoHandler
  extends Handler
{
  final ChannelSetupTask task;
  
  FriendsInfoHandler(ChannelSetupTask task)
  {
    this.task = task;
	
  }
  
  public final void handleMessage(Message msg)
  {
    ResultMessage result = (ResultMessage)msg.obj;
    if (result.success)
    {
      TrialInfo trialInfo = (TrialInfo)result.data;
      // Once these three are stored, a later click on the same item lets ShitingLaunchHandler go
      // straight to preparing playback.
      task.musicBean.setListenAddress(trialInfo.getLink());
      task.musicBean.setPrice(trialInfo.getPrice());
      task.musicBean.setStopDate(trialInfo.getInvalidDate());
      System.out.println("(FriendsAdapter)获取试听地址成功，试听地址为：" + trialInfo.getLink());
      Uri uri = Uri.parse(trialInfo.getLink());
      new MediaPrepareTask2(task.adapter, uri).execute(new String[] { "" });
    }
    else
    {
      DaogouActivity.dismissLoading();
      System.out.println("(FriendsAdapter)获取试听地址失败！！！");
      Toast.makeText(task.adapter.context, R.string.musicnotplay, Toast.LENGTH_LONG).show();
    }
    super.handleMessage(msg);
  }
}
