/*
 * Receives both replies of CallRingtoneTask on the handler that task created, and writes shared
 * state back into that task. The task sends the channel request before the ringtone query, and the
 * notification uses whatever isOwner and defaultString hold when the ringtone reply is handled.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * what 0: the channel string (kept as isOwner/defaultString). what 10005: the number's ringtones;
 * when the number has one, its first ringtone is offered in the notification.
 */
final class CallRingtoneHandler extends Handler {

    CallRingtoneHandler(CallRingtoneTask callRingtoneTask)
    {
        super();
        owner = callRingtoneTask;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        // Any what other than 0 is treated as the ringtone reply.
        if(msg.what == 0)
        {
            owner.isOwner = resultmessage.success;
            if(resultmessage.success)
                owner.defaultString = (String)resultmessage.data;
        } else
        if(resultmessage.success)
        {
            // data maps each number to {true: its ringtones} or {false: null}.
            Map items = (Map)((Map)resultmessage.data).get(owner.phoneNumber);
            // A number missing from the map gives null items, and a {false: null} entry gives null
            // ringtones; both end in the no-ringtone log line.
            ArrayList ringtones = items == null ? null : (ArrayList)items.get(true);
            if(ringtones != null && ringtones.size() > 0)
            {
                // Only index 0 is offered, so a list of three ringtones still yields one
                // notification for the first.
                NotificationHelper.showRingtone(owner.context, owner.phoneNumber, (RingtoneItem)ringtones.get(0), owner.isOwner, owner.defaultString);
            } else
            {
                System.out.println("(MyBroadcastReceiver)" + owner.phoneNumber + " 没有彩铃");
            }
        } else
        {
            System.out.println((new StringBuilder("(MyBroadcastReceiver)查询彩铃失败！！！-- ")).append(resultmessage.data).toString());
        }
        super.handleMessage(msg);
    }

    final CallRingtoneTask owner;
}
