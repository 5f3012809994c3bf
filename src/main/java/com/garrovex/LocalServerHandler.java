/*
 * Reports on stdout whether the local server start succeeded. It receives the reply that
 * LocalServerInitTask's startLocalServer call sends to the adapter's handler.
 */
package com.garrovex;

import android.os.Handler;
import android.os.Message;

import com.garrovex.api.ResultMessage;

final class LocalServerHandler extends Handler
{
    final MusicListAdapter adapter;

    LocalServerHandler(MusicListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void handleMessage(Message message)
    {
        // On failure, data is cast to String, so it must be a String or null; null prints as
        // "null".
        ResultMessage resultmessage = (ResultMessage)message.obj;
        if(resultmessage.success)
        {
            System.out.println("(DaogouActivity)本地服务器初始化成功！！");
        } else
        {
            System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
            System.out.println((new StringBuilder("(DaogouActivity)本地服务器初始化失败原因：")).append((String)resultmessage.data).toString());
            System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        }
        super.handleMessage(message);
    }
}
