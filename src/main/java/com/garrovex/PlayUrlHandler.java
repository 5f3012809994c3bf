/*
 * Handles the trial-URL reply. On success it copies the link, price and invalid date into the item
 * and starts MediaPrepareTask with the link as a URI, leaving the loading indicator for
 * MediaPrepareHandler to dismiss. On failure it dismisses the indicator and shows the "music not
 * playable" toast.
 */
package com.garrovex;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.TrialInfo;
import com.woweigekuang.R;

final class PlayUrlHandler extends Handler
{
    final PlayUrlTask task;

    PlayUrlHandler(PlayUrlTask task)
    {
        this.task = task;
    }
    
    public final void handleMessage(Message message)
    {
        ResultMessage resultmessage = (ResultMessage)message.obj;
        if(resultmessage.success)
        {
            TrialInfo trialinfo = (TrialInfo)resultmessage.data;
            task.item.setListenAddress(trialinfo.getLink());
            task.item.setPrice(trialinfo.getPrice());
            task.item.setStopDate(trialinfo.getInvalidDate());
            // The link was stored on the item above and is also parsed here for the player.
            Uri uri = Uri.parse(trialinfo.getLink());
            (new MediaPrepareTask(task.adapter, uri)).execute(new String[] {
                ""
            });
        } else
        {
            DaogouActivity.dismissLoading();
            System.out.println((new StringBuilder("(MusicListenAdapter)获取试听地址失败！！！")).toString());
            Toast.makeText(task.adapter.context, R.string.musicnotplay, Toast.LENGTH_LONG).show();
        }
        super.handleMessage(message);
    }
}
