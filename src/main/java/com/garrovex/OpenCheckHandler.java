/*
 * Applies the answer to one contact's status check from OpenCheckTask. The first ToggleResult in
 * the returned list sets that row's enabled flag in HaoyoulingyinActivity.sortedList, and
 * friendAdapter is then refreshed.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ListingState;
import com.garrovex.api.ResultMessage;
import com.garrovex.api.ToggleResult;

import java.util.ArrayList;

final class OpenCheckHandler extends Handler {
    OpenCheckHandler(OpenCheckTask openCheckTask)
    {
        super();
        owner = openCheckTask;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        // msg.what carries the list position of the checked contact
        int position = msg.what;
        if(resultmessage.success)
        {
            ArrayList arraylist = (ArrayList)resultmessage.data;
            // A failed, null or empty result leaves the flag unchanged, so a row still at null
            // keeps an empty status text and no refresh is triggered.
            if(arraylist != null && !arraylist.isEmpty())
            {
                ToggleResult toggleresult = (ToggleResult)arraylist.get(0);
                if(toggleresult.getSuccess())
                    ((ListingState)owner.activity.sortedList.get(position)).setEnabled(Boolean.valueOf(true));
                else
                    ((ListingState)owner.activity.sortedList.get(position)).setEnabled(Boolean.valueOf(false));
                owner.activity.friendAdapter.notifyDataSetChanged();
            }
        }
        super.handleMessage(msg);
    }

    final OpenCheckTask owner;
}
