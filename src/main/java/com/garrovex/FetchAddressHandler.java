/*
 * Finishes the trial-address lookup started by FetchAddressTask. A successful, non-null TrialInfo
 * is copied into the ringtone, and PlayPreviewTask then opens the preview with the values
 * FetchAddressTask carried along.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.TrialInfo;

final class FetchAddressHandler extends Handler {
    FetchAddressHandler(FetchAddressTask fetchAddressTask)
    {
        super();
        owner = fetchAddressTask;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        if(resultmessage.success)
        {
            TrialInfo trialinfo = (TrialInfo)resultmessage.data;
            if(trialinfo != null)
            {
                Logger.log("MyBroadcastReceiver -- listenAddressHandler1", "获取到了试听地址");
                // All five fields are stored before PlayPreviewTask starts, because that task
                // parses the listen address straight from the ringtone.
                owner.music.setListenAddress(trialinfo.getLink());
                owner.music.setPrice(trialinfo.getPrice());
                owner.music.setStopDate(trialinfo.getInvalidDate());
                owner.music.setListenNumber(trialinfo.getListenNumber());
                owner.music.setDownloadNumber(trialinfo.getDownloadNumber());
                (new PlayPreviewTask(owner.adapter, owner.context, owner.music, owner.isOwner, owner.stringValue, owner.name)).execute(new String[] {
                    ""
                });
            } else
            {
                // Null trial data or a failed result is only logged, so nothing here dismisses the
                // loading indicator and no screen opens.
                System.out.println("(HaoyougengxinAdapter)获取试听地址失败！！！");
            }
        } else
        {
            System.out.println((new StringBuilder("(HaoyougengxinAdapter)获取试听地址失败！！！-- ")).append(resultmessage.data).toString());
        }
        super.handleMessage(msg);
    }

    final FetchAddressTask owner;
}
