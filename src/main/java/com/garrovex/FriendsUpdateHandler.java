/*
 * Processes both replies of FriendsUpdateTask on the main thread and writes their results into
 * that task. The channel reply sets isOwner and defaultString; the friends reply appends rows.
 * With an activity the rows replace the adapter's items, and without one a notification reports
 * the row count. The channel reply is requested only in the no-activity case, so the notification
 * uses whatever the what-0 reply left in the task.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrovex.api.ChannelInfo;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.RingtoneItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * what 0: the channel string (kept as isOwner/defaultString). what 1: turns each number that has
 * ringtones into a row (title = the number, items = its ringtones).
 */
final class FriendsUpdateHandler extends Handler {

    FriendsUpdateHandler(FriendsUpdateTask friendsUpdateTask)
    {
        // The main looper, since the home screen's refreshTimer starts the task on its own thread.
        super(Looper.getMainLooper());
        owner = friendsUpdateTask;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        if(msg.what == 0)
        {
            owner.isOwner = resultmessage.success;
            if(resultmessage.success)
                owner.defaultString = (String)resultmessage.data;
        } else
        if(resultmessage.success)
        {
            // data maps each number to {true: its ringtones} or {false: null}.
            Map<String, Map> numbers = (Map<String, Map>)resultmessage.data;
            // Each entry becomes at most one row: {A: {true: [r1, r2]}, B: {false: null}} yields
            // one row titled A with two items, and B is skipped.
            for(Map.Entry<String, Map> entry : numbers.entrySet())
            {
                ArrayList ringtones = (ArrayList)entry.getValue().get(true);
                if(ringtones != null && ringtones.size() > 0)
                {
                    ChannelInfo row = new ChannelInfo();
                    row.setTitle(entry.getKey());
                    for(Object ringtone : ringtones)
                        row.addItem((RingtoneItem)ringtone);
                    owner.rows.add(row);
                }
            }
            // The activity path sets items even when rows is empty, clearing the list; a
            // notification is sent only for a non-zero count.
            if(owner.activity != null)
                owner.activity.adapter.setItems(owner.rows);
            else if(owner.rows.size() > 0)
                NotificationHelper.showFriendsUpdate(owner.context, owner.rows.size(), owner.isOwner, owner.defaultString);
        } else
        {
            System.out.println((new StringBuilder("(HaoyougengxinActivity)获取好友彩铃失败！！！-- ")).append(resultmessage.data).toString());
        }
        super.handleMessage(msg);
    }

    final FriendsUpdateTask owner;
}
