/*
 * Handles the reply to MobileIdTask's initialisation by id. Success continues to FetchAddressTask,
 * and failure falls back to the full initialisation in MobileInitTask4 with every saved value
 * passed along.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class MobileIdHandler extends Handler {

    MobileIdHandler(MobileIdTask mobileIdTask)
    {
        super();
        owner = mobileIdTask;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        ResultMessage resultmessage = (ResultMessage)msg.obj;
        if(resultmessage.success)
        {
            System.out.println((new StringBuilder("(haoyougengxinAdapter)yidongID :\u3000")).append(owner.mobileType).toString());
            System.out.println("(haoyougengxinAdapter)msg.what == 10000移动初始化已经成功");
            // Only type 10002 continues; MobileIdTask always sets that type, so from it a success
            // always leads to the address fetch.
            if(owner.mobileType == 10002)
                (new FetchAddressTask(owner.adapter, owner.context, owner.music, owner.isOwner, owner.stringValue, owner.name)).execute(new String[] {
                    ""
                });
        } else
        {
            System.out.println("(haoyougengxinAdapter)初始化没有成功,重新初始化");
            (new MobileInitTask4(owner.adapter, owner.mobileType, owner.context, owner.music, owner.isOwner, owner.stringValue, owner.name)).execute(new String[] {
                ""
            });
        }
        super.handleMessage(msg);
    }

    final MobileIdTask owner;
}
